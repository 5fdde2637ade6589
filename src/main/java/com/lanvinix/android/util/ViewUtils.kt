/*
 * Builds display helpers for views: text with a clickable trailing segment, labels for rental
 * terms, styled resource text with an inserted argument, and divider views. Each method reads a
 * Context's resources and returns a new object without keeping state.
 */
package com.lanvinix.android.util

import android.content.Context
import android.os.Build
import android.support.annotation.StringRes
import android.support.v7.view.ContextThemeWrapper
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lanvinix.android.R

class ViewUtils {
    companion object {
        fun createSpannableWithClickableEnd(
            context: Context,
            @StringRes startStr: Int,
            @StringRes endStr: Int,
            listener: View.OnClickListener
        ): SpannableString {

            return createSpannableWithClickableEnd(context, startStr, context.getString(endStr), listener)
        }

        fun createSpannableWithClickableEnd(
            context: Context,
            @StringRes startStr: Int,
            endString: String,
            listener: View.OnClickListener
        ): SpannableString {

            val start = context.getString(startStr)

            // A single space joins the two parts, so the clickable range starts one past the start
            // text: with "Agree to" (8 chars) the span runs from 9 to 9 plus the end text's
            // length.
            val spannable = SpannableString("$start $endString")

            val end = start.length + 1

            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Calling super keeps the link colour set on the paint, and only the underline
                    // is turned off.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, end, end + endString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            return spannable
        }

        fun getTermString(context: Context, term: Int?): String {
            // The five listed values map to fixed strings and null maps to an empty string; any
            // other value, such as 9, is formatted into the plural resource.
            return when (term) {
                null -> ""
                6 -> context.getString(R.string.apply_term_of_rent_half)
                12 -> context.getString(R.string.apply_term_of_rent_one)
                18 -> context.getString(R.string.apply_term_of_rent_one_and_half)
                24 -> context.getString(R.string.apply_term_of_rent_two)
                36 -> context.getString(R.string.apply_term_of_rent_three)
                else -> context.getString(
                    R.string.apply_term_of_rent_month_plural,
                    term
                )
            }
        }

        fun getSpannedWithArg(context: Context, @StringRes text: Int, arg: String): Spanned {
            // The text is turned into HTML so its styling survives, String.format puts arg into
            // its placeholder, and the result is parsed back into a Spanned; the branch only
            // chooses the overloads that take flags on API 24 and up.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    String.format(
                        Html.toHtml(
                            SpannedString(context.getText(text)),
                            0
                        ), arg
                    ), 0
                )
            } else {
                //noinspection deprecation
                Html.fromHtml(
                    String.format(
                        Html.toHtml(
                            SpannedString(context.getText(text))
                        ), arg
                    )
                )
            }
        }

        fun createDivider(context: Context): View {
            // The Divider style is applied as a theme through the wrapper, and the LinearLayout
            // params give full width with the divider_height dimension as height, which suits a
            // LinearLayout parent.
            val divider = View(ContextThemeWrapper(context, R.style.Divider), null, 0)
            divider.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelOffset(R.dimen.divider_height)
            )
            return divider
        }
    }
}
