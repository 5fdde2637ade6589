/*
 * Gives FiltersFragment the repository's filter selection as LiveData, with the repository
 * injected from the App component in init. STEP_COUNT sets how many steps the price bar has.
 */
package com.lanvinix.android.screens.search.filter

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.lanvinix.android.App
import com.lanvinix.android.data.repository.impl.SearchRepository
import javax.inject.Inject

class FiltersViewModel(application: Application) : AndroidViewModel(application) {

	@Inject
	lateinit var searchRepository: SearchRepository

	init {
		(getApplication() as App).applicationComponent.inject(this)
	}

	/**
	 * Each read returns the repository's own object, so every holder shares it.
	 */
	val filterSelection: MutableLiveData<FilterSelection>
		get() = searchRepository.filterSelection

	companion object {
		const val STEP_COUNT = 200
		const val RANGE_STEP = 25
	}
}
