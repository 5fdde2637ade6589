/*
 * Shows a date picker dialog that starts on a timestamp passed in through the fragment arguments
 * and can be limited by optional min and max timestamps. Each change in the picker updates
 * `selectedTimestamp`. The positive button sends that value to the target fragment's
 * `onActivityResult` under `ARGUMENT_DEFAULT_TIMESTAMP`, then dismisses. A caller must build the
 * fragment with `newInstance` and set a target fragment before showing it, or the positive button
 * only logs an error.
 */
package com.lanvinix.android.screens.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import com.lanvinix.android.R
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class DatePickerFragment : DialogFragment(), DatePicker.OnDateChangedListener {

    /**
     * Epoch millis that the positive button returns; it is replaced first by the passed-in
     * default, then by each picker change.
     */
    private var selectedTimestamp: Long? = 0L

    companion object {
        const val ARGUMENT_DEFAULT_TIMESTAMP = "DEFAULT_TIMESTAMP"
        const val ARGUMENT_MIN_TIMESTAMP = "MIN_TIMESTAMP"
        const val ARGUMENT_MAX_TIMESTAMP = "MAX_TIMESTAMP"

        /**
         * A min or max of 0 means no bound, because `onViewCreated` only applies values greater
         * than 0.
         */
        fun newInstance(
            defaultTimeStamp: Long,
            minTimeStamp: Long = 0L,
            maxTimeStamp: Long = 0L
        ): DatePickerFragment {
            val args = Bundle()
            args.putLong(ARGUMENT_DEFAULT_TIMESTAMP, defaultTimeStamp)
            args.putLong(ARGUMENT_MIN_TIMESTAMP, minTimeStamp)
            args.putLong(ARGUMENT_MAX_TIMESTAMP, maxTimeStamp)
            val fragment = DatePickerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogDatePickerStyle)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_date_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `getLong` falls back to 0 for a missing key, so these are null only when the fragment
        // has no arguments at all; the picker is then left uninitialised and 0 is returned.
        val passedInTimeStamp: Long? = arguments?.getLong(ARGUMENT_DEFAULT_TIMESTAMP, 0L)
        val minTimeStamp: Long? = arguments?.getLong(ARGUMENT_MIN_TIMESTAMP, 0L)
        val maxTimeStamp: Long? = arguments?.getLong(ARGUMENT_MAX_TIMESTAMP, 0L)
        if (passedInTimeStamp != null) {
            val calendar = GregorianCalendar.getInstance()
            calendar.time = Date(passedInTimeStamp)
            // `Calendar.MONTH` is zero-based (March is 2), which matches what `DatePicker.init`
            // expects, so it is passed through unchanged.
            val month = calendar.get(Calendar.MONTH)
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            val year = calendar.get(Calendar.YEAR)
            // Sets start range if given one
            if (minTimeStamp != null && minTimeStamp > 0L) {
                view.findViewById<DatePicker>(R.id.datePicker).minDate = minTimeStamp
            }
            // Sets end time range if given one
            if (maxTimeStamp != null && maxTimeStamp > 0L) {

                view.findViewById<DatePicker>(R.id.datePicker).maxDate = maxTimeStamp
            }
            // Init date picker
            view.findViewById<DatePicker>(R.id.datePicker).init(year, month, dayOfMonth, this)
            // Set explicitly so that confirming without touching the picker returns the passed-in
            // value.
            selectedTimestamp = passedInTimeStamp
        }
        view.findViewById<TextView>(R.id.positiveBtn).setOnClickListener {
            if (targetFragment == null) {
                Timber.e("Profile fragment was null")
            } else {
                // The result goes straight to the target's `onActivityResult`, using the request
                // code given with `setTargetFragment`.
                targetFragment?.onActivityResult(targetRequestCode,
                    Activity.RESULT_OK,
                    Intent().putExtra(ARGUMENT_DEFAULT_TIMESTAMP, selectedTimestamp))
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.negativeBtn).setOnClickListener {
            dismiss()
        }
    }

    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = GregorianCalendar.getInstance()
        // `set(year, month, day)` leaves the time-of-day fields from `getInstance()`, so the
        // result carries the current hour and minute, not midnight.
        calendar.set(year, monthOfYear, dayOfMonth)
        selectedTimestamp = calendar.timeInMillis
    }
}
