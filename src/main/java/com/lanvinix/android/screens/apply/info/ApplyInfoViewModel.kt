/*
 * Holds the state of one rental application form and submits it. The constructor seeds a move-in
 * date and term, and loadProfile mirrors the stored profile into LiveData fields. The optional
 * sections (rental history, roommates, references, pets) are lists of holders built by the add
 * methods, and attached documents are rows in the repository keyed by the apply session id.
 * submitApply validates every section, builds a CreateApplicant request and sends it. Server field
 * errors are routed back to the holder at the matching list position. loadProfile must run before
 * onCleared, because onCleared reads the lateinit profile.
 */
package com.lanvinix.android.screens.apply.info

import android.annotation.SuppressLint
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.lanvinix.android.App
import com.lanvinix.android.R
import com.lanvinix.android.data.analytic.AnalyticManager
import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.data.repository.impl.ApartmentRepository
import com.lanvinix.android.data.repository.impl.StatisticRepository
import com.lanvinix.android.extention.addOneDay
import com.lanvinix.android.extention.asApplySubmitForm
import com.lanvinix.android.extention.toDateStr
import com.lanvinix.android.extention.toTimeStamp
import com.lanvinix.android.model.api.CountrySettings
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.apply.ApplyEmploymentType
import com.lanvinix.android.model.api.apply.ApplySubmitForm
import com.lanvinix.android.model.api.apply.ApplySubmitForm.Section
import com.lanvinix.android.model.api.apply.ApplySubmitForm.SingleValue
import com.lanvinix.android.model.api.apply.CreateApplicant
import com.lanvinix.android.model.api.apply.LocalFileItem
import com.lanvinix.android.model.api.apply.LocalFileItemStatus
import com.lanvinix.android.model.api.apply.TermOfRent
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.api.support.Response
import com.lanvinix.android.model.support.DatePattern
import com.lanvinix.android.model.support.Validator
import io.reactivex.disposables.Disposable
import java.util.GregorianCalendar
import java.util.UUID
import javax.inject.Inject
import kotlin.reflect.KFunction5
import retrofit2.HttpException
import timber.log.Timber

