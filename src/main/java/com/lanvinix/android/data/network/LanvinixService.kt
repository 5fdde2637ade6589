/*
 * Declares the app's REST API as a Retrofit interface, where each method maps one HTTP verb and
 * relative path to a typed call, and Retrofit builds the implementation from these annotations.
 * Most calls return an RxJava Single that sends the request when subscribed and yields one result
 * or error. One call returns an Observable instead, and the file downloads and proof-of-income
 * calls return a Retrofit Call that the caller executes. Replies are mostly wrapped in the app's
 * Response type, and list endpoints use PaginatedItems, paged by page and limit with PAGE_SIZE as
 * the usual default limit.
 */
package com.lanvinix.android.data.network

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lanvinix.android.model.api.apartment.Apartment
import com.lanvinix.android.model.api.apartment.ApartmentFavorite
import com.lanvinix.android.model.api.apartment.ApartmentLandlord
import com.lanvinix.android.model.api.apartment.ApartmentPicturesItem
import com.lanvinix.android.model.api.apartment.ApartmentPlace
import com.lanvinix.android.model.api.apartment.ApartmentProviderInfo
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.apartment.SearchApartment
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.apply.ApartmentApplyContainer
import com.lanvinix.android.model.api.apply.ApartmentStats
import com.lanvinix.android.model.api.apply.ApplicantCreation
import com.lanvinix.android.model.api.apply.ApplyContract
import com.lanvinix.android.model.api.apply.ApplyFile
import com.lanvinix.android.model.api.apply.CompetitorItem
import com.lanvinix.android.model.api.apply.ContractSignature
import com.lanvinix.android.model.api.apply.LandlordApartmentApply
import com.lanvinix.android.model.api.auth.AuthResponse
import com.lanvinix.android.model.api.auth.AuthToken
import com.lanvinix.android.model.api.auth.FacebookAuthResponse
import com.lanvinix.android.model.api.fcm.FcmResponse
import com.lanvinix.android.model.api.general.Country
import com.lanvinix.android.model.api.CountrySettings
import com.lanvinix.android.model.api.general.User
import com.lanvinix.android.model.api.messages.Conversation
import com.lanvinix.android.model.api.messages.Message
import com.lanvinix.android.model.api.messages.MessagesResponse
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.api.search.SearchParams
import com.lanvinix.android.model.api.search.SearchResponse
import com.lanvinix.android.model.api.statistic.StatisticBatchEvent
import com.lanvinix.android.model.api.statistic.StatisticSingleEvent
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.api.support.Response
import com.lanvinix.android.model.api.wallet.Wallet
import com.lanvinix.android.model.api.wallet.WalletTransaction
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Unit
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Methods have no bodies, so the annotations alone decide the request. Renaming a Kotlin parameter
 * changes nothing on the wire, but editing an annotation string changes what is sent. Default
 * arguments are filled in by Kotlin at the call site, so Java callers must pass every value.
 */
interface LanvinixService {
    @GET("country")
    fun getCountryList(): Single<Response<List<Country>>>

    /**
     * The address is URL-encoded into the form body as formattedAddress, not placed in the URL.
     */
    @POST("country-settings")
    @FormUrlEncoded
    fun loadCountrySettings(@Field("formattedAddress") address: String): Single<Response<CountrySettings>>

    /**
     * The payload is a prebuilt RequestBody, so its media type and encoding come from the code
     * that creates it, not from a converter.
     */
    @POST("device")
    fun registerDeviceForFCM(@Body device: RequestBody): Single<Response<FcmResponse>>

    /**
     * Takes no parameters; because PUT needs a body, Retrofit sends an empty one.
     */
    @PUT("device/link")
    fun linkUserForFCM(): Single<Response<Any>>

    @DELETE("device")
    fun unlinkUserForFCM(): Single<Response<Any>>

    @PUT("device")
    fun editDeviceForFCM(@Body device: RequestBody): Single<Response<FcmResponse>>

    @GET("user/{id}")
    fun getUser(@Path("id") id: Long): Single<Response<User>>

    @GET("user")
    fun getCurrentUser(): Single<Response<Profile>>

