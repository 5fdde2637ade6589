/*
 * Validates and formats user-entered sign-up data: email, names, phone, password, age, and
 * LiveData-backed form fields. Each validate method returns null when the input passes and
 * otherwise a localized message from string resources, so callers can show the result directly as
 * a field error. For phones, the input is first reduced to digits, then the first entry of
 * PhoneData.phoneMasks whose pattern matches is picked and handed to the input-mask library.
 * Formatting failures are logged to Timber and Crashlytics, and the input is returned unchanged.
 */
package com.lanvinix.android.model.support

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import com.crashlytics.android.Crashlytics
import com.redmadrobot.inputmask.helper.Compiler
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import com.redmadrobot.inputmask.model.Notation
import com.lanvinix.android.R
import timber.log.Timber
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.regex.Pattern

class Validator {

    companion object {

        private const val PHONE_LENGTH_MAX = 15

        private val EMAIL_ADDRESS = Pattern
                .compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                        "\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                        "(" +
                        "\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                        ")+"
                )

        fun validateEmail(context: Context, email: String?): String? {
            return if (email.isNullOrEmpty()) {
                context.getString(R.string.validation_enter_email)
            } else if (!EMAIL_ADDRESS.matcher(email).matches()) {
                context.getString(R.string.validation_enter_invalid_email)
            } else {
                null  // email is valid
            }
        }

        /**
         * A single character is rejected and any length of two or more passes; no whitespace
         * trimming is done.
         */
        fun validateLastName(context: Context, lastName: String?): String? {
            return if (lastName.isNullOrEmpty()) {
                context.getString(R.string.validation_enter_last_name)
            } else if (lastName!!.length == 1) {
                context.getString(R.string.validation_invalid_last_name)
            } else {
                null  // lastName is valid
            }
        }

        fun validatePhone(context: Context, phone: String?): String? {
            return if (phone.isNullOrEmpty()) {
                return context.getString(R.string.validation_enter_phone_number)
            } else {
                // Mask lookup uses the digits-only form, but the length check below compares
                // clearedMask against the raw phone, including any non-digit characters.
                val clearedPhone = clearPhoneNumber(phone!!)
                val phoneMask: PhoneData.PhoneMask? = getPhoneMask(clearedPhone)
                return if (phoneMask == null) {
                    context.getString(R.string.validation_invalid_phone_number)
                } else if (phoneMask.clearedMask.length != phone.length) {
                    context.getString(R.string.validation_invalid_phone_number)
                } else {
                    null
                }
            }
        }

        fun validateAgeBirthday(context: Context, birthday: Long): String? {
            return if (isLessEighteen(birthday)) {
                context.getString(R.string.you_must_be_at_least_18_years_old)
            } else {
                null
            }
        }

        /**
         * Adds 18 years to the birthday instant in the default time zone and returns true while
         * that moment is still after now; a birthday exactly 17 years ago lands one year ahead, so
         * the result is true.
         */
        fun isLessEighteen(birthday: Long): Boolean {
            val birthdayCalendar = GregorianCalendar.getInstance().apply {
                clear()
                timeZone = TimeZone.getDefault()
                timeInMillis = birthday
                add(Calendar.YEAR, 18)
            }
            return (birthdayCalendar.time.after(Date()))
        }

        fun validateFirstName(context: Context, firstName: String?): String? {
            return if (firstName.isNullOrEmpty()) {
                context.getString(R.string.validation_enter_first_name)
            } else if (firstName!!.length == 1) {
                context.getString(R.string.validation_invalid_first_name)
            } else {
                null  // firstName is valid
            }
        }

        /**
         * The only rule is a length of at least six; null or empty gets the enter-password prompt
         * instead of the too-short message.
         */
        fun validatePassword(context: Context, password: String?): String? {
            return if (!password.isNullOrEmpty()) {
                if (password!!.length >= 6) {
                    null
                } else {
                    context.getString(R.string.validation_invalid_password)
                }
            } else {
                context.getString(R.string.validation_enter_password)
            }
        }

        /**
         * Plain equality, so two nulls or two empty strings count as matching; emptiness is left
         * to validatePassword.
         */
        fun validateConfirmPassword(context: Context, newPass: String?, confirmPass: String?): String? {
            return if (confirmPass != newPass) {
                context.getString(R.string.passwords_are_not_equal)
            } else {
                null
            }
        }

