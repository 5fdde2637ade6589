/*
 * Lists the analytics keys used by AnalyticManager, each with the name sent to the executor and a
 * kind that defaults to SINGLE. TYPES, BEDS, BATHS and AMENITY are ARRAY kinds, the keys that
 * logFilterApplied adds once per selected value. PET, DOG, CAT, NONE and ANY also supply value
 * strings through paramName.
 */
package com.lanvinix.android.data.analytic

enum class AnalyticParam(
    val paramName: String,
    val type: AnalyticParamType = AnalyticParamType.SINGLE
) {
    SIGN_UP_STEP("sign_up_step"),
    SIGN_UP_METHOD("sign_up_method"),
    USER_TYPE("usertype"),
    LOGIN_STEP("login_step"),
    STEP("step"),
    SEARCH_TERM("search_term"),
    PROP_AVAILABLE("prop_available"),
    FILTERS_STEP("filters_step"),
    PRICE("price"),
    TYPES("type", AnalyticParamType.ARRAY),
    BEDS("beds", AnalyticParamType.ARRAY),
    BATHS("baths", AnalyticParamType.ARRAY),
    PET("pet"),
    AMENITY("amenity", AnalyticParamType.ARRAY),

    ITEM_ID("item_id"),
    ITEM_LOCATION_ID("item_location_id"),
    CURRENCY("currency"),
    DEPOSIT("deposit"),

    APPLY_STEP("apply_step"),
    BID("bid"),
    DEPOSIT_BID("deposit_bid"),
    TERM("term"),
    EMPLOYMENT("employment"),
    ADD_DOCS("add_docs"),
    ADD_HISTORY("add_history"),
    ADD_REFERENCE("add_reference"),
    ADD_ROOMMATES("add_roommates"),
    ADD_PETS("add_pets"),
    ADD_NOTES("add_notes"),

    DOG("dog"),
    CAT("cat"),
    NONE("none"),
    ANY("Any")
}