    /**
     * The code goes into the query, so a token abc gives oauth/authorize/access-token?code=abc.
     */
    @GET("oauth/authorize/access-token")
    fun facebookAuth(@Query("code") token: String): Single<Response<FacebookAuthResponse>>

    /**
     * Same endpoint as facebookAuth. The static type=connect in the path is kept and code is
     * appended after it, giving access-token?type=connect&code=abc.
     */
    @GET("oauth/authorize/access-token?type=connect")
    fun connectFacebookAccount(@Query("code") token: String): Single<Response<FacebookAuthResponse>>

    @DELETE("oauth/disconnect/{providerId}")
    fun disconnectFacebookAccount(@Path("providerId") providerId: Long): Single<Response<Any>>

    @POST("auth/register?type=oauth")
    @Multipart
    fun facebookConfirm(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part?): Single<Response<Profile>>

    @POST("auth/register")
    fun register(@Body createProfile: RequestBody): Single<Response<Profile>>

    /**
     * Both credentials travel in the form-encoded POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("auth/token")
    fun signIn(@Field("username") email: String, @Field("plainPassword") password: String): Single<Response<AuthToken>>

    /**
     * Single<Any> binds no model type to the reply, so callers act only on success or error; the
     * same holds for every Single<Any> below.
     */
    @FormUrlEncoded
    @POST("auth/password")
    fun restorePassword(@Field("username") email: String): Single<Any>

    @POST("apartment")
    fun publishApartment(@Body apartment: DetailApartment): Single<Any>

    /**
     * Updates use POST with the id in the path, while publishApartment posts the same
     * DetailApartment type to the bare collection path.
     */
    @POST("apartment/{id}")
    fun updateApartment(@Path("id") apartmentId: Long, @Body apartment: DetailApartment): Single<Any>

    /**
     * The caller builds the part, including its form name and file name.
     */
    @Multipart
    @POST("apartment/pictures")
    fun uploadApartmentPhoto(@Part file: MultipartBody.Part): Single<Response<ApartmentPicturesItem>>

    @FormUrlEncoded
    @POST("apartment/favorite")
    fun addToFavorites(@Field("apartment") apartmentId: Long): Single<Unit>

    @DELETE("apartment/favorite/{id}")
    fun removeFromFavorites(@Path("id") apartmentId: Long): Single<Unit>

    /**
     * The limit defaults to PAGE_SIZE, so getFavoriteApartments(2) requests page=2&limit=10.
     */
    @GET("apartment/favorite")
    fun getFavoriteApartments(@Query("page") page: Int, @Query("limit") limit: Int = PAGE_SIZE): Single<Response<PaginatedItems<ApartmentFavorite>>>

    /**
     * Unless the caller passes another value, groups is always sent as NewAmenitiesFormat; most
     * methods below share this default.
     */
    @GET("apartment/{id}")
    fun getApartment(@Path("id") apartmentId: Long, @Query("groups") groups: String = "NewAmenitiesFormat"): Single<Response<DetailApartment>>

    @GET("apartment/{id}/competitors")
    fun getApartmentCompetitors(@Path("id") apartmentId: Long, @Query("page") page: Int): Single<Response<PaginatedItems<CompetitorItem>>>


    /**
     * The Int named visible is sent under the key active. Here groups has no default, so every
     * caller must supply it.
     */
    @GET("apartment")
    fun getLandlordApartments(@Query("active") visible: Int, @Query("page") page: Int, @Query("limit") limit: Int = PAGE_SIZE, @Query("groups") groups: String): Single<Response<PaginatedItems<ApartmentLandlord>>>


    /**
     * Here the Int named visible is sent under the key deleted, a different key from
     * getLandlordApartments, so the shared Kotlin name does not mean the same query.
     */
    @GET("apartment/apply")
    fun getApplyApartments(@Query("deleted") visible: Int, @Query("page") page: Int, @Query("limit") limit: Int = PAGE_SIZE, @Query("groups") groups: String = "NewAmenitiesFormat"): Single<Response<PaginatedItems<ApartmentApply>>>


