/*
 * Turns app events from search, filtering, listing views, favorites, login, sign-up, phone
 * verification and the apply flow into named analytics events, each carrying a list of key/value
 * pairs keyed by AnalyticParam. Every public method builds its pairs and hands them to one
 * AnalyticExecutor, created per instance as a FirebaseAnalyticExecutor, which does the sending.
 * Listing events start from the shared apartment pairs of getApartmentParamsList. The apply error
 * and success events also add the form state from getApplyInfoParams. setupUser passes the
 * profile's id and a user-type property to the same executor.
 */
package com.lanvinix.android.data.analytic

import android.app.Application
import com.lanvinix.android.data.analytic.firebase.FirebaseAnalyticExecutor
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.screens.apply.info.ApplyInfoViewModel
import com.lanvinix.android.screens.search.filter.FilterSelection

class AnalyticManager(app: Application) {

    /**
     * Single sink for every event in this class, so swapping the implementation here changes where
     * all events go.
     */
    private val analytic: AnalyticExecutor = FirebaseAnalyticExecutor(app)

    /**
     * setupUser calls this only when the profile id is non-null.
     */
    fun setUserId(userId: Long) {
        analytic.setUserId(userId)
    }

    /**
     * The key comes from the caller, but the value is always the tenant name "tenant". setupUser
     * passes the USER_TYPE key "usertype".
     */
    fun setUserProperty(key: String) {
        analytic.setUserProperty(key, AnalyticParamUserType.TENANT.paramName)
    }

    /**
     * Logs one APPLY_FILTERS event describing the whole selection. address and total are added
     * only when non-null, and list-valued filters add one pair per chosen value.
     */
    fun logFilterApplied(
        filterSelection: FilterSelection,
        address: String?,
        total: Int?
    ) {
        // Mutable because pairs are added conditionally; the Any? element type lets nullable
        // values through.
        val parameters = mutableListOf<Pair<AnalyticParam, Any?>>()

        val minPrice = filterSelection.minPrice
        val maxPrice = filterSelection.maxPrice
        if (maxPrice == null && minPrice != null) {
            parameters.add(AnalyticParam.PRICE to AnalyticParam.ANY.paramName)
        } else {
            // A missing bound falls back to 0 or 5000: minPrice null and maxPrice 2000 gives
            // "0-2000", and both null gives "0-5000".
            parameters.add(
                AnalyticParam.PRICE to "${minPrice ?: 0}-${maxPrice ?: 5000}"
            )
        }

        // Each selected type becomes its own TYPES pair, so three types add three pairs under the
        // same key; a null list adds none.
        filterSelection.types?.forEach { type ->
            parameters.add(AnalyticParam.TYPES to type)
        }

        filterSelection.bedrooms?.forEach { beds ->
            parameters.add(AnalyticParam.BEDS to beds)
        }

        filterSelection.baths?.forEach { beds ->
            parameters.add(AnalyticParam.BATHS to beds)
        }

        // Both pets map to the PET name itself, "pet", and one pet maps to "dog" or "cat". Neither
        // gives "none", so exactly one PET pair is added in every case.
        if (filterSelection.dogs && filterSelection.cats) {
            parameters.add(AnalyticParam.PET to AnalyticParam.PET.paramName)
        } else if (filterSelection.dogs) {
            parameters.add(AnalyticParam.PET to AnalyticParam.DOG.paramName)
        } else if (filterSelection.cats) {
            parameters.add(AnalyticParam.PET to AnalyticParam.CAT.paramName)
        } else {
            parameters.add(AnalyticParam.PET to AnalyticParam.NONE.paramName)
        }

        if (address != null) {
            parameters.add(AnalyticParam.SEARCH_TERM to address)
        }

        if (total != null) {
            parameters.add(AnalyticParam.PROP_AVAILABLE to total)
        }

        // Amenities are logged by their apiValue, one AMENITY pair each.
        filterSelection.amenities?.forEach { amenity ->
            parameters.add(AnalyticParam.AMENITY to amenity.apiValue)
        }

        // The step is fixed at 2; the VIEW_FILTERS event from logFilterShowing carries no step.
        parameters.add(AnalyticParam.FILTERS_STEP to 2)

        analytic.logEvent(AnalyticEvent.APPLY_FILTERS, parameters)
    }

