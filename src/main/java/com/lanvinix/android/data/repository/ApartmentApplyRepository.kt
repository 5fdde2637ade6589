/*
 * Declares the data operations for apartment rental applications. It reads, accepts, declines and
 * prices applications, loads rental contracts and their signatures, and moves application files to
 * and from the server. It also keeps local file records and form data in a database. Results come
 * back in three ways: through a passed MutableLiveData of DataResult, as an RxJava Single the
 * caller subscribes to, or, for methods ending in Sync, directly or as a Retrofit Call that the
 * caller still has to execute. Local file records are grouped by an apply session id and filtered
 * by LocalFileItemStatus.
 */
package com.lanvinix.android.data.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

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
import com.lanvinix.android.screens.apply.info.ApplyInfoEmploymentHolder

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Call

interface ApartmentApplyRepository {

  /**
   * Callback form of the lookup; the overload below returns an ApartmentApply as a Single instead.
   */
  fun getApplyById(id: Long, callback: MutableLiveData<DataResult<ApartmentApply>>)

  fun getApplyById(id: Long): Single<ApartmentApply>

  fun getRental(rentalId: Long, rentalResult: MutableLiveData<DataResult<ApartmentApply>>)

  fun getRentalContracts(rentalId: Long,
                         rentalResult: MutableLiveData<DataResult<PaginatedItems<ApplyContract>>>)

  fun getContractSignatures(contractId: Long,
                            signatureResult: MutableLiveData<DataResult<List<ContractSignature>>>)

  fun deleteApplyById(id: Long, callback: MutableLiveData<DataResult<Any>>)

  fun acceptApply(applyId: Long, callback: MutableLiveData<DataResult<ApartmentApplyContainer>>)

  fun declineApply(id: Long, reason: String?, callback: MutableLiveData<DataResult<ApartmentApply>>)

  fun submitApplyPrices(id: Long, price: Int, deposit: Int,
                        callback: MutableLiveData<DataResult<ApartmentApply>>)

  fun editApplyPrices(id: Long, price: Int, deposit: Int,
                      callback: MutableLiveData<DataResult<ApartmentApply>>)

  fun saveApplyInfoToDb(applyInfoEmploymentHolder: ApplyInfoEmploymentHolder)

  fun submitApplyAgent(id: Long, request: ApplyAgentRequest,
                       callback: MutableLiveData<DataResult<Any>>)

  /**
   * The Call is nullable, so callers must check for null before executing or enqueueing it.
   */
  fun submitApplyFileSync(filePath: String): Call<Response<ApplyFile>>?

  fun removeApplyFileSync(applyFileId: Long): Call<Any>

  fun getFilesDataByApplySessionId(applySessionId: String, itemStatus: LocalFileItemStatus): LiveData<List<LocalFileItem>>

  fun getLocalFileDataFromDb(id: String): LiveData<LocalFileItem>

  fun updateLocalFileStatusInDb(id: String, itemStatus: LocalFileItemStatus, callback: MutableLiveData<Boolean>)

  /**
   * Despite the method name, the lookup key is the apply session id plus status, and the result is
   * nullable, so callers must handle the no-match case.
   */
  fun getLocalFileByIdAndStatusFromDbSync(applySessionId: String, itemStatus: LocalFileItemStatus): LocalFileItem?

  fun saveLocalFileToDb(localFile: LocalFileItem, callback: MutableLiveData<LocalFileItem>? = null)

  fun saveLocalFileToDbSync(localFile: LocalFileItem)

  /**
   * The callback defaults to null, so callers that do not need to know when removal finishes can
   * omit it.
   */
  fun removeAllLocalFilesFrom(applySessionId: String, callback: MutableLiveData<Boolean>? = null)

  fun removeLocalFileFromDbSync(localFile: LocalFileItem)

  fun loadApplyInfoFromDb(holder: ApplyInfoEmploymentHolder)

  /**
   * Returns the raw ResponseBody so the caller can read the document bytes; as with any Retrofit
   * Call, no request is sent until the Call is executed or enqueued.
   */
  fun downloadDocumentSync(id: Long): Call<ResponseBody>

  fun downloadContractSync(id: Long): Call<ResponseBody>

  fun saveApplyFileToDbSync(applyFile: ApplyFile)

  /**
   * Takes a page number and yields PaginatedItems; the competitor query below pages the same way.
   */
  fun getApartmentAppliers(id: Long, page: Int): Single<PaginatedItems<LandlordApartmentApply>>

  fun getApartmentCompetitors(id: Long, page: Int): Single<PaginatedItems<CompetitorItem>>

  fun getApplyInfo(id: Long, callback: MutableLiveData<DataResult<ApartmentStats>>)

  fun sendInviteToLandLord(rentalId: Long, inviteResult: MutableLiveData<DataResult<Any>>)

  fun submitMaintenance(apartmentId: Long, applyId: Long, description: String, priority: Int,
                        callback: MutableLiveData<DataResult<Any>>)

  /**
   * Yields Single<Any>, so subscribers learn only whether creation succeeded or failed, not a
   * created object.
   */
  fun createApplicant(applyId: Long, moveInTime: Long, moveInTerm: String,
                      apply: CreateApplicant): Single<Any>
}