    /**
     * Takes an apartment id, unlike getApply, which takes an apply id on apartment/apply/{id}. No
     * limit is sent.
     */
    @GET("apartment/apply/apartment/{id}")
    fun getApartmentAppliers(
            @Path("id") apartmentId: Long,
            @Query("page") page: Int): Single<Response<PaginatedItems<LandlordApartmentApply>>>

    @GET("rental")
    fun getPlaceApartments(@Query("page") page: Int, @Query("limit") limit: Int = PAGE_SIZE, @Query("groups") groups: String = "NewAmenitiesFormat"): Single<Response<PaginatedItems<ApartmentPlace>>>

    /**
     * This DELETE and deactivateApartment's DELETE share one path and differ only in the static
     * flag: delete=1 here and delete=0 there. activateApartment uses PUT on that same path.
     */
    @DELETE("apartment/{id}?delete=1")
    fun deleteApartment(@Path("id") id: Long): Single<Any>


    @DELETE("apartment/{id}?delete=0")
    fun deactivateApartment(@Path("id") id: Long): Single<Response<Any>>

    @PUT("apartment/{id}")
    fun activateApartment(@Path("id") id: Long): Single<Response<Any>>

    @POST("listing/{id}/inquiry")
    fun submitApplyAgent(@Path("id") apartmentId: Long, @Body requestBody: RequestBody): Single<Response<Any>>

    /**
     * The path id and the apartmentApplyId field are separate values, both sent together in one
     * request.
     */
    @FormUrlEncoded
    @POST("apartment/maintenance/{id}")
    fun submitMaintenance(@Path("id") id: Long,
                          @Field("apartmentApplyId") applyId: Long,
                          @Field("description") description: String,
                          @Field("priority") priority: Int): Single<Any>

    /**
     * Form fields go in the body while groups stays in the URL. For example,
     * apartment/apply?groups=NewAmenitiesFormat is sent with the body
     * apartmentId=5&price=900&deposit=900.
     */
    @FormUrlEncoded
    @POST("apartment/apply")
    fun submitApplyPrices(@Field("apartmentId") id: Long,
                          @Field("price") price: Int,
                          @Field("deposit") deposit: Int,
                          @Query("groups") groups: String = "NewAmenitiesFormat"): Single<Response<ApartmentApply>>

    /**
     * Sends the same price fields as submitApplyPrices, but to an existing apply's id, so no
     * apartmentId field is sent.
     */
    @FormUrlEncoded
    @POST("apartment/apply/{id}")
    fun editApplyPrices(@Path("id") id: Long,
                        @Field("price") price: Int,
                        @Field("deposit") deposit: Int,
                        @Query("groups") groups: String = "NewAmenitiesFormat"): Single<Response<ApartmentApply>>


    @GET("apartment/apply/{id}")
    fun getApply(@Path("id") id: Long, @Query("groups") groups: String = "NewAmenitiesFormat"): Single<Response<ApartmentApply>>

    @PUT("apartment/apply/accept/{id}")
    fun acceptApply(@Path("id") id: Long): Single<Response<ApartmentApplyContainer>>

    @DELETE("apartment/apply/{id}")
    fun deleteApply(@Path("id") id: Long): Single<Any>

    /**
     * Uses the same DELETE path as deleteApply, but adds a reason and groups to the query and
     * parses an ApartmentApply from the reply. A null declinedReason is omitted from the URL.
     */
    @DELETE("apartment/apply/{id}")
    fun declineApply(@Path("id") id: Long, @Query("declinedReason") declinedReason: String?, @Query("groups") groups: String = "NewAmenitiesFormat"): Single<Response<ApartmentApply>>

    @GET("apartment/application/info/{id}")
    fun getApplyInfo(@Path("id") id: Long): Single<Response<ApartmentStats>>

    @FormUrlEncoded
    @POST("complain/apartment")
    fun reportApartment(@Field("toId") apartmentId: Long): Single<Response<Any>>

    /**
     * The path id and the form field id are different values; msg is sent as the body field.
     */
    @FormUrlEncoded
    @POST("messages/{id}")
    fun sendMessage(@Path("id") id: Long, @Field("body") msg: String, @Field("id") messageId: Long): Single<Response<Message>>