    /**
     * Returns a new list on each call, so callers can append step-specific pairs with += without
     * altering other events. The four fields are passed through with whatever values they hold.
     */
    private fun getApartmentParamsList(apartment: DetailApartment): ArrayList<Pair<AnalyticParam, Any?>> =
        arrayListOf(
            AnalyticParam.ITEM_ID to apartment.id,
            AnalyticParam.PRICE to apartment.price,
            AnalyticParam.DEPOSIT to apartment.deposit,
            AnalyticParam.CURRENCY to apartment.currency
        )

    /**
     * A null profile logs nothing, while a profile without an id still gets the user-type
     * property.
     */
    fun setupUser(profile: Profile?) {
        profile?.run {
            val id = profile.id
            if (id != null) {
                setUserId(id)
            }
            setUserProperty(AnalyticParam.USER_TYPE.paramName)
        }
    }

    /**
     * A null address is sent as a null SEARCH_TERM value rather than being dropped.
     */
    fun logSearch(
        address: String?,
        totalProps: Int
    ) {
        val params = listOf(
            AnalyticParam.SEARCH_TERM to address,
            AnalyticParam.PROP_AVAILABLE to totalProps,
        )
        analytic.logEvent(AnalyticEvent.SEARCH, params)
    }

    fun logFilterShowing(
        address: String?,
        totalProps: Int
    ) {
        val params = mutableListOf(
            AnalyticParam.SEARCH_TERM to address,
            AnalyticParam.PROP_AVAILABLE to totalProps,
        )
        analytic.logEvent(AnalyticEvent.VIEW_FILTERS, params)
    }

    /**
     * The three apply-button events share the apartment pairs and differ in APPLY_STEP: 1 here, 2
     * for a custom offer, 3 for the next click.
     */
    fun logApplyClick(apartment: DetailApartment) {
        val params = getApartmentParamsList(apartment)
        params += AnalyticParam.APPLY_STEP to 1
        analytic.logEvent(AnalyticEvent.APPLY_CLICK_APPLY, params)
    }

    fun logCustomOffer(apartment: DetailApartment) {
        val params = getApartmentParamsList(apartment)
        params += AnalyticParam.APPLY_STEP to 2
        analytic.logEvent(AnalyticEvent.APPLY_CUSTOM_OFFER, params)
    }

    /**
     * rate and deposit are appended under BID and DEPOSIT_BID, nulls included.
     */
    fun logApplyNextClick(detailApartment: DetailApartment, rate: Int?, deposit: Int?) {
        val params = getApartmentParamsList(detailApartment)
        params += AnalyticParam.APPLY_STEP to 3
        params += AnalyticParam.BID to rate
        params += AnalyticParam.DEPOSIT_BID to deposit
        analytic.logEvent(AnalyticEvent.APPLY_CLICK_NEXT, params)
    }

    /**
     * Single-pair events use the executor's pair overload. LOGIN_STEP is 1 for view and Facebook
     * click, 2 for confirm, Facebook success and login click, and 3 for login success and email
     * errors.
     */
    fun logFacebookConfirm() {
        analytic.logEvent(AnalyticEvent.FACEBOOK_CONFIRM, AnalyticParam.LOGIN_STEP to 2)
    }


    fun logSignUpView() {
        analytic.logEvent(AnalyticEvent.SIGN_UP_VIEW, AnalyticParam.SIGN_UP_STEP to 1)
    }

    fun logFacebookLoginSuccess() {
        analytic.logEvent(AnalyticEvent.FACEBOOK_LOGIN_SUCCESS, AnalyticParam.LOGIN_STEP to 2)
    }

    fun logFacebookLoginClick() {
        analytic.logEvent(AnalyticEvent.FACEBOOK_LOGIN_CLICK, AnalyticParam.LOGIN_STEP to 1)
    }

    /**
     * The user type is fixed to tenant here, unlike the sign-up success events, which take it from
     * the caller.
     */
    fun logLoginSuccess() {
        val params = arrayListOf(
            AnalyticParam.LOGIN_STEP to 3,
            AnalyticParam.USER_TYPE to AnalyticParamUserType.TENANT.paramName,
        )
        analytic.logEvent(AnalyticEvent.LOGIN_SUCCESS, params)
    }

    fun logLoginView() {
        analytic.logEvent(AnalyticEvent.LOGIN_VIEW, AnalyticParam.LOGIN_STEP to 1)
    }

