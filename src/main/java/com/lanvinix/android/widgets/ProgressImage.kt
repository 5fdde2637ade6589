/*
 * An image view that shows a spinning CircularProgressDrawable and hands all image loading to an
 * ImageLoader built around itself and that drawable. init styles and starts the spinner once. XML
 * attributes can set a source URL, an error placeholder and a default transformation, and that
 * transformation is remembered for the one-argument setImageUrl. Resource images also go through
 * the loader, because setImageResource is overridden.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.widget.CircularProgressDrawable
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet

import com.lanvinix.android.R

class ProgressImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        const val CORNER_RADIUS = 16
    }

    enum class Transformation { NONE, ROUNDED_CORNERS, CIRCLE_CROP, FIT_CENTER }

    private val circularProgress = CircularProgressDrawable(context)
    /**
     * Built during property initialization, before the init block styles the spinner it shares.
     */
    private val imageLoader = ImageLoader(this, circularProgress)
    private var transformation: Transformation = Transformation.NONE

    init {
        circularProgress.setStrokeWidth(context.resources.getDimension(R.dimen.progress_stroke_width))
        circularProgress.setCenterRadius(context.resources.getDimension(R.dimen.progress_center_radius))
        circularProgress.setColorSchemeColors(ContextCompat.getColor(context, R.color.accent))
        circularProgress.start()

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ProgressImage,
                0,
                0
            )

            val src =
                typedArray.getString(1)
            val errorPlaceholder =
                typedArray.getResourceId(0, 0)
            transformation =
                Transformation.values()[typedArray.getInt(2, 0)]

            if (src != null) {
                setImageUrl(src, transformation = transformation)
            }
            // A resource id of 0 means the attribute is absent, so the loader's error placeholder
            // is left as it is.
            if (errorPlaceholder > 0) {
                setErrorPlaceholder(errorPlaceholder)
            }

            typedArray.recycle()
        }
    }

    override fun setImageResource(resId: Int) {
        imageLoader.load(resId)
    }

    fun setErrorPlaceholder(errorPlaceholder: Int) {
        imageLoader.setErrorPlaceHolder(errorPlaceholder)
    }

    fun setImageUrl(
        url: String?,
        thumbEnabled: Boolean = true,
        transformation: Transformation = Transformation.NONE
    ) {
        // With thumbEnabled the same url is passed again as the second argument; otherwise that
        // argument is null.
        imageLoader.load(url, if (thumbEnabled) url else null, transformation)
    }

    /**
     * Kotlin picks this overload for a single-argument call, so such calls use the transformation
     * read from XML rather than the NONE default.
     */
    fun setImageUrl(url: String?) {
        imageLoader.load(url, null, transformation)
    }

    fun showEmptyPlaceholder() {
        setImageResource(R.drawable.ic_no_picture)
    }
}
