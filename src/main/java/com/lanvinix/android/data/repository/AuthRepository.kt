/*
 * Declares the account operations: sign-up and sign-in by email, Facebook, token or SMS code, and
 * password reset. It also covers profile and photo edits, landlord verification, user lookups and
 * reports, and push-notification device registration. Results arrive through a passed
 * MutableLiveData of DataResult or an RxJava Single. The stored profile and notification counters
 * come back as LiveData to observe. Several methods, such as logOut and saveProfile, return
 * nothing, so callers get no success or failure signal from them.
 */
package com.lanvinix.android.data.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.lanvinix.android.model.api.auth.FacebookAuthResponse
import com.lanvinix.android.model.api.auth.NotificationCounters
import com.lanvinix.android.model.api.auth.SignUpRequest
import com.lanvinix.android.model.api.general.Country
import com.lanvinix.android.model.api.general.User
import com.lanvinix.android.model.api.profile.EditProfile
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.api.support.Response
import com.lanvinix.android.model.support.DataResult

import io.reactivex.Single

interface AuthRepository {

  fun signUp(signUpRequest: SignUpRequest, result: MutableLiveData<DataResult<Profile>>)

  fun signIn(email: String, password: String, result: MutableLiveData<DataResult<Profile>>)

  /**
   * Only imagePath may be null; the name, email and Facebook id are required.
   */
  fun confirmFacebookAuth(facebookId: String, firstName: String, lastName: String,
                          email: String, imagePath: String?, result: MutableLiveData<DataResult<Profile>>)

  fun connectFacebook(accessToken: String, loadingDataResult: MutableLiveData<DataResult<Boolean>>)

  fun disconnectFacebook(providerId: Long, loadingDataResult: MutableLiveData<DataResult<Boolean>>)

  fun restorePassword(email: String, result: MutableLiveData<DataResult<Any>>)

  fun getCountryList(loadingDataResult: MutableLiveData<DataResult<List<Country>>>)

  fun getLocalProfile(): LiveData<Profile>

  fun saveProfile(profile: Profile)

  fun refreshAuthData(refreshProfile: Boolean)

  fun logOut()

  fun registerDeviceForFCM(deviceId: String, fcmToken: String)

  fun getUser(userId: Long, result: MutableLiveData<DataResult<User>>)

  fun reportUser(userId: Long, result: MutableLiveData<DataResult<Any>>)

  fun getNotificationCounters(): LiveData<NotificationCounters>

  fun unsubscribeAndLogOut(result: MutableLiveData<DataResult<Any>>)

  fun savePushToken(pushToken: String?)

  fun linkUserDeviceForFCM()

  /**
   * filePath is nullable, so callers can submit a profile edit without a new photo.
   */
  fun editPhotoAndProfile(editProfile: EditProfile, filePath: String?, result: MutableLiveData<DataResult<Profile>>)

  fun verifyLandlord(firstName: String, lastName: String, countryCode: String, documentType: String,
                     photoPath: String, frontDocumentPath: String, backDocumentPath: String,
                     result: MutableLiveData<DataResult<JsonObject>>)

  fun facebookAuth(accessToken: String): Single<FacebookAuthResponse>

  fun signInWithToken(token: String): Single<Profile>

  /**
   * The phone number is a Long, so a leading plus sign or leading zeros cannot be carried in it.
   */
  fun verifyPhoneExistingUser(phone: Long): Single<Any>

  fun verifyCodeExistingUser(phone: Long, code: String): Single<Profile>

  fun verifySmsByAuthCode(key: String, code: String): Single<Profile>

  fun resendSmsByAuthCode(key: String): Single<Any>

  /**
   * Unlike the other Single methods here, this one wraps the Profile in the API Response type, so
   * callers unwrap it themselves.
   */
  fun changePhoto(filePath: String): Single<Response<Profile>>
}