    /**
     * This PUT returns a raw JsonElement, so the caller must read the structure itself. A null
     * userId is left out of the form body.
     */
    @FormUrlEncoded
    @PUT("messages/apartment/{id}")
    fun getConversationByApartment(@Path("id") apartment: Long, @Field("userId") user: Long? = null): Single<Response<JsonElement>>

    @GET("messages/{userType}")
    fun getConversations(@Path("userType") userType: String, @Query("page") page: Int, @Query("limit") limit: Int): Single<Response<PaginatedItems<Conversation>>>

    @GET("messages/conversation/{id}")
    fun getConversation(@Path("id") id: Long): Single<Response<Conversation>>

    /**
     * When before is null, Retrofit omits it, so only limit is sent.
     */
    @GET("messages/{id}")
    fun getMessages(@Path("id") id: Long, @Query("before") before: Long?, @Query("limit") limitMessages: Int): Single<Response<MessagesResponse>>

    /**
     * Single events and batch events post to the same event/{event} path and differ only in the
     * body model.
     */
    @POST("event/{event}")
    fun sendSingleStatisticEvent(@Path("event") event: String, @Body singleEvent: StatisticSingleEvent): Single<Response<Any>>

    @POST("event/{event}")
    fun sendBatchStatisticEvent(@Path("event") event: String, @Body batchEvent: StatisticBatchEvent): Single<Response<Any>>

    @GET("provider/configuration/{provider}")
    fun getProviderInfo(@Path("provider") provider: String): Single<Response<ApartmentProviderInfo>>

    @POST("applicant")
    fun createApplicant(@Body applicant: RequestBody): Single<Response<ApplicantCreation>>

    @PUT("applicant/{id}")
    fun submitApplicant(@Path("id") id: Long): Single<Response<Any>>

    @DELETE("apartment/pictures/{id}")
    fun deleteApartmentPhoto(@Path("id") photoId: Long): Single<Response<Any>>


    /**
     * Despite the Async name, this runs like every other Single here: only when subscribed.
     */
    @Multipart
    @POST("user/picture")
    fun changePhotoAsync(@Part part: MultipartBody.Part): Single<Response<Profile>>

    /**
     * Uses the same multipart layout as facebookConfirm: the profile values go in the map, and the
     * optional picture part is dropped when null.
     */
    @Multipart
    @POST("user")
    fun editCurrentUserAsync(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Part picture: MultipartBody.Part?): Single<Response<Profile>>

    @GET("rental/{id}")
    fun getRental(@Path("id") id: Long, @Query("groups") groups: String = "NewAmenitiesFormat"): Single<Response<ApartmentApplyContainer>>

    @GET("user/{id}/profile-apartment-list")
    fun getApartmentsByUser(@Path("id") id: Long,
                            @Query("page") page: Int,
                            @Query("limit") limit: Int = PAGE_SIZE): Single<Response<PaginatedItems<Apartment>>>

    /**
     * Each list element becomes a repeated field, so ids [3, 7] gives ids[]=3&ids[]=7, and an
     * empty list sends no ids field.
     */
    @POST("apartment/search/ids")
    @FormUrlEncoded
    fun getApartments(@Field("ids[]") ids: List<Long>): Single<Response<List<SearchApartment>>>

    @POST("user/wallet/device")
    @FormUrlEncoded
    fun setUpUserWallet(@Field("address") address: String): Single<Any>

    @GET("user/wallet/device")
    fun getUserWallet(): Single<Response<Wallet>>

    @GET("user/device-transaction")
    fun getWalletTransactionList(@Query("page") page: Int,
                                 @Query("limit") limit: Int = PAGE_SIZE): Single<Response<PaginatedItems<WalletTransaction>>>

    /**
     * The path key is uuid while the Kotlin parameter is named hash; sendTransactionHash posts to
     * this same path.
     */
    @GET("user/device-transaction/{uuid}")
    fun getWalletTransaction(@Path("uuid") hash: String): Single<Response<WalletTransaction>>

    @GET("contract/{id}/signatures")
    fun getContractSignatures(@Path("id") id: Long): Single<Response<List<ContractSignature>>>

    @GET("auth")
    fun getAuthData(): Single<Response<AuthResponse>>


