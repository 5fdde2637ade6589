/*
 * Implements the apartment-application repository by forwarding each call either to
 * LanvinixService or to the DAOs of the persistence database. Network calls either return a Single
 * for the caller to subscribe to, or push their outcome into a caller-supplied MutableLiveData
 * through the setup extensions. Both kinds share one SchedulerProvider. Database writes without
 * the Sync suffix run inside Observable.just(...).subscribeOn(io()) and report completion with
 * postValue. Sync methods and the methods returning a Retrofit Call do their work on whatever
 * thread the caller uses. The state kept locally is local file items, apply files, the apply sync
 * records and the employment key-value rows.
 */
package com.lanvinix.android.data.repository.impl

import android.annotation.SuppressLint
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.lanvinix.android.data.local.db.CacheDatabase
import com.lanvinix.android.data.local.db.PersistenceDatabase
import com.lanvinix.android.data.network.LanvinixService
import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.setupAnyDataResult
import com.lanvinix.android.extention.setupAsAny
import com.lanvinix.android.extention.setupDataResultResponse
import com.lanvinix.android.extention.setupResponse
import com.lanvinix.android.extention.toRequestBody
import com.lanvinix.android.model.KeyValue
import com.lanvinix.android.model.KeyValue.Key
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.apply.ApartmentApplyContainer
import com.lanvinix.android.model.api.apply.ApartmentStats
import com.lanvinix.android.model.api.apply.ApplyAgentRequest
import com.lanvinix.android.model.api.apply.ApplyContract
import com.lanvinix.android.model.api.apply.ApplyFile
import com.lanvinix.android.model.api.apply.CompetitorItem
import com.lanvinix.android.model.api.apply.ContractSignature
import com.lanvinix.android.model.api.apply.CreateApplicant
import com.lanvinix.android.model.api.apply.LandlordApartmentApply
import com.lanvinix.android.model.api.apply.LocalFileItem
import com.lanvinix.android.model.api.apply.LocalFileItemStatus
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.api.support.Response
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.apply.info.ApplyInfoEmploymentHolder
import com.lanvinix.android.util.FileUtil
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * schedulerProvider drives every network pipeline and every io-thread database block below;
 * persistenceDatabase supplies every DAO this class reads or writes.
 */