class ApplyInfoViewModel(val app: Application,
                         private val applySessionId: String,
                         val apartmentId: Long,
                         val currency: String
) : AndroidViewModel(app) {

    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var repository: ApartmentApplyRepository
    @Inject lateinit var analyticManager: AnalyticManager
    @Inject lateinit var statisticRepository: StatisticRepository
    @Inject lateinit var apartmentRepository: ApartmentRepository

    /**
     * countrySettings is passed to new pet holders and to fillPets. bid and depositBid are only
     * forwarded to analytics, and applyId (0 until set) identifies both the create request and the
     * follow-up getApplyById lookup.
     */
    var countrySettings: CountrySettings? = null
    var detailApartment: DetailApartment? = null
    var bid: Int? = null
    var depositBid: Int? = null
    var applyId = 0L

    /**
     * True from the start of a submit request until it succeeds or fails.
     */
    val isInProgress = MutableLiveData<Boolean>()
    val allSubmitSuccessful = MutableLiveData<Boolean>()

    private var creationDisposable: Disposable? = null

    val moveInDate = MutableLiveData<String>()
    val moveInTerm = MutableLiveData<String>()
    val fullName = MutableLiveData<String>()
    val dateOfBirth = MutableLiveData<String>()
    val showDateOfBirth = MutableLiveData<Boolean>()
    val phone = MutableLiveData<String>()
    val email = MutableLiveData<String>()

    val documentIsEnabled = MutableLiveData<Boolean>()
    val rentalIsEnabled = MutableLiveData<Boolean>()
    val referenceIsEnabled = MutableLiveData<Boolean>()
    val roommateIsEnabled = MutableLiveData<Boolean>()
    val petIsEnabled = MutableLiveData<Boolean>()
    val noteIsEnabled = MutableLiveData<Boolean>()

    val noteError = MutableLiveData<Boolean>()
    val documentsError = MutableLiveData<Boolean>()

    val snackError = MutableLiveData<String>()

    /**
     * Assigned only by loadProfile; onCleared reads it, so calling onCleared first would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var profile: LiveData<Profile>


    val applyInfoEmploymentHolder by lazy {
        ApplyInfoEmploymentHolder(app, repository, currency)
    }
    /**
     * List order matters: server errors for these sections refer to a holder by its index in the
     * list, so removing a holder shifts the index of every holder after it.
     */
    private val rentalList: ArrayList<ApplyInfoRentalHistoryHolder> = ArrayList()
    private val roommateList: ArrayList<ApplyInfoRoommateHolder> = ArrayList()
    private val referenceList: ArrayList<ApplyInfoReferenceHolder> = ArrayList()
    private val petList: ArrayList<ApplyPetHolder> = ArrayList()

    val requestFileAdding = MutableLiveData<Boolean>()
    val requestFileMenu = MutableLiveData<LocalFileItem>()

    /**
     * Built on first access from the repository query for this session, with the DELETED status
     * passed in. The validation and submit code read its current value directly, which is null
     * until the LiveData has delivered something.
     */
    val documentList: LiveData<List<LocalFileItem>> by lazy {
        repository.getFilesDataByApplySessionId(applySessionId, LocalFileItemStatus.DELETED)
    }

    /**
     * Remembers the LiveData of the newest file-menu request, so an older callback does not clear
     * a newer one.
     */
    private var requestFileTempObserver: LiveData<LocalFileItem>? = null


    init {
        getApplication<App>().applicationComponent.inject(this)
        val calendar = GregorianCalendar.getInstance()
        // The default move-in date is tomorrow (current time plus one day), formatted with the
        // DATE pattern, and the default term is half a year.
        moveInDate.postValue(calendar.timeInMillis.addOneDay().toDateStr(DatePattern.DATE))
        moveInTerm.postValue(TermOfRent.HALF_YEAR.api)
    }


    /**
     * A null profile is ignored. A missing birthday hides the date-of-birth field instead of
     * showing an empty one.
     */
    private val profileObserver = Observer<Profile> { profile ->
        if (profile != null) {
            fullName.value = app.getString(R.string.full_name_holder, profile.nameFirst, profile.nameLast)


            if (profile.birthday == null) {
                showDateOfBirth.value = false
            } else {
                showDateOfBirth.value = true
                dateOfBirth.value = profile.birthday.toDateStr(DatePattern.DATE)
            }
            phone.value = Validator.formatPhone(profile.phone.toString())
            email.value = profile.username
        }
    }

    fun loadProfile() {
        profile = authRepository.getLocalProfile()
        // observeForever is not tied to any lifecycle, which is why onCleared removes this
        // observer explicitly.
        profile.observeForever(profileObserver)
    }


    fun requestFileAdding() {
        requestFileAdding.value = true
    }

    /**
     * Clears the documents error, stores a new row with a random UUID id in LOADING status, and
     * returns the repository LiveData for that id so the caller can follow the row's status.
     */
    fun addFile(fileName: String?, path: String): LiveData<LocalFileItem> {
        documentsError.value = false

        val fileItem = LocalFileItem()
        val id = UUID.randomUUID().toString()
        fileItem.id = id
        fileItem.localPath = path
        fileItem.applySessionId = applySessionId
        fileItem.fileItemStatus = LocalFileItemStatus.LOADING
        fileItem.title = fileName
        repository.saveLocalFileToDb(fileItem, null)
        return repository.getLocalFileDataFromDb(id)
    }

    /**
     * A file is not erased here: its status is set to DELETED, and the outcome arrives through the
     * returned LiveData.
     */
    fun removeLocalFile(it: LocalFileItem): LiveData<Boolean> {
        val response = MutableLiveData<Boolean>()
        repository.updateLocalFileStatusInDb(it.id, LocalFileItemStatus.DELETED, response)
        return response
    }

    /**
     * Changes the given item's status to LOADING before saving it again; the saved item is
     * delivered through the returned LiveData.
     */
    fun retryUpload(it: LocalFileItem): LiveData<LocalFileItem> {
        val response = MutableLiveData<LocalFileItem>()
        it.fileItemStatus = LocalFileItemStatus.LOADING
        repository.saveLocalFileToDb(it, response)
        return response
    }

    /**
     * The new holder's position in rentalList is the index server errors use for it; the other add
     * methods follow the same rule for their own lists.
     */
    fun addRentalHistory(): ApplyInfoRentalHistoryHolder {
        val contact = ApplyInfoRentalHistoryHolder(app, currency)
        rentalList.add(contact)
        return contact
    }

    fun addRoommate(): ApplyInfoRoommateHolder {
        val contact = ApplyInfoRoommateHolder(app)
        roommateList.add(contact)
        return contact
    }

    fun addReference(): ApplyInfoReferenceHolder {
        val reference = ApplyInfoReferenceHolder(app)
        referenceList.add(reference)
        return reference
    }

    fun addPet(): ApplyPetHolder {
        val pet = ApplyPetHolder(app, countrySettings)
        petList.add(pet)
        return pet
    }

    /**
     * Null is ignored, and a holder of any other type is left alone; each known type is removed
     * from its own list.
     */
    fun removeComplementedValue(complemented: ApplyComplementedHolder?) {
        complemented?.apply {
            when (complemented) {
                is ApplyInfoReferenceHolder -> {
                    referenceList.remove(complemented)
                }

                is ApplyInfoRoommateHolder -> {
                    roommateList.remove(complemented)
                }

                is ApplyPetHolder -> {
                    petList.remove(complemented)
                }

                is ApplyInfoRentalHistoryHolder -> {
                    rentalList.remove(complemented)
                }
            }
        }
    }

    val notes = MutableLiveData<String>()
    @SuppressLint("CheckResult")
    fun submitApply(): Boolean {
        // Despite its name, invalid ends up true only when every check passes. Using and instead
        // of && runs every check, so each section shows its own errors. For example, if the rental
        // check fails, the notes check still runs and sets noteError.
        var invalid = true
        invalid = invalid and applyInfoEmploymentHolder.isValid(app)
        invalid = invalid and checkListHolderForErrors(rentalIsEnabled, rentalList)
        invalid = invalid and checkListHolderForErrors(referenceIsEnabled, referenceList)
        invalid = invalid and checkListHolderForErrors(roommateIsEnabled, roommateList)
        invalid = invalid and checkListHolderForErrors(petIsEnabled, petList)
        invalid = invalid and checkDocumentsIsValid()
        invalid = invalid and checkNotesIsValid()
        if (invalid) {
            isInProgress.value = true
            // The date string becomes milliseconds here and is divided by 1000 to send seconds.
            val millis = moveInDate.value.toTimeStamp()
            val term = moveInTerm.value ?: ""

            val applyRequest = CreateApplicant(applyId)
                    .fillInfo(applyInfoEmploymentHolder)
                    .fillRentalHistory(rentalList)
                    .fillRoommates(roommateList)
                    .fillReferences(referenceList)
                    .fillPets(petList, countrySettings)
                    .fillNotes(notes.value)
            // Files are attached only when the documents section is enabled.
            if (documentIsEnabled.value == true) {
                applyRequest.fillFiles(documentList.value)
            }
            creationDisposable = repository.createApplicant(applyId, millis / 1000, term, applyRequest)
                    .subscribe({
                        // Only a non-null result counts as success.
                        if (it != null) {
                            // The apartment statistic comes from a separate lookup; if it fails,
                            // the failure is only logged and the success state below is still set.
                            repository.getApplyById(applyId)
                                .subscribe({
                                    statisticRepository.logApplyApartment(it.detailApartment)
                                }, {
                                    Timber.e(it)
                                })
                            trackApplySuccess()
                            applyInfoEmploymentHolder.save()
                            allSubmitSuccessful.value = true
                            isInProgress.value = false
                        }
                    }, {
                        // Only HTTP errors have a body to parse; any other failure just goes to
                        // error tracking.
                        if (it is HttpException) {
                            val gson = GsonBuilder().asApplySubmitForm().create()
                            val errorBody = it.response().errorBody()?.string()
                            val type = object : TypeToken<Response<out ApplySubmitForm>>() {}.type
                            // An empty or malformed body gives a null response, and then no error
                            // is shown to the user.
                            val response = errorBody?.takeIf { it.isNotEmpty() }?.run {
                                try {
                                    gson.fromJson<Response<out ApplySubmitForm>>(this, type)
                                } catch (e: JsonParseException) {
                                    Timber.e(e)
                                    null
                                }
                            }
                            val body = response?.body
                            if (body != null) {
                                // When the form carries no per-field errors, the envelope's error
                                // message is shown in the snackbar instead.
                                if (body.listErrorData.isEmpty() && body.singleErrors.isEmpty()) {
                                    snackError.value = response.error?.message
                                } else {
                                    parseErrorFormData(body)
                                }
                            }
                        }
                        // Runs for every failure, whether or not the error body was parsed.
                        trackEmployerError()
                        isInProgress.value = false
                    })
        } else {
            // A local validation failure is tracked the same way, without sending any request.
            trackEmployerError()
        }
        // True means local validation passed and a request was sent, not that the server accepted
        // it.
        return invalid
    }

    /**
     * The documents section is invalid only when it is enabled and the list is known to be empty.
     * A null list counts as valid: null?.isEmpty() != true evaluates to true.
     */
    private fun checkDocumentsIsValid(): Boolean {
        var valid = true
        if (documentIsEnabled.value == true) {
            valid = documentList.value?.isEmpty() != true
        }
        documentsError.value = valid.not()
        return valid
    }

    /**
     * Each section key in listErrorData is mapped to the holder list for that section.
     * Single-value keys set the employment holder's error LiveData through a cast to
     * MutableLiveData; any other single key is ignored.
     */
    private fun parseErrorFormData(applySubmitForm: ApplySubmitForm?) {
        applySubmitForm?.apply {
            for (key in listErrorData.keys) {
                val fields = when (key) {
                    Section.REFERENCES -> referenceList
                    Section.ROOMMATES -> roommateList
                    Section.PETS -> petList
                    Section.RENTAL_HISTORY -> rentalList
                }
                fillErrors(applySubmitForm, key, fields)
            }
            for ((key, value) in singleErrors) {
                when (key) {
                    SingleValue.EMPLOYMENT_NAME -> (applyInfoEmploymentHolder.employerErrorMessage as MutableLiveData<String>).value = value
                    SingleValue.EMPLOYMENT_INCOME -> (applyInfoEmploymentHolder.incomeErrorMessage as MutableLiveData<String>).value = value
                    SingleValue.EMPLOYMENT_TITLE -> (applyInfoEmploymentHolder.titleErrorMessage as MutableLiveData<String>).value = value
                    SingleValue.EMPLOYMENT_SOURCE_INCOME -> (applyInfoEmploymentHolder.sourceErrorMessage as MutableLiveData<String>).value = value
                    else -> {}
                }
            }
        }
    }

    /**
     * The section's error data is read by position with keyAt and valueAt. Each key is a holder
     * index, and each of its field errors is passed to that holder's fillError. An index past the
     * end is skipped: with two holders, key 2 fails the check 2 > 2.
     */
    private fun fillErrors(applyForm: ApplySubmitForm, section: Section, fieldsList: List<ApplyComplementedHolder>) {
        applyForm.listErrorData[section]?.let {
            for (i in 0 until it.size()) {
                val key = it.keyAt(i)
                val value = it.valueAt(i)
                value?.let {
                    if (fieldsList.size > key) {
                        val holder = fieldsList[key]
                        for ((k, v) in it) {
                            holder.fillError(k, v)
                        }
                    }
                }
            }
        }
    }

    /**
     * A note is required only while the notes section is enabled, and an empty string counts as
     * missing. When the section is disabled, the error flag is cleared.
     */
    private fun checkNotesIsValid(): Boolean {
        val valid: Boolean
        if (noteIsEnabled.value == true) {
            valid = !notes.value.isNullOrEmpty()
            noteError.value = valid.not()
        } else {
            valid = true
            noteError.value = false
        }
        return valid
    }

    /**
     * In a disabled section, the holders' errors are cleared and the holders are removed from the
     * list, so re-enabling the section starts empty. A disabled section always returns true.
     */
    private fun <T : ApplyComplementedHolder> checkListHolderForErrors(checked: MutableLiveData<Boolean>, list: ArrayList<T>): Boolean {
        var valid = true
        if (checked.value == true) {
            for (h in list) {
                valid = valid and h.isValid(app)
            }
        } else {
            for (h in list) {
                h.clearErrors()
            }
            list.clear()
        }
        return valid
    }


    /**
     * A one-shot observer that forwards the first emission to requestFileMenu and then removes
     * itself.
     */
    fun requestFileMenu(localFileItem: LocalFileItem) {
        val fileData = repository.getLocalFileDataFromDb(localFileItem.id)
        requestFileTempObserver = fileData
        fileData.observeForever(object : Observer<LocalFileItem> {
            override fun onChanged(t: LocalFileItem?) {
                requestFileMenu.postValue(t)
                fileData.removeObserver(this)
                // Cleared only if no newer request has replaced this LiveData in the meantime.
                if (requestFileTempObserver === fileData) {
                    requestFileTempObserver = null
                }
            }
        })
    }

    /**
     * Disposing stops a pending submit from updating LiveData after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        creationDisposable?.dispose()
        profile.removeObserver(profileObserver)
    }

    /**
     * Removes every local file row for this apply session; the result arrives through the returned
     * LiveData.
     */
    fun clearLocalData(): MutableLiveData<Boolean> {
        val response = MutableLiveData<Boolean>()
        repository.removeAllLocalFilesFrom(applySessionId, response)
        return response
    }

    /**
     * Uses the cached detailApartment when present. Otherwise it fetches the apartment, caches it
     * and then logs. Fetch errors are swallowed, so that event is simply not logged. The function
     * receives this view model, the apartment, bid, depositBid and the step number.
     */
    @SuppressLint("CheckResult")
    private fun callTracking(step: Int, function: KFunction5<ApplyInfoViewModel, DetailApartment, Int?, Int?, Int, Unit>) {
        detailApartment?.let {
            function.invoke(this, it, bid, depositBid, step)
        } ?: run {
            apartmentRepository.getDetailApartment(apartmentId)
                .subscribe({
                    detailApartment = it
                    function.invoke(this, it, bid, depositBid, step)
                }, {
                    // tracking failures are ignored
                })
        }
    }

    fun trackApplyDetailView() {
        callTracking(4, analyticManager::logApplyDetailView)
    }

    private fun trackApplySuccess() {
        callTracking(6, analyticManager::logApplySuccess)
    }

    /**
     * Employer and title error events are logged only for EMPLOYED with a non-empty message, and
     * the university error only for STUDENT. The generic apply error is logged on every call.
     */
    private fun trackEmployerError() {
        if (applyInfoEmploymentHolder.employmentType.value == ApplyEmploymentType.EMPLOYED) {
            if (applyInfoEmploymentHolder.employerErrorMessage.value?.isNotEmpty() == true) {
                callTracking(6, analyticManager::logApplyEmployerError)
            }

            if (applyInfoEmploymentHolder.titleErrorMessage.value?.isNotEmpty() == true) {
                callTracking(6, analyticManager::logApplyEmployerTitleError)
            }
        }
        if (applyInfoEmploymentHolder.employmentType.value == ApplyEmploymentType.STUDENT) {
            if (applyInfoEmploymentHolder.universityErrorMessage.value?.isNotEmpty() == true) {
                callTracking(6, analyticManager::logApplyStudentError)
            }
        }
        callTracking(6, analyticManager::logApplyError)
    }
}
