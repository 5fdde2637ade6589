/*
 * Brings the apartment server calls and the local apartment, error and favorite tables together
 * behind one class for the rest of the app. Most reads and writes start a service call and either
 * return a Single or push loading, success and error states into a caller's MutableLiveData.
 * Listing status and favorites are written locally first, before or alongside the server call, and
 * the cached detail is refreshed from the server once the status call succeeds. When publishing or
 * updating a listing is rejected over HTTP, the error body is parsed and the field errors are
 * saved per apartment, so a screen can observe them through getCreateApartmentErrorsLiveData.
 */
package com.lanvinix.android.data.repository.impl

import android.annotation.SuppressLint
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lanvinix.android.data.local.db.dao.CreateApartmentErrorsDao
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao
import com.lanvinix.android.data.network.LanvinixService
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.setupAnyDataResult
import com.lanvinix.android.extention.setupDataResultResponse
import com.lanvinix.android.extention.setupResponse
import com.lanvinix.android.model.api.apartment.Apartment
import com.lanvinix.android.model.api.apartment.ApartmentListingStatus
import com.lanvinix.android.model.api.apartment.ApartmentPicturesItem
import com.lanvinix.android.model.api.apartment.ApartmentProviderInfo
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.apartment.SearchApartment
import com.lanvinix.android.model.api.error.CreateApartmentErrors
import com.lanvinix.android.model.api.error.ErrorResponse
import com.lanvinix.android.model.api.CountrySettings
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.api.support.Response
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.sync.FavoredSyncModel
import com.lanvinix.android.util.FileUtil
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException
import timber.log.Timber
import java.io.File

/**
 * Takes every collaborator through the constructor and keeps no mutable state of its own. Any
 * shared state lives in the three DAOs.
 */