class ApartmentApplyRepositoryImpl(
        private val lanvinixService: LanvinixService,
        val schedulerProvider: SchedulerProvider,
        val persistenceDatabase: PersistenceDatabase,
        private val cacheDatabase: CacheDatabase
) : ApartmentApplyRepository {

    override fun getApplyInfo(id: Long, callback: MutableLiveData<DataResult<ApartmentStats>>) {
        // Nothing is returned, so the caller learns the result only by observing callback, which
        // receives the DataResult states from setupDataResultResponse.
        lanvinixService.getApplyInfo(id).setupDataResultResponse(schedulerProvider, callback)
    }

    /**
     * Unlike the callback variants, the caller drives this request by subscribing to the returned
     * Single, which yields one page of competitors for the given page number.
     */
    override fun getApartmentCompetitors(id: Long, page: Int): Single<PaginatedItems<CompetitorItem>> {
        return lanvinixService.getApartmentCompetitors(id, page)
                .setupResponse(schedulerProvider = schedulerProvider)
    }

    override fun submitApplyPrices(id: Long, price: Int, deposit: Int, callback: MutableLiveData<DataResult<ApartmentApply>>) {
        // Has the same shape as editApplyPrices below, calling a different endpoint; the updated
        // ApartmentApply is reported into callback.
        lanvinixService.submitApplyPrices(id, price, deposit)
                .setupDataResultResponse(schedulerProvider, callback)
    }

    override fun editApplyPrices(id: Long, price: Int, deposit: Int, callback: MutableLiveData<DataResult<ApartmentApply>>) {
        lanvinixService.editApplyPrices(id, price, deposit)
                .setupDataResultResponse(schedulerProvider, callback)
    }

    override fun saveLocalFileToDbSync(localFile: LocalFileItem) {
        persistenceDatabase.getLocalFileItemDao().insertOrReplace(localFile)
    }


    override fun saveLocalFileToDb(localFile: LocalFileItem, callback: MutableLiveData<LocalFileItem>?) {
        // The insert runs on the io scheduler, and callback gets the same item only after
        // insertOrReplace returns, so observers can treat the value as already stored. A null
        // callback makes the save fire-and-forget.
        Observable.just(localFile)
                .subscribeOn(schedulerProvider.io())
                .subscribe({
                    persistenceDatabase.getLocalFileItemDao().insertOrReplace(localFile)
                    callback?.postValue(localFile)
                })
    }

    override fun getLocalFileByIdAndStatusFromDbSync(applySessionId: String, itemStatus: LocalFileItemStatus): LocalFileItem? {
        // Returns null when no row matches both the session id and the status, so callers must
        // handle the absent case.
        return persistenceDatabase.getLocalFileItemDao().getFileByIdAndStatus(applySessionId, itemStatus)
    }

    override fun getLocalFileDataFromDb(id: String): LiveData<LocalFileItem> {
        // Reads go through the returned LiveData, so no io-thread wrapper is needed here, unlike
        // the write methods.
        return persistenceDatabase.getLocalFileItemDao().getDistinctFileData(id)
    }

    override fun removeLocalFileFromDbSync(localFile: LocalFileItem) {
        persistenceDatabase.getLocalFileItemDao().delete(localFile)
    }


    override fun saveApplyFileToDbSync(applyFile: ApplyFile) {
        persistenceDatabase.getApplyFileDao().insertOrReplace(applyFile)
    }

    override fun getFilesDataByApplySessionId(applySessionId: String, itemStatus: LocalFileItemStatus): LiveData<List<LocalFileItem>> {
        // itemStatus is forwarded unchanged as the status argument of the DAO query.
        return persistenceDatabase.getLocalFileItemDao().getFilesDataByApplyIdAndExcludeStatus(applySessionId, itemStatus)
    }

    override fun removeApplyFileSync(applyFileId: Long): Call<Any> {
        // Returns an unexecuted Retrofit Call; the caller decides whether to execute() or
        // enqueue() it and must handle the response itself.
        return lanvinixService.deleteApplyFileSync(applyFileId)
    }

    override fun submitApplyFileSync(filePath: String): Call<Response<ApplyFile>>? {
        val mimeType = FileUtil.getMimeType(filePath)
        val contentType = MediaType.parse(mimeType ?: filePath)
        val fileToSend = File(filePath)
        val requestFile = RequestBody.create(contentType, fileToSend)
        // Sends one multipart part named proofIncomeFile. Its filename is the last path segment,
        // so /data/files/payslip.pdf is sent as payslip.pdf, and its body is read from the file on
        // disk.
        val body = MultipartBody.Part.createFormData("proofIncomeFile", fileToSend.getName(), requestFile)
        return lanvinixService.submitApplyFileSync(body)
    }

    override fun removeAllLocalFilesFrom(applySessionId: String, callback: MutableLiveData<Boolean>?) {
        Observable.just(applySessionId)
                .subscribeOn(schedulerProvider.io())
                .subscribe {
                    // Passes the DELETED status to updateAll for the whole session on the io
                    // scheduler, then posts true to callback when one is given.
                    persistenceDatabase.getLocalFileItemDao().updateAll(applySessionId, LocalFileItemStatus.DELETED)
                    callback?.postValue(true)
                }
    }

    override fun updateLocalFileStatusInDb(id: String, itemStatus: LocalFileItemStatus, callback: MutableLiveData<Boolean>) {
        Observable.just(id)
                .subscribeOn(schedulerProvider.io())
                .subscribe {
                    // Unlike the other async writes, callback is non-null here and is posted true
                    // once updateFile returns.
                    persistenceDatabase.getLocalFileItemDao().updateFile(id, itemStatus)
                    callback.postValue(true)
                }
    }


    override fun createApplicant(applyId: Long, moveInTime: Long, moveInTerm: String, apply: CreateApplicant): Single<Any> {
        // Three requests run strictly in sequence: confirm the move-in, create the applicant from
        // the serialized CreateApplicant, then submit that applicant by its id. Each flatMap
        // starts only after the previous Single succeeds. A failure at any step skips the
        // remaining steps and surfaces as the error of the returned Single.
        return lanvinixService.confirmMoveIn(applyId, moveInTime, moveInTerm)
                .setupAsAny(schedulerProvider)
                .flatMap {
                    lanvinixService.createApplicant(apply.toRequestBody())
                            .setupResponse(schedulerProvider = schedulerProvider)
                }
                .flatMap { applicant ->
                    lanvinixService.submitApplicant(applicant.id.safe()).setupResponse(schedulerProvider = schedulerProvider)
                }
    }

    override fun getApplyById(id: Long, callback: MutableLiveData<DataResult<ApartmentApply>>) {
        lanvinixService.getApply(id).setupDataResultResponse(schedulerProvider, callback)
    }

    /**
     * This overload returns a Single for chaining, while the overload above pushes the same
     * request's result into LiveData.
     */
    override fun getApplyById(id: Long): Single<ApartmentApply> {
        return lanvinixService.getApply(id).setupResponse(schedulerProvider = schedulerProvider)
    }

    override fun submitMaintenance(apartmentId: Long, applyId: Long, description: String, priority: Int, callback: MutableLiveData<DataResult<Any>>) {
        // The result type is Any, so callers get only the outcome status and no body.
        lanvinixService.submitMaintenance(apartmentId, applyId, description, priority)
                .setupAnyDataResult(schedulerProvider, callback)
    }

    /**
     * Sets LOADING first, then watches the same LiveData for the outcome of deleteApply below.
     * observeForever must be called on the main thread.
     */
    override fun deleteApplyById(id: Long, callback: MutableLiveData<DataResult<Any>>) {
        // This must happen before observeForever. The new observer is handed this LOADING value at
        // once and ignores it, so it stays attached until the real result arrives.
        callback.value = DataResult.loading()

        callback.observeForever(object : Observer<DataResult<Any>?> {
            override fun onChanged(t: DataResult<Any>?) {
                // On SUCCESS, the local sync record with the same id is loaded on the io scheduler
                // and saved again with deleted = true. If no record exists, the let skips the
                // update.
                if (t?.responseStatus ?: null == ResponseStatus.SUCCESS) {
                    Observable.just(id)
                            .subscribeOn(schedulerProvider.io())
                            .subscribe {
                                with(persistenceDatabase.getApplySyncDao().getById(it)) {
                                    this?.let { apartmentApply ->
                                        apartmentApply.deleted = true
                                        persistenceDatabase.getApplySyncDao().insertOrReplace(apartmentApply)
                                    }
                                }
                            }
                }

                // Any value other than LOADING, including ERROR or null, detaches the observer, so
                // it handles exactly one outcome. Later values posted to callback do not trigger
                // the local update again.
                if (t?.responseStatus ?: null != ResponseStatus.LOADING) {
                    callback.removeObserver(this)
                }
            }
        })

        // The request starts only after the observer is attached, so its result cannot be posted
        // before it is being watched.
        lanvinixService.deleteApply(id).setupAnyDataResult(schedulerProvider, callback)
    }

    @SuppressLint("CheckResult")
    override fun getRental(rentalId: Long, rentalResult: MutableLiveData<DataResult<ApartmentApply>>) {
        // LOADING is set with value rather than postValue, so this method is expected to be called
        // on the main thread.
        rentalResult.value = DataResult.loading()

        lanvinixService.getRental(rentalId, "NewAmenitiesFormat")
                .setupResponse(schedulerProvider)
                .subscribe(Consumer<ApartmentApplyContainer> {
                    // Success requires a non-null apartmentApply inside the container. A null
                    // field becomes DataResult.error() with no cause, while a failed request
                    // passes its throwable to DataResult.error(it).
                    it.apartmentApply?.let {
                        rentalResult.value = DataResult.success(it)
                    } ?: rentalResult.apply { value = DataResult.error() }
                }, Consumer {
                    rentalResult.value = DataResult.error(it)
                })
    }

    override fun getRentalContracts(rentalId: Long, rentalResult: MutableLiveData<DataResult<PaginatedItems<ApplyContract>>>) {
        // Contracts arrive as a paginated list wrapped in DataResult, using the same callback
        // pattern as the other LiveData methods.
        lanvinixService.getRentalContracts(rentalId)
                .setupDataResultResponse(schedulerProvider, rentalResult)
    }

    override fun getContractSignatures(contractId: Long, signatureResult: MutableLiveData<DataResult<List<ContractSignature>>>) {
        lanvinixService.getContractSignatures(contractId).setupDataResultResponse(schedulerProvider, signatureResult)
    }

    override fun downloadDocumentSync(id: Long): Call<ResponseBody> {
        // Like downloadContractSync, this returns the raw Call so the caller can stream the
        // ResponseBody to storage itself.
        return lanvinixService.downloadDocument(id)
    }

    override fun downloadContractSync(id: Long): Call<ResponseBody> {
        return lanvinixService.downloadContract(id);
    }

    override fun sendInviteToLandLord(rentalId: Long, inviteResult: MutableLiveData<DataResult<Any>>) {
        // rentalId is sent as the named id argument, and only the outcome is reported to
        // inviteResult.
        lanvinixService.sendInviteToLandLord(id = rentalId)
                .setupAnyDataResult(schedulerProvider, inviteResult)
    }

    @SuppressLint("CheckResult")
    override fun saveApplyInfoToDb(applyInfoEmploymentHolder: ApplyInfoEmploymentHolder) {
        // All six rows are written in one io-thread block, each overwriting the earlier value
        // under its fixed key. The employment type is stored through toString, while the other
        // fields store the current value of their LiveData.
        Observable.just(persistenceDatabase.getKeyValueDao())
                .subscribeOn(schedulerProvider.io())
                .subscribe({
                    with(it) {

                        insertOrReplace(KeyValue(Key.APPLY_INFO_TYPE, applyInfoEmploymentHolder.employmentType.value.toString()))

                        insertOrReplace(KeyValue(Key.APPLY_INFO_EMPLOYER, applyInfoEmploymentHolder.employerValue.value))

                        insertOrReplace(KeyValue(Key.APPLY_INFO_TITLE, applyInfoEmploymentHolder.titleValue.value))

                        insertOrReplace(KeyValue(Key.APPLY_INFO_INCOME, applyInfoEmploymentHolder.incomeValue.value))

                        insertOrReplace(KeyValue(Key.APPLY_INFO_SOURCE, applyInfoEmploymentHolder.sourceValue.value))

                        insertOrReplace(KeyValue(Key.APPLY_INFO_UNIVERSITY, applyInfoEmploymentHolder.universityValue.value))
                    }
                })
    }

    @SuppressLint("CheckResult")
    override fun loadApplyInfoFromDb(holder: ApplyInfoEmploymentHolder) {
        val keyValueDao = persistenceDatabase.getKeyValueDao()

        Observable.just(persistenceDatabase.getKeyValueDao())
                .subscribeOn(schedulerProvider.io())
                .subscribe({
                    // Each lookup posts the stored value, or null when the key was never saved, so
                    // a first-time user gets null defaults. postValue is required because this
                    // block runs on the io scheduler.
                    holder.employmentDefaultType.postValue(keyValueDao.findByKey(Key.APPLY_INFO_TYPE)?.value)

                    holder.employerDefaultValue.postValue(keyValueDao.findByKey(Key.APPLY_INFO_EMPLOYER)?.value)

                    holder.titleDefaultValue.postValue(keyValueDao.findByKey(Key.APPLY_INFO_TITLE)?.value)

                    holder.incomeDefaultValue.postValue(keyValueDao.findByKey(Key.APPLY_INFO_INCOME)?.value)

                    holder.sourceDefaultValue.postValue(keyValueDao.findByKey(Key.APPLY_INFO_SOURCE)?.value)

                    holder.universityDefaultValue.postValue(keyValueDao.findByKey(Key.APPLY_INFO_UNIVERSITY)?.value)
                })
    }

    override fun submitApplyAgent(id: Long, request: ApplyAgentRequest, callback: MutableLiveData<DataResult<Any>>) {
        // The agent request is serialized with toRequestBody before it is sent, and the response
        // is reported into callback.
        lanvinixService.submitApplyAgent(id, request.toRequestBody())
                .setupDataResultResponse(schedulerProvider, callback)
    }

    override fun getApartmentAppliers(id: Long, page: Int): Single<PaginatedItems<LandlordApartmentApply>> {
        // This is the landlord-side list of applicants, paged by page number like
        // getApartmentCompetitors.
        return lanvinixService.getApartmentAppliers(id, page)
                .setupResponse(schedulerProvider = schedulerProvider)
    }

    override fun declineApply(id: Long, reason: String?, callback: MutableLiveData<DataResult<ApartmentApply>>) {
        // reason may be null and is forwarded as is.
        lanvinixService.declineApply(id, reason)
                .setupDataResultResponse(schedulerProvider, callback)
    }

    override fun acceptApply(applyId: Long, callback: MutableLiveData<DataResult<ApartmentApplyContainer>>) {
        // The accept result is reported as the full ApartmentApplyContainer, not just the
        // ApartmentApply that declineApply returns.
        lanvinixService.acceptApply(applyId)
                .setupDataResultResponse(schedulerProvider, callback)
    }



}
