/*
 * Shows a form for filing a maintenance request for the apartment and apply ids passed in through
 * newInstance. If either id is missing, it closes the host activity. The user picks a priority in
 * the spinner, which is stored in priority, and types a description. The action button checks that
 * the description is not empty, then calls MaintenanceViewModel.sendRequest and observes the
 * returned LiveData. On success the form is replaced by a RequestSentView; on error a snackbar is
 * shown. The click handler and the text-change listener share isInErrorState to switch the
 * description field between red and grey styling.
 */
package com.lanvinix.android.screens.apply.maintenance

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import com.crashlytics.android.Crashlytics
import com.lanvinix.android.R
import com.lanvinix.android.databinding.FragmentMaintenanceBinding
import com.lanvinix.android.extention.afterTextChanged
import com.lanvinix.android.extention.showDefaultErrorSnack
import com.lanvinix.android.interfaces.StatusBarHelper
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.widgets.RequestSentView

class MaintenanceFragment : Fragment(), StatusBarHelper {
	companion object {
		/**
		 * Keys written by newInstance and read back in onViewCreated; both must match.
		 */
		private const val ARGUMENT_APARTMENT_ID = "APARTMENT_ID"
		private const val ARGUMENT_APPLY_ID = "APPLY_ID"

		fun newInstance(apartmentId: Long, applyId: Long): MaintenanceFragment {

			return MaintenanceFragment().apply {
				arguments = Bundle().apply {
					putLong(ARGUMENT_APARTMENT_ID, apartmentId)
					putLong(ARGUMENT_APPLY_ID, applyId)
				}
			}
		}

	}

	private lateinit var binding: FragmentMaintenanceBinding
	/**
	 * Starts as LOW's value (1) and is replaced by the spinner listener; this number is sent to
	 * the view model unchanged.
	 */
	private var priority: Int = MaintenancePriorityItem.LOW.value
	/**
	 * Starts true so that the first edit also applies the grey hint and background; an empty
	 * submit sets it back to true.
	 */
	private var isInErrorState: Boolean = true

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_maintenance, container, false)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// getLong yields 0 for a missing key and the elvis covers null arguments, so 0 stands for
		// an absent id on both lines.
		val apartmentId = arguments?.getLong(ARGUMENT_APARTMENT_ID) ?: 0L
		val applyId = arguments?.getLong(ARGUMENT_APPLY_ID) ?: 0L
		if (apartmentId == 0L || applyId == 0L) {
			Crashlytics.logException(IllegalStateException("apartmentId and applyId can't be 0L"))
			activity?.finish()
			return
		}
		// Scoped to this fragment, so the same view model instance, and its callback LiveData,
		// survive configuration changes.
		val viewModel = ViewModelProviders.of(this).get(MaintenanceViewModel::class.java)
		val maintenanceSpinnerAdapter =
				MaintenanceSpinnerAdapter(requireContext(), MaintenancePriorityItem.values().toList())

		val binding = binding

		with(binding) {
			actionButton.apply {
				showProgress(false)
				setOnClickListener {
					val description = descriptionView.text.toString()
					// An empty description sends nothing and marks the field red until the next
					// edit.
					if (description.isEmpty()) {
						isInErrorState = true
						descriptionView.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.red))
						descriptionView.setBackgroundResource(R.drawable.text_field_background_error)
					} else {
						showProgress(true)
						// The observer is tied to this fragment's lifecycle, so updates stop after
						// the fragment is destroyed.
						viewModel.sendRequest(apartmentId, applyId, description, priority)
								.observe(this@MaintenanceFragment, Observer {
									// The progress indicator is shown only while the status is
									// LOADING; a null result also hides it.
									showProgress(it?.responseStatus == ResponseStatus.LOADING)
									// On success the title, scrolling form and close button are
									// hidden, and the done view's button goes back.
									if (it?.responseStatus == ResponseStatus.SUCCESS) {
										getView()!!.findViewById<AppCompatTextView>(R.id.tvMaintenanceTitle).visibility = View.GONE
										getView()!!.findViewById<NestedScrollView>(R.id.nsvMaintenance).visibility = View.GONE
										getView()!!.findViewById<FloatingActionButton>(R.id.closeButton).hide()
										(getView()!!.findViewById<View>(R.id.doneContainer) as RequestSentView).apply {
											setTitle(R.string.apply_detail_maintenance_success)
											setDoneListener(View.OnClickListener {
												requireActivity().onBackPressed()
											})
											show()
										}
									} else if (it?.responseStatus == ResponseStatus.ERROR) {
										activity?.let { it.showDefaultErrorSnack() }
									}
								})
					}
				}
			}
			// Any edit after an error restores the grey hint and background, then clears the flag
			// so later edits skip the restyle.
			descriptionView.afterTextChanged {
				if (isInErrorState) {
					descriptionView.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.grey_text))
					descriptionView.setBackgroundResource(R.drawable.grey_bottom_divider_background)
				}
				isInErrorState = false
			}

			closeButton?.setOnClickListener {
				activity?.onBackPressed()
			}

			prioritySpinnerView.apply {
				adapter = maintenanceSpinnerAdapter
			}
			// The adapter lists the enum in declaration order, so position 0 is HIGH (3), 1 is
			// MEDIUM (2) and 2 is LOW (1).
			prioritySpinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

				override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
					// A null item gives 0, which lies outside the 1 to 3 range the enum uses.
					priority = maintenanceSpinnerAdapter.getItem(position)?.value ?: 0
				}

				override fun onNothingSelected(parent: AdapterView<*>?) {

				}
			}
		}
	}

	/**
	 * Supplies the status bar colour and dark icons through StatusBarHelper.
	 */
	override fun getStatusBarColor() = R.color.grey_background_auth

	override fun isStatusBarIconsWhite() = false

}