    fun logLoginClick() {
        analytic.logEvent(AnalyticEvent.LOGIN_CLICK, AnalyticParam.LOGIN_STEP to 2)
    }

    fun logSignInEmailError() {
        analytic.logEvent(AnalyticEvent.LOGIN_EMAIL_PASS_ERROR, AnalyticParam.LOGIN_STEP to 3)
    }

    fun logLoginEmailAndPasswordError() {
        analytic.logEvent(AnalyticEvent.LOGIN_EMAIL_PASS_ERROR, AnalyticParam.LOGIN_STEP to 3)
    }

    /**
     * Phone verification uses the generic STEP key: 1 when shown, 2 for resend, success and error.
     */
    fun logVerifyPhoneShowing() {
        analytic.logEvent(AnalyticEvent.PHONE_VERIFY_SHOW, AnalyticParam.STEP to 1)
    }

    fun logVerifyPhoneResend() {
        analytic.logEvent(AnalyticEvent.PHONE_VERIFY_RESEND, AnalyticParam.STEP to 2)
    }

    fun logVerifyPhoneSuccess() {
        analytic.logEvent(AnalyticEvent.PHONE_VERIFY_SUCCESS, AnalyticParam.STEP to 2)
    }

    /**
     * userType is sent as given, without checking it against AnalyticParamUserType.
     */
    fun logSignUpSuccess(userType: String) {
        val params = arrayListOf(
            AnalyticParam.SIGN_UP_STEP to 3,
            AnalyticParam.USER_TYPE to userType
        )
        analytic.logEvent(AnalyticEvent.SIGN_UP_SUCCESS, params)
    }

    fun logFacebookSignUpSuccess(userType: String) {
        val params = arrayListOf(
            AnalyticParam.SIGN_UP_STEP to 3,
            AnalyticParam.USER_TYPE to userType
        )
        analytic.logEvent(AnalyticEvent.FACEBOOK_SIGN_UP_SUCCESS, params)
    }

    fun logVerifyPhoneError() {
        analytic.logEvent(AnalyticEvent.PHONE_VERIFY_ERROR, AnalyticParam.STEP to 2)
    }

    /**
     * Sign-up steps run 1 on view, 2 on click, and 3 for each error and for success.
     */
    fun logSignUpClick() {
        analytic.logEvent(AnalyticEvent.SIGN_UP_CLICK, AnalyticParam.SIGN_UP_STEP to 2)
    }

    fun logSignUpEmailError() {
        analytic.logEvent(AnalyticEvent.SIGN_UP_EMAIL_ERROR, AnalyticParam.SIGN_UP_STEP to 3)
    }

    fun logSignUpPassError() {
        analytic.logEvent(AnalyticEvent.SIGN_UP_PASS_ERROR, AnalyticParam.SIGN_UP_STEP to 3)
    }

    fun logSignUpPhoneError() {
        analytic.logEvent(AnalyticEvent.SIGN_UP_PHONE_ERROR, AnalyticParam.SIGN_UP_STEP to 3)
    }

    /**
     * Viewing and wishlist events send only the four apartment pairs.
     */
    fun logApartmentViewed(apartment: DetailApartment) {
        analytic.logEvent(AnalyticEvent.VIEW_ITEM, getApartmentParamsList(apartment))
    }

    /**
     * true logs ADD_TO_WISHLIST and false logs REMOVE_FROM_WISHLIST, both with the same apartment
     * pairs.
     */
    fun logFavoriteChanged(favorite: Boolean, apartment: DetailApartment) {
        if (favorite) {
            analytic.logEvent(AnalyticEvent.ADD_TO_WISHLIST, getApartmentParamsList(apartment))
        } else {
            analytic.logEvent(AnalyticEvent.REMOVE_FROM_WISHLIST, getApartmentParamsList(apartment))
        }
    }

    /**
     * Sends the apartment pairs plus bid, deposit bid and the caller's step, without the form
     * toggles that the result events add.
     */
    fun logApplyDetailView(
        applyInfoViewModel: ApplyInfoViewModel,
        detailApartment: DetailApartment,
        bid: Int?,
        depositBid: Int?,
        step: Int
    ) {
        val params = getApartmentParamsList(detailApartment)
        params += AnalyticParam.BID to bid
        params += AnalyticParam.DEPOSIT_BID to depositBid
        params += AnalyticParam.STEP to step
        analytic.logEvent(AnalyticEvent.APPLY_VIEW_DETAILS, params)
    }

