/*
 * Lists the analytic events the app can report, grouped by flow: sign-up, login, phone
 * verification, Facebook login, and search and apply.
 */
package com.lanvinix.android.data.analytic

/**
 * api holds each event's string form, which in every case is the constant's name in lower case.
 */
enum class AnalyticEvent(val api: String) {
    /**
     * Sign-up events, including one error event for each rejected field.
     */
    SIGN_UP_VIEW("sign_up_view"),
    SIGN_UP_CLICK("sign_up_click"),
    SIGN_UP_EMAIL_ERROR("sign_up_email_error"),
    SIGN_UP_PASS_ERROR("sign_up_pass_error"),
    SIGN_UP_PHONE_ERROR("sign_up_phone_error"),
    SIGN_UP_SUCCESS("sign_up_success"),

    LOGIN_VIEW("login_view"),
    LOGIN_CLICK("login_click"),
    LOGIN_EMAIL_PASS_ERROR("login_email_pass_error"),
    LOGIN_SUCCESS("login_success"),

    /**
     * Phone verification events, including a resend.
     */
    PHONE_VERIFY_SHOW("phone_verify_show"),
    PHONE_VERIFY_ERROR("phone_verify_error"),
    PHONE_VERIFY_RESEND("phone_verify_resend"),
    PHONE_VERIFY_SUCCESS("phone_verify_success"),

    FACEBOOK_LOGIN_CLICK("facebook_login_click"),
    FACEBOOK_LOGIN_SUCCESS("facebook_login_success"),
    FACEBOOK_CONFIRM("facebook_confirm"),
    FACEBOOK_SIGN_UP_SUCCESS("facebook_sign_up_success"),

    /**
     * Search, filter, wishlist, item view and apply events; the apply group ends with a success
     * event and a general error event.
     */
    SEARCH("search"),
    VIEW_FILTERS("view_filters"),
    APPLY_FILTERS("apply_filters"),
    ADD_TO_WISHLIST("add_to_wishlist"),
    REMOVE_FROM_WISHLIST("remove_from_wishlist"),
    VIEW_ITEM("view_item"),
    APPLY_CLICK_APPLY("apply_click_apply"),
    APPLY_CUSTOM_OFFER("apply_custom_offer"),
    APPLY_CLICK_NEXT("apply_click_next"),
    APPLY_VIEW_DETAILS("apply_view_details"),
    APPLY_EMPLOYER_ERROR("apply_employer_error"),
    APPLY_TITLE_ERROR("apply_title_error"),
    APPLY_UNIVERSITY_ERROR("apply_university_error"),
    APPLY_SUCCESS("apply_success"),
    APPLY_ERROR("apply_error")
}