class ApartmentRepository(
        private val lanvinixService: LanvinixService,
        internal val detailApartmentDao: DetailApartmentDao,
        private val createApartmentErrorsDao: CreateApartmentErrorsDao,
        private val schedulerProvider: SchedulerProvider,
        private val favoredSyncModelDao: FavoredSyncModelDao) {

    companion object {
        const val NEW_YORK_PLACE_ID = "ChIJOwg_06VPwokRYv534QaPC8g"
    }

    fun loadCountrySettings(address: String,
                            result: MutableLiveData<DataResult<CountrySettings>>) {
        lanvinixService.loadCountrySettings(address)
                .setupDataResultResponse(schedulerProvider, result)
    }

    /**
     * Fetches the detail, unwraps the response body and stores it with insertOrReplace on the io
     * scheduler. Observers of getDetailApartmentLiveData for that id then see the new row. The
     * caller must subscribe, or nothing is fetched.
     */
    fun updateApartmentDetails(apartmentId: Long): Single<Unit> {
        return lanvinixService.getApartment(apartmentId, "NewAmenitiesFormat")
                .map { it.body }
                .flatMap { apartmentDetails -> Single.fromCallable { detailApartmentDao.insertOrReplace(apartmentDetails) } }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
    }

    /**
     * Unlike updateApartmentDetails, this only returns the server detail and writes nothing to the
     * local table.
     */
    fun getDetailApartment(apartmentId: Long): Single<DetailApartment> {
        return lanvinixService.getApartment(apartmentId, "NewAmenitiesFormat")
                .setupResponse(schedulerProvider)
    }

    /**
     * Reads from detailApartmentDao, so it reflects whatever this class last inserted, deleted or
     * status-updated for that id.
     */
    fun getDetailApartmentLiveData(id: Long): LiveData<DetailApartment> {
        return detailApartmentDao.getLiveData(id)
    }

    fun getApartments(id: Long): Single<SearchApartment> {
        // Wraps the id in a one-element list and requires exactly one result. For id 42, an empty
        // response fails with NoSuchElementException and two items fail with
        // IllegalArgumentException, both delivered as Single errors.
        return getApartments(arrayListOf<Long>().apply { add(0, id) }).map { it.single() }
    }

    fun getApartments(ids: List<Long>): Single<List<SearchApartment>> {
        return lanvinixService.getApartments(ids).setupResponse(schedulerProvider)
    }

    /**
     * Marks the id as favorite locally before the server call. If the call fails with anything but
     * HTTP 400, the local row is set back to not favorite. On a 400 the local true is kept and the
     * error still reaches the subscriber.
     */
    fun addToFavorites(id: Long): Single<Unit> {
        return Single
                .fromCallable { favoredSyncModelDao.insertOrReplace(FavoredSyncModel(id = id, isFavorite = true)) }
                .flatMap { lanvinixService.addToFavorites(id) }
                .doOnError { if (isClientError(it)) return@doOnError; favoredSyncModelDao.insertOrReplace(FavoredSyncModel(id = id, isFavorite = false)) }
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
    }

    /**
     * Mirror of addToFavorites: clears the favorite locally, and restores it when the server call
     * fails with anything other than a 400.
     */
    fun removeFromFavorites(id: Long): Single<Unit> {
        return Single
                .fromCallable { favoredSyncModelDao.insertOrReplace(FavoredSyncModel(id = id, isFavorite = false)) }
                .flatMap { lanvinixService.removeFromFavorites(id) }
                .doOnError { if (isClientError(it)) return@doOnError; favoredSyncModelDao.insertOrReplace(FavoredSyncModel(id = id, isFavorite = true)) }
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
    }

    fun reportApartment(apartmentId: Long): Single<Any> {
        return lanvinixService.reportApartment(apartmentId).setupResponse(schedulerProvider)
    }

    fun getApartmentByUser(userId: Long, page: Int, limit: Int, result: MutableLiveData<DataResult<PaginatedItems<Apartment>>>) {
        lanvinixService.getApartmentsByUser(userId, page, limit)
                .setupDataResultResponse(schedulerProvider, result)
    }

    @SuppressLint("CheckResult")
    fun getProviderInfo(provider: String, result: MutableLiveData<DataResult<ApartmentProviderInfo>>) {
        lanvinixService.getProviderInfo(provider)
                .setupDataResultResponse(schedulerProvider, result)
    }

    /**
     * updateApartmentStatusInDb returns Unit, so run only sequences the calls. The local INACTIVE
     * write is queued on io and is not awaited before the server request is built.
     */
    fun deactivateApartment(id: Long, result: MutableLiveData<DataResult<Any>>): Disposable? = updateApartmentStatusInDb(id, ApartmentListingStatus.INACTIVE).run {
        actualizeCachedApartment(id, lanvinixService.deactivateApartment(id), result)
    }

    /**
     * Only the server is told. No local row is deleted or updated here.
     */
    fun deleteApartment(id: Long, result: MutableLiveData<DataResult<Any>>) {
        lanvinixService.deleteApartment(id).setupAnyDataResult(schedulerProvider, result)
    }

    fun activateApartment(id: Long, result: MutableLiveData<DataResult<Any>>): Disposable? = updateApartmentStatusInDb(id, ApartmentListingStatus.ACTIVE).run {
        actualizeCachedApartment(id, lanvinixService.activateApartment(id), result)
    }

    /**
     * Only status 400 counts. A 404 or 500, or a non-HTTP failure such as a network IOException,
     * returns false, which makes the favorite methods roll back.
     */
    fun isClientError(throwable: Throwable): Boolean = throwable is HttpException && throwable.code() == 400

    @SuppressLint("CheckResult")
    fun uploadApartmentPhoto(imagePath: String, result: MutableLiveData<DataResult<ApartmentPicturesItem>>) {
        val mimeType = FileUtil.getMimeType(imagePath)
        // When no MIME type is found, a generic binary media type is used. The form field
        // name "imageFile" must match what the server reads.
        val mediaType = MediaType.parse(mimeType ?: "application/octet-stream")
        // The file is not read here. OkHttp streams its contents when the request body is written,
        // so a missing file surfaces as an upload error through result.
        val imageFile = File(imagePath)
        val requestBody = RequestBody.create(mediaType, imageFile)
        val imagePart = MultipartBody.Part.createFormData("imageFile", imageFile.name, requestBody)

        lanvinixService
                .uploadApartmentPhoto(imagePart)
                .setupDataResultResponse(schedulerProvider, result)
    }

    @SuppressLint("CheckResult")
    fun deleteApartmentPhoto(photoId: Long) {
        // Fire-and-forget: success and failure are only logged, and the caller gets neither a
        // result nor a Disposable.
        lanvinixService
                .deleteApartmentPhoto(photoId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { Timber.d("Delete photo with id = $photoId") },
                        { Timber.d("Failed to delete photo with id = $photoId") }
                )
    }

    @SuppressLint("CheckResult")
    fun publishApartment(apartment: DetailApartment, result: MutableLiveData<DataResult<Any>>) {
        // postValue is used throughout this method because the callbacks below run on the io
        // scheduler, not the main thread.
        result.postValue(DataResult.Companion.loading())

        // On success the local draft copy is deleted inside map, still on io, before success is
        // posted. If the delete throws, the error branch runs instead.
        lanvinixService.publishApartment(apartment = apartment)
                .map { it.apply { detailApartmentDao.delete(apartment) } }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(
                        { result.postValue(DataResult.Companion.success(it)) },
                        {
                            result.postValue(DataResult.Companion.error(it))
                            // An empty error body becomes null through takeIf, and Gson returns
                            // null for it. Malformed JSON is caught and also yields null. In both
                            // cases nothing is stored. Otherwise the form children are tagged with
                            // this apartment's id and saved, so getCreateApartmentErrorsLiveData
                            // for that id emits them.
                            if (it is HttpException)
                                (try { Gson().fromJson<ErrorResponse<CreateApartmentErrors>>(
                                        it.response()?.errorBody()?.string()?.takeIf { it.isNotEmpty() },
                                        object : TypeToken<ErrorResponse<CreateApartmentErrors>>() {}.type
                                ) } catch (e: JsonSyntaxException) { null })?.body?.form?.children?.apply { apartmentId = apartment.id }
                                        ?.apply { createApartmentErrorsDao.insertOrReplace(this) }
                        }
                )
    }

    @SuppressLint("CheckResult")
    fun updateApartment(apartment: DetailApartment, result: MutableLiveData<DataResult<Any>>) {
        result.postValue(DataResult.Companion.loading())

        // apartment.id is passed through safe() for the path argument. Unlike publishApartment, a
        // successful update leaves the local copy in place.
        lanvinixService.updateApartment(apartmentId = apartment.id.safe(), apartment = apartment)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(
                        { result.postValue(DataResult.Companion.success(it)) },
                        {
                            result.postValue(DataResult.Companion.error(it))
                            // Same error-body handling as publishApartment: only a parsable HTTP
                            // error body with form children is saved, keyed by apartment.id.
                            if (it is HttpException)
                                (try { Gson().fromJson<ErrorResponse<CreateApartmentErrors>>(
                                        it.response()?.errorBody()?.string()?.takeIf { it.isNotEmpty() },
                                        object : TypeToken<ErrorResponse<CreateApartmentErrors>>() {}.type
                                ) } catch (e: JsonSyntaxException) { null })?.body?.form?.children?.apply { apartmentId = apartment.id }
                                        ?.apply { createApartmentErrorsDao.insertOrReplace(this) }
                        }
                )
    }

    @SuppressLint("CheckResult")
    fun saveOrUpdateApartment(apartment: DetailApartment) {
        // Runs on RxJava's own io scheduler rather than schedulerProvider, and returns nothing, so
        // callers cannot wait for the write.
        Single.fromCallable { detailApartmentDao.insertOrReplace(apartment) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { Timber.d("Insert or replace apartment to DB, id = ${apartment.id}") },
                        { Timber.e(it, "Failed to insert or replace apartment to DB, id = ${apartment.id}") }
                )
    }

    fun getCreateApartmentErrorsLiveData(apartmentId: Long): LiveData<CreateApartmentErrors> = createApartmentErrorsDao.getLiveData(apartmentId)

    @SuppressLint("CheckResult")
    fun saveOrUpdateApartmentErrors(errors: CreateApartmentErrors) {
        Single.fromCallable { createApartmentErrorsDao.insertOrReplace(errors) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { Timber.d("Insert or replace apartment errors to DB, apartmentId = ${errors.apartmentId}") },
                        { Timber.e(it, "Failed to insert or replace apartment errors to DB, apartmentId = ${errors.apartmentId}") }
                )
    }

    @SuppressLint("CheckResult")
    private fun updateApartmentStatusInDb(id: Long, listingStatus: ApartmentListingStatus) {
        Observable.just(detailApartmentDao)
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                        { detailApartmentDao.updateApartmentListingStatus(id, listingStatus) },
                        { Timber.e(it) }
                )
    }

    private fun actualizeCachedApartment(id: Long, single: Single<Response<Any>>, result: MutableLiveData<DataResult<Any>>): Disposable {
        // Sets the value directly, so this must be called on the main thread. The later callbacks
        // also set it directly after observeOn(ui).
        result.value = DataResult.Companion.loading()
        // The chain runs the status call, then refetches the detail, then switches to io for the
        // insert and back to ui for the result. If any step fails, the cache is left unchanged and
        // error is set. The success value is whatever insertOrReplace returns.
        return single
                .flatMap { getDetailApartment(id) }
                .observeOn(schedulerProvider.io())
                .flatMap { apartmentDetails -> Single.fromCallable { detailApartmentDao.insertOrReplace(apartmentDetails) } }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { result.value = DataResult.Companion.success(it) },
                        { result.value = DataResult.Companion.error(it) }
                )
    }
}