        /**
         * Drops every non-digit, so "+1 (555) 010-0000" becomes "15550100000".
         */
        private fun clearPhoneNumber(phone: String): String {
            return phone
                    .replace(Regex("[^\\d]"), "")
                    .replace("-", "")
        }

        /**
         * Returns the first mask in list order whose pattern is found anywhere in the digits
         * (find, not matches), so list order decides overlaps; masks with a null pattern are
         * skipped.
         */
        private fun getPhoneMask(onlyDigitsPhone: String): PhoneData.PhoneMask? {
            try {
                PhoneData.phoneMasks.forEach {
                    if (it.patternCompiled?.matcher(onlyDigitsPhone)?.find() == true) {
                        return it
                    }
                }
            } catch (ex: IllegalArgumentException) {
                Timber.e(ex)
                Crashlytics.logException(IllegalArgumentException("Can't format phone \"$onlyDigitsPhone\". Try to check and fix"))
            }
            return null
        }

        /**
         * Builds a mask from the country-code length instead of the stored masks: "+44" gives a
         * count of 2 and the mask "+[99][9999999999999]", splitting 15 slots between code and
         * number. A code longer than 15 returns phone unchanged.
         */
        fun formatPhone(phone: String, countryCode: String): String {
            val startPlusLenght = if (countryCode.startsWith("+")) countryCode.length - 1 else countryCode.length

            if (startPlusLenght > PHONE_LENGTH_MAX) {
                return phone
            }

            val onlyDigitsPhone = clearPhoneNumber(phone)
            val sb = StringBuilder()

            sb.append("+[")

            for (i in 0 until (startPlusLenght)) {
                sb.append("9")
            }

            sb.append("][")

            for (i in 0 until (PHONE_LENGTH_MAX - startPlusLenght)) {
                sb.append("9")
            }

            sb.append("]")

            try {
                val mask = Mask(sb.toString(), Collections.emptyList<Notation>())
                return mask.apply(CaretString(onlyDigitsPhone, onlyDigitsPhone.length), false).formattedText.string
            } catch (e: Compiler.FormatError) {
                Timber.e(e)
                Crashlytics.logException(IllegalArgumentException("Can't format phone \"$phone\". Try to check and fix"))
                return phone
            }
        }

        /**
         * Blank input and the literal "0" both become an empty string; if no mask fits or the mask
         * fails to compile, the original text is returned.
         */
        fun formatPhone(phone: String): String {
            if (phone.isBlank() || "0" == phone) {
                return ""
            }
            val onlyDigitsPhone = clearPhoneNumber(phone)
            try {
                val phoneMask = getPhoneMask(onlyDigitsPhone)
                phoneMask?.let {
                    val mask = Mask(it.mask, Collections.emptyList<Notation>())
                    return mask.apply(CaretString(onlyDigitsPhone, onlyDigitsPhone.length), false).formattedText.string
                }
            } catch (e: Compiler.FormatError) {
                Timber.e(e)
                Crashlytics.logException(IllegalArgumentException("Can't format phone \"$phone\". Try to check and fix"))
            }
            return phone
        }

        /**
         * Checks every container without stopping early, so all empty fields get an error in one
         * pass. Each message is built from that container's hint, non-empty fields have their
         * error cleared, and the result is false if any field was empty.
         */
        fun checkValueErrorContainersForEmpty(context: Context, vararg fieldsPairs: Validator.ValueErrorContainer): Boolean {
            var isValid = true
            fieldsPairs.forEach {
                if (it.value.value.isNullOrEmpty()) {
                    it.error.value = context.getString(R.string.apply_complemented_error, it.hint)
                    isValid = false
                } else {
                    it.error.value = null
                }
            }
            return isValid
        }

        fun resetValueErrorContainers(vararg fieldsPairs: ValueErrorContainer) {
            fieldsPairs.forEach {
                it.error.value = null
            }
        }
    }

    /**
     * Pairs a field's observable value with its observable error text and the hint that names the
     * field in messages.
     */
    class ValueErrorContainer(val value: MutableLiveData<String>, val error: MutableLiveData<String>, var hint: String)
}
