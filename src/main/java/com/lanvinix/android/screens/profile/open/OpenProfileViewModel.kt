/*
 * Holds an open profile: the user, the result of reporting them, and their apartment listings
 * fetched ten per page. Each request hands one of the LiveData fields to a repository, which posts
 * the outcome there for the screen to observe. The first page of listings is requested as soon as
 * the view model is built, while loading and reporting the user wait for the screen to call them.
 */
package com.lanvinix.android.screens.profile.open

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData

import com.lanvinix.android.App
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.data.repository.impl.ApartmentRepository
import com.lanvinix.android.model.api.apartment.Apartment
import com.lanvinix.android.model.api.general.User
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.model.support.DataResult

import javax.inject.Inject

class OpenProfileViewModel(application: Application, val userId: Long) : AndroidViewModel(application) {

    companion object {
        const val ITEMS_PER_PAGE = 10
    }

    @Inject
    lateinit var apartmentRepository: ApartmentRepository

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var config: Config

    val userResult: MutableLiveData<DataResult<User>>
    val reportResult: MutableLiveData<DataResult<Any>>
    val apartmentsResult: MutableLiveData<DataResult<PaginatedItems<Apartment>>>

    /**
     * Every listing of the pages loaded so far, and the last of those pages, so that a recreated
     * screen shows them all again.
     */
    val apartments = mutableListOf<Apartment>()
    /**
     * Starts at 0 and is not changed anywhere inside this class.
     */
    var loadedPage = 0


    init {
        userResult = MutableLiveData()
        reportResult = MutableLiveData()
        apartmentsResult = MutableLiveData()

        (getApplication() as App).applicationComponent.inject(this)

        // Must run after injection because it uses apartmentRepository; page numbers start at 1.
        loadApartments(1)
    }


    fun loadUser() {
        authRepository.getUser(userId, userResult)
    }

    fun reportUser() {
        authRepository.reportUser(userId, reportResult)
    }

    fun loadApartments(page: Int) {
        apartmentRepository.getApartmentByUser(userId, page, ITEMS_PER_PAGE, apartmentsResult)
    }
}