    /**
     * The apply result events below share this shape: apartment pairs, then form state with bids
     * from getApplyInfoParams, then step. Only the event name differs.
     */
    fun logApplyEmployerError(
        applyInfoViewModel: ApplyInfoViewModel,
        detailApartment: DetailApartment,
        bid: Int?,
        depositBid: Int?,
        step: Int
    ) {
        val params = getApartmentParamsList(detailApartment)
        params.addAll(getApplyInfoParams(applyInfoViewModel, bid, depositBid))
        params += AnalyticParam.STEP to step
        analytic.logEvent(AnalyticEvent.APPLY_EMPLOYER_ERROR, params)
    }

    fun logApplyEmployerTitleError(
        applyInfoViewModel: ApplyInfoViewModel,
        detailApartment: DetailApartment,
        bid: Int?,
        depositBid: Int?,
        step: Int
    ) {
        val params = getApartmentParamsList(detailApartment)
        params.addAll(getApplyInfoParams(applyInfoViewModel, bid, depositBid))
        params += AnalyticParam.STEP to step
        analytic.logEvent(AnalyticEvent.APPLY_TITLE_ERROR, params)
    }

    fun logApplyStudentError(
        applyInfoViewModel: ApplyInfoViewModel,
        detailApartment: DetailApartment,
        bid: Int?,
        depositBid: Int?,
        step: Int
    ) {
        val params = getApartmentParamsList(detailApartment)
        params.addAll(getApplyInfoParams(applyInfoViewModel, bid, depositBid))
        params += AnalyticParam.STEP to step
        analytic.logEvent(AnalyticEvent.APPLY_UNIVERSITY_ERROR, params)
    }

    fun logApplySuccess(
        applyInfoViewModel: ApplyInfoViewModel,
        detailApartment: DetailApartment,
        bid: Int?,
        depositBid: Int?,
        step: Int
    ) {
        val params = getApartmentParamsList(detailApartment)
        params.addAll(getApplyInfoParams(applyInfoViewModel, bid, depositBid))
        params += AnalyticParam.STEP to step
        analytic.logEvent(AnalyticEvent.APPLY_SUCCESS, params)
    }

    fun logApplyError(
        applyInfoViewModel: ApplyInfoViewModel,
        detailApartment: DetailApartment,
        bid: Int?,
        depositBid: Int?,
        step: Int
    ) {
        val params = getApartmentParamsList(detailApartment)
        params.addAll(getApplyInfoParams(applyInfoViewModel, bid, depositBid))
        params += AnalyticParam.STEP to step
        analytic.logEvent(AnalyticEvent.APPLY_ERROR, params)
    }

    /**
     * Reads the form's current values at call time. A toggle whose value is null is sent as false,
     * and a missing employment type is sent as null instead of failing.
     */
    private fun getApplyInfoParams(
        applyInfoViewModel: ApplyInfoViewModel,
        bid: Int?,
        depositBid: Int?
    ): ArrayList<Pair<AnalyticParam, Any?>> {
        val params = arrayListOf<Pair<AnalyticParam, Any?>>()
        // The move-in term has no default, so it may be sent as null.
        params += AnalyticParam.TERM to applyInfoViewModel.moveInTerm.value
        params += AnalyticParam.EMPLOYMENT to applyInfoViewModel
            .applyInfoEmploymentHolder.employmentType.value?.api
        params += AnalyticParam.ADD_DOCS to (applyInfoViewModel
            .documentIsEnabled.value ?: false)
        params += AnalyticParam.ADD_HISTORY to (applyInfoViewModel
            .rentalIsEnabled.value ?: false)
        params += AnalyticParam.ADD_REFERENCE to (applyInfoViewModel
            .referenceIsEnabled.value ?: false)
        params += AnalyticParam.ADD_ROOMMATES to (applyInfoViewModel
            .roommateIsEnabled.value ?: false)
        params += AnalyticParam.ADD_PETS to (applyInfoViewModel
            .petIsEnabled.value ?: false)
        params += AnalyticParam.ADD_NOTES to (applyInfoViewModel
            .noteIsEnabled.value ?: false)
        params += AnalyticParam.BID to bid
        params += AnalyticParam.DEPOSIT_BID to depositBid
        return params
    }

}
