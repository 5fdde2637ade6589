/*
 * Manages the account session against the remote LanvinixService: sign-in and sign-out, profile
 * edits, phone and landlord verification, Facebook linking and device registration for push
 * messages. Most calls run on the io scheduler and report back either as an RxJava Single or
 * through a caller's MutableLiveData of DataResult that moves from loading to success or error.
 * State shared between methods lives in Config (auth token, push token, current user id) and in
 * the profile table of PersistenceDatabase, which saveProfileToDb writes together. loadAuthData
 * expects config.authToken to be set first, and it also refreshes the notificationCounters
 * LiveData as a side effect.
 */
package com.lanvinix.android.data.repository.impl

import android.annotation.SuppressLint
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Build
import com.crashlytics.android.Crashlytics
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.gson.JsonObject
import com.lanvinix.android.data.local.db.PersistenceDatabase
import com.lanvinix.android.data.network.LanvinixService
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider
import com.lanvinix.android.extention.setupAnyDataResult
import com.lanvinix.android.extention.setupDataResultResponse
import com.lanvinix.android.extention.setupResponse
import com.lanvinix.android.extention.toRequestBody
import com.lanvinix.android.model.api.auth.FacebookAuthResponse
import com.lanvinix.android.model.api.auth.NotificationCounters
import com.lanvinix.android.model.api.auth.SignUpRequest
import com.lanvinix.android.model.api.fcm.FcmRequest
import com.lanvinix.android.model.api.fcm.FcmResponse
import com.lanvinix.android.model.api.general.Country
import com.lanvinix.android.model.api.general.User
import com.lanvinix.android.model.api.profile.EditProfile
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.api.profile.ProfileProviderType
import com.lanvinix.android.model.api.support.Response
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.util.CrashlyticsUtil
import com.lanvinix.android.util.FileUtil
import io.reactivex.Single
import java.io.File
import timber.log.Timber
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AuthRepositoryImpl(
        private val lanvinixService: LanvinixService,
        private val schedulerProvider: SchedulerProvider,
        private val lanvinixDatabase: PersistenceDatabase,
        private val config: Config
) : AuthRepository {
    /**
     * Filled on every successful loadAuthData through postValue, so it can be updated from a
     * background thread; logOut posts null to clear it.
     */
    private val notificationCounters = MutableLiveData<NotificationCounters>()

    @SuppressLint("CheckResult")
    override fun signIn(email: String, password: String, result: MutableLiveData<DataResult<Profile>>) {
        // Loading is set synchronously, so this must be called on the main thread.
        result.value = DataResult.loading()
        lanvinixService.signIn(email, password)
                .flatMap {
                    // The token is stored before loadAuthData is subscribed, so the follow-up auth
                    // data request happens only once Config holds the new session token. A null
                    // body makes the !! throw inside flatMap, and the subscriber's error branch
                    // reports it as DataResult.error.
                    config.authToken = it.body!!.authToken
                    loadAuthData()
                }
                .observeOn(schedulerProvider.io())
                .map {
                    // Because of the observeOn just above, this database write runs on the io
                    // scheduler before results are switched to the ui thread.
                    saveProfileToDb(it)
                    it
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ profile ->
                    result.value = DataResult.success(profile)
                }, { e ->
                    result.value = DataResult.error(e)
                })
    }

    override fun signInWithToken(token: String): Single<Profile> {
        // The token is stored eagerly when the method is called, not when the returned Single is
        // subscribed, and it stays set even if the request later fails.
        config.authToken = token
        return loadAuthData()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .map {
                    CrashlyticsUtil.logProfile(it)
                    saveProfileToDb(it)
                    it
                }
                .observeOn(schedulerProvider.ui())
    }

    override fun signUp(signUpRequest: SignUpRequest, result: MutableLiveData<DataResult<Profile>>) {
        // Unlike signIn, nothing is stored in Config or the database here; the response goes
        // straight to result.
        lanvinixService.register(signUpRequest.toRequestBody())
                .setupDataResultResponse(schedulerProvider, result)
    }

    @SuppressLint("CheckResult")
    override fun refreshAuthData(refreshProfile: Boolean) {
        // Without a token there is no session to refresh, so no request is made.
        if (config.authToken == null) return

        loadAuthData().subscribeOn(schedulerProvider.io()).subscribe({
            CrashlyticsUtil.logProfile(it)
            // Notification counters are updated by loadAuthData in every case; the stored profile
            // is only rewritten when the caller asks for it.
            if (refreshProfile && it != null) {
                saveProfileToDb(it)
            }
        }) {
            Timber.e(it)
        }
    }

    /**
     * Cold Single: nothing is requested until subscription. Counters are posted before the profile
     * is emitted, and a missing body makes either !! throw, failing the Single with a
     * NullPointerException.
     */
    private fun loadAuthData(): Single<Profile> =
            lanvinixService.getAuthData()
                    .flatMap {
                        notificationCounters.postValue(it.body!!.notificationCounters)
                        Single.just(it.body!!.profile)
                    }

    override fun getNotificationCounters(): LiveData<NotificationCounters> = notificationCounters

    /**
     * Reads the same profile table that saveProfileToDb writes.
     */
    override fun getLocalProfile(): LiveData<Profile> = lanvinixDatabase.getProfileDao().getCurrentProfileAsync()

    @SuppressLint("CheckResult")
    override fun saveProfile(profile: Profile) {
        // Only a non-empty token replaces config.authToken; a null or empty token leaves the
        // current one in place.
        profile.token?.let { if (it.isNotEmpty()) config.authToken = profile.token }
        // The write is fire-and-forget on the io scheduler; the caller does not wait for it.
        Single.fromCallable {
            saveProfileToDb(profile)
        }.observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io()).subscribe()
    }

    /**
     * Returns the raw response without storing the updated profile; the caller decides what to do
     * with it.
     */
    override fun changePhoto(filePath: String): Single<Response<Profile>> {
        val profilePictureFile = createFilePart("profilePictureFile", filePath)
        return lanvinixService.changePhotoAsync(profilePictureFile)
    }

    @SuppressLint("CheckResult")
    override fun editPhotoAndProfile(editProfile: EditProfile, filePath: String?, result: MutableLiveData<DataResult<Profile>>) {
        result.value = DataResult.loading()
        // Only non-null fields become parts, so fields left null are not sent at all. For example,
        // an EditProfile with only bio set produces a map with the single key "bio".
        val infoParts = mutableMapOf<String, RequestBody>()
        editProfile.nameFirst?.apply { infoParts["nameFirst"] = createTextPart(this) }
        editProfile.nameLast?.apply { infoParts["nameLast"] = createTextPart(this) }
        editProfile.username?.apply { infoParts["username"] = createTextPart(this) }
        // Birthday is sent as the text of its toString value.
        editProfile.birthday?.apply { infoParts["birthday"] = createTextPart(this.toString()) }
        editProfile.bio?.apply { infoParts["bio"] = createTextPart(this) }

        editProfile.oldPassword?.apply { infoParts["oldPassword"] = createTextPart(this) }
        editProfile.plainPassword?.apply { infoParts["plainPassword"] = createTextPart(this) }

        // With no file path the picture part is null and only the text parts go out.
        val profilePictureFile = filePath?.let { createFilePart("profilePictureFile", filePath) }

        lanvinixService.editCurrentUserAsync(infoParts, profilePictureFile)
                .map {
                    // This map runs before observeOn(ui), so the database write happens on the io
                    // scheduler; a null body throws and ends in the error branch.
                    saveProfileToDb(it.body!!)
                    it.body!!
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ profile ->
                    CrashlyticsUtil.logProfile(profile)
                    result.value = DataResult.success(profile)
                }, { e ->
                    result.value = DataResult.error(e)
                    Timber.e(e)
                })
    }

    override fun restorePassword(email: String, result: MutableLiveData<DataResult<Any>>) {
        lanvinixService.restorePassword(email)
                .setupAnyDataResult(schedulerProvider, result)
    }

    override fun verifySmsByAuthCode(key: String, code: String): Single<Profile> {
        return lanvinixService.verifyAuthSmsConfirmCode(key, code)
                .setupResponse(schedulerProvider)
    }

    override fun resendSmsByAuthCode(key: String): Single<Any> =
            lanvinixService.resendAuthSmsConfirm(key)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())

    override fun verifyPhoneExistingUser(phone: Long): Single<Any> =
            lanvinixService.requireSmsPhoneVerification(phone)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())

    override fun verifyCodeExistingUser(phone: Long, code: String): Single<Profile> {
        return lanvinixService.verifySmsPhoneCode(phone, code)
                .setupResponse(schedulerProvider)
    }

    @SuppressLint("CheckResult")
    override fun verifyLandlord(
            firstName: String,
            lastName: String,
            countryCode: String,
            documentType: String,
            photoPath: String,
            frontDocumentPath: String,
            backDocumentPath: String,
            result: MutableLiveData<DataResult<JsonObject>>
    ) {
        result.value = DataResult.loading()

        // Three steps run in sequence: the init call returns a transactionId, which is sent as
        // queryId together with the country, document type and three images, and then the status
        // is polled until it stops reporting pending.
        lanvinixService.verifyLandlordInit(firstName, lastName)
                .map {
                    // If the body has no transactionId key, JsonObject.get returns null and
                    // asString throws, which ends the chain with an error.
                    it.body!!["transactionId"].asString
                }
                .flatMap {
                    // The front document is sent as "image", the face photo as "faceImage" and the
                    // back document as "backImage".
                    lanvinixService.verifyByDocuments(
                            mapOf(
                                    "queryId" to createTextPart(it),
                                    "countryCode" to createTextPart(countryCode),
                                    "documentType" to createTextPart(documentType)
                            ),

                            createFilePart(
                                    "image",
                                    frontDocumentPath
                            ),
                            createFilePart(
                                    "faceImage",
                                    photoPath
                            ),

                            /*  back document  */
                            createFilePart(
                                    "backImage",
                                    backDocumentPath
                            )

                    )
                }
                .flatMap {
                    // Poll the status until it is no longer pending
                    lanvinixService.verifyCheckStatus()
                            .map {
                                // Each status check that still reports "pending" sleeps 3 seconds
                                // on the io thread and then throws, so that retry() resubscribes
                                // and asks again. Only that pending answer is retried: a network
                                // error or a null body ends the check with the error.
                                val status = it.body!!["status"]
                                if (status.asString == "pending") {
                                    Thread.sleep(3000)
                                    throw VerificationPendingException()
                                } else return@map it
                            }
                            .retry { e: Throwable -> e is VerificationPendingException }
                }

                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Success carries the whole JSON body of the first status response whose
                    // status is anything other than "pending".
                    result.value = DataResult.success(it.body)
                }, {
                    result.value = DataResult.error(it)
                })

    }

    override fun facebookAuth(accessToken: String): Single<FacebookAuthResponse> {
        return lanvinixService.facebookAuth(accessToken)
                .setupResponse(schedulerProvider)
    }

    override fun confirmFacebookAuth(
            facebookId: String, firstName: String, lastName: String, email: String,
            imagePath: String?, result: MutableLiveData<DataResult<Profile>>) {
        // The email is sent under the "username" key.
        val infoParts = mapOf("facebookConnectId" to createTextPart(facebookId),
                "nameFirst" to createTextPart(firstName),
                "nameLast" to createTextPart(lastName),
                "username" to createTextPart(email))

        val profilePictureFile = imagePath?.let { createFilePart("profilePictureFile", imagePath) }

        lanvinixService.facebookConfirm(infoParts, profilePictureFile)
                .setupDataResultResponse(schedulerProvider, result)

    }


    @SuppressLint("CheckResult")
    override fun registerDeviceForFCM(deviceId: String, fcmToken: String) {
        val osVersion = Build.VERSION.SDK_INT
        val model = Build.MODEL
        // The version field is the Android API level from SDK_INT, not the release name.
        val fcmRequest = FcmRequest(deviceToken = fcmToken, deviceUuid = deviceId, model = model, type = "android", version = osVersion)

        // With no stored push token the device is registered; otherwise the existing registration
        // is edited. For example, on first launch pushToken is null, so registerDeviceForFCM is
        // used, and once a returned token is saved, later calls go to editDeviceForFCM.
        val observable = if (config.pushToken.isNullOrEmpty()) {
            lanvinixService.registerDeviceForFCM(fcmRequest.toRequestBody())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.io())
                    .map { it.body }
        } else {
            lanvinixService.editDeviceForFCM(fcmRequest.toRequestBody())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.io())
                    .map { it.body }
        }
        // The callback runs on the io scheduler, so the synchronous profile lookup below stays off
        // the main thread. The returned token is saved even when it is null, which sends the next
        // call back to registration.
        observable.subscribe({ response: FcmResponse? ->
            this.savePushToken(response?.deviceToken)
            // Linking needs both a locally stored profile (a signed-in user) and a token from the
            // server.
            if (lanvinixDatabase.getProfileDao().getCurrentProfile() != null && response?.deviceToken != null) {
                linkUserDeviceForFCM()
            }
        }, { error -> Crashlytics.logException(error) })
    }

    override fun savePushToken(pushToken: String?) {
        config.pushToken = pushToken
    }

    @SuppressLint("CheckResult")
    override fun linkUserDeviceForFCM() {
        // Both outcomes are ignored, and no scheduler is set, so the request is subscribed on the
        // calling thread.
        lanvinixService.linkUserForFCM()
                .subscribe({ }, { })
    }

    @SuppressLint("CheckResult")
    override fun unsubscribeAndLogOut(result: MutableLiveData<DataResult<Any>>) {
        result.value = DataResult.loading()
        // The device is only unlinked when a push token is known. Whether unlinking succeeds or
        // fails, the user is logged out and success is reported, so a failed unlink never blocks
        // logout.
        if (config.pushToken != null) {
            lanvinixService.unlinkUserForFCM()
                    .setupResponse(schedulerProvider)
                    .subscribe({
                        logOut()
                        result.value = DataResult.success(Any())
                    }, {
                        it.printStackTrace()
                        logOut()
                        result.value = DataResult.success(Any())
                    })
        } else {
            logOut()
            result.value = DataResult.success(Any())
        }
    }

    @SuppressLint("CheckResult")
    override fun connectFacebook(accessToken: String, loadingDataResult: MutableLiveData<DataResult<Boolean>>) {
        loadingDataResult.value = DataResult.loading()

        completeFacebookConnection(lanvinixService.connectFacebookAccount(accessToken), loadingDataResult)
    }

    @SuppressLint("CheckResult")
    override fun disconnectFacebook(providerId: Long, loadingDataResult: MutableLiveData<DataResult<Boolean>>) {
        loadingDataResult.value = DataResult.loading()

        completeFacebookConnection(lanvinixService.disconnectFacebookAccount(providerId), loadingDataResult)
    }

    /**
     * After connecting or disconnecting, the auth data is reloaded to get the updated profile.
     * Results are posted from the io thread, so postValue is used instead of setting value.
     */
    @SuppressLint("CheckResult")
    private fun <T> completeFacebookConnection(response: Single<Response<T>>, loadingDataResult: MutableLiveData<DataResult<Boolean>>) {
        response
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .flatMap { loadAuthData() }
                .subscribe({ profile ->
                    if (profile?.getOauthProvider(ProfileProviderType.FACEBOOK) == null && AccessToken.getCurrentAccessToken() != null) {
                        // If the updated profile no longer lists a Facebook provider while the
                        // Facebook SDK still holds an access token, the SDK session is ended too,
                        // keeping both sides in step.
                        LoginManager.getInstance().logOut()
                    }
                    if (profile != null) {
                        saveProfileToDb(profile)
                    }
                    loadingDataResult.postValue(DataResult.success(true))
                }, { e ->
                    loadingDataResult.postValue(DataResult.error(e))
                })
    }

    @SuppressLint("CheckResult")
    override fun logOut() {
        // Ends the Facebook SDK session first, then clears the session fields in Config, the
        // counters and the stored user data.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }

        config.authToken = null
        config.cookie = null
        config.currentUserId = null
        config.setAppUserType(null)

        notificationCounters.postValue(null)

        // The table deletes run asynchronously on the io scheduler; logOut returns before they
        // finish.
        Single.fromCallable {
            lanvinixDatabase.getApplyFileDao().deleteAll()
            lanvinixDatabase.getApplySyncDao().deleteAll()
            lanvinixDatabase.getFavoredApartmentDao().deleteAll()
            lanvinixDatabase.getFavoredSyncModelDao().deleteAll()
            lanvinixDatabase.getLocalFileItemDao().deleteAll()
            lanvinixDatabase.getLocalIngoingDocumentDao().deleteAll()
            lanvinixDatabase.getProfileDao().deleteAll()
            lanvinixDatabase.getKeyValueDao().deleteAll()
            lanvinixDatabase.getConversationDao().deleteAll()
            lanvinixDatabase.getMessageDao().deleteAll()
            lanvinixDatabase.getWalletTransactionDao().deleteAll()
            // Detail apartment rows are not all removed; only in-progress apartments are deleted.
            lanvinixDatabase.getDetailApartmentDao().deleteInProgressApartments()
        }.observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io()).subscribe()
    }

    override fun getUser(userId: Long, result: MutableLiveData<DataResult<User>>) {
        lanvinixService.getUser(userId)
                .setupDataResultResponse(schedulerProvider, result)
    }

    override fun getCountryList(result: MutableLiveData<DataResult<List<Country>>>) {
        lanvinixService.getCountryList()
                .setupDataResultResponse(schedulerProvider, result)
    }

    override fun reportUser(userId: Long, result: MutableLiveData<DataResult<Any>>) {
        lanvinixService.reportUser(userId)
                .setupAnyDataResult(schedulerProvider, result)
    }

    /**
     * Keeps config.currentUserId and the stored profile row in step. Every caller in this class
     * runs it on the io scheduler.
     */
    private fun saveProfileToDb(profile: Profile) {
        config.currentUserId = profile.id
        lanvinixDatabase.getProfileDao().insertOrReplace(profile)
    }

    /**
     * The media type comes from the file's detected mime type, falling back to parsing the path
     * itself when none is found. The file name sent is the last segment of the path.
     */
    private fun createFilePart(partName: String, filePath: String): MultipartBody.Part {
        val mimeType = FileUtil.getMimeType(filePath)
        val mediaType = MediaType.parse(mimeType ?: filePath)
        val file = File(filePath)
        val requestBody = RequestBody.create(mediaType, file)
        return MultipartBody.Part.createFormData(partName, file.name, requestBody)
    }

    /**
     * Wraps a plain string as a text/plain multipart body.
     */
    private fun createTextPart(value: String) = RequestBody.create(MediaType.parse("text/plain"), value)

    /**
     * A marker that only the retry predicate in verifyLandlord matches, so a pending status can be
     * told apart from real errors.
     */
    private class VerificationPendingException : Exception()
}
