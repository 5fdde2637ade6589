/*
 * Holds the submission state for the maintenance screen. Its repository is injected from the App
 * component when the view model is constructed. sendRequest passes the request fields and the
 * shared callback LiveData to the repository. The repository reports progress and results through
 * that LiveData, and the same instance is returned on every call.
 */
package com.lanvinix.android.screens.apply.maintenance

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData

import com.lanvinix.android.App
import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.model.support.DataResult

import javax.inject.Inject

class MaintenanceViewModel(application: Application) : AndroidViewModel(application) {
	@Inject
	lateinit var applyRepository: ApartmentApplyRepository

	/**
	 * Injection runs during construction, so applyRepository is set before sendRequest can use it;
	 * this requires the Application to be an App.
	 */
	init {
		(getApplication() as App).applicationComponent.inject(this)
	}

	/**
	 * A single LiveData is reused for every request, so each call returns this same object.
	 */
	val callback = MutableLiveData<DataResult<Any>>()

	fun sendRequest(apartmentId: Long,
	                applyId: Long,
	                description: String,
	                priority: Int
	): MutableLiveData<DataResult<Any>> {
		applyRepository.submitMaintenance(apartmentId, applyId, description, priority, callback)
		return callback
	}
}