    /**
     * Returns an Observable rather than a Single. The path carries the transaction uuid, and the
     * hash form field carries a separate value.
     */
    @FormUrlEncoded
    @POST("user/device-transaction/{uuid}")
    fun sendTransactionHash(@Path("uuid") hash: String, @Field("hash") txHash: String): Observable<Response<Any>>

    @GET("applicant/proof-income/download/{id}")
    @Streaming
    fun downloadDocument(@Path("id") id: Long): Call<ResponseBody>

    @GET("contract/download/{id}")
    @Streaming
    fun downloadContract(@Path("id") id: Long): Call<ResponseBody>

    /**
     * Returns a Call rather than a Single, so the upload runs only when the caller executes or
     * enqueues it, and deleteApplyFileSync works the same way.
     */
    @Multipart
    @POST("applicant/proof-income")
    fun submitApplyFileSync(@Part part: MultipartBody.Part): Call<Response<ApplyFile>>?

    @DELETE("applicant/proof-income/{id}")
    fun deleteApplyFileSync(@Path("id") applyFileId: Long): Call<Any>

    @GET("contract/rental/{id}")
    fun getRentalContracts(@Path("id") id: Long): Single<Response<PaginatedItems<ApplyContract>>>

    /**
     * The path id is the apply id; the move-in time and term are sent as form fields.
     */
    @FormUrlEncoded
    @POST("apartment/apply/confirm/{id}")
    fun confirmMoveIn(@Path("id") applyId: Long,
                      @Field("moveIn") moveInTimeStamp: Long,
                      @Field("term") term: String): Single<Any>

    @FormUrlEncoded
    @POST("user/phone")
    fun requireSmsPhoneVerification(@Field("phone") phoneNumber: Long): Single<Any>

    @FormUrlEncoded
    @POST("user/phone/code")
    fun verifySmsPhoneCode(@Field("phone") phoneNumber: Long, @Field("code") code: String): Single<Response<Profile>>

    /**
     * Returns a raw JsonObject that the caller reads field by field, as does verifyCheckStatus.
     */
    @FormUrlEncoded
    @POST("user/verify/verify-init")
    fun verifyLandlordInit(@Field("nameFirst") firstName: String, @Field("nameLast") lastName: String): Single<Response<JsonObject>>

    /**
     * Any of the three image parts may be null and is then dropped, so a request can carry only
     * the text map.
     */
    @Multipart
    @POST("user/verify/verify-by-documents")
    fun verifyByDocuments(@PartMap content: Map<String, @JvmSuppressWildcards RequestBody>,
                          @Part image: MultipartBody.Part?,
                          @Part faceImage: MultipartBody.Part?,
                          @Part backImage: MultipartBody.Part?): Single<Response<Any>>

    @GET("user/verify/verify-document-status")
    fun verifyCheckStatus(): Single<Response<JsonObject>>

    @FormUrlEncoded
    @POST("auth/register/resend-code")
    fun resendAuthSmsConfirm(@Field("key") key: String): Single<Any>

    /**
     * Both this call and resendAuthSmsConfirm send the same key field; only this one adds the code
     * and parses a Profile.
     */
    @FormUrlEncoded
    @POST("auth/register/phone-code")
    fun verifyAuthSmsConfirmCode(@Field("key") key: String, @Field("code") code: String): Single<Response<Profile>>

    /**
     * searchPlace and searchBounds post the same SearchParams body and differ only in path.
     */
    @POST("apartment/search/place-mobile")
    fun searchPlace(@Body searchParams: SearchParams, @Query("groups") groups: String = "NewAmenitiesFormat"): Single<Response<SearchResponse>>

    @POST("apartment/search/bounds-mobile")
    fun searchBounds(@Body searchParams: SearchParams, @Query("groups") groups: String = "NewAmenitiesFormat"): Single<Response<SearchResponse>>

    @POST("contract/invite/{id}")
    fun sendInviteToLandLord(@Path("id") id: Long): Single<Any>

    @FormUrlEncoded
    @POST("complain/user")
    fun reportUser(@Field("toId") userId: Long): Single<Any>

    /**
     * PAGE_SIZE sits in the companion as a constant so the default limit arguments above can refer
     * to it.
     */
    companion object {
        const val PAGE_SIZE = 10
    }

}
