/*
 * Loads images into one ImageView through Glide: load picks a static or animated GIF request, and
 * applyGlideRequest adds the crop transformation, an optional low-resolution thumbnail, an
 * optional error image and the placeholder before binding the request to the view. The placeholder
 * options are built once and reused by every load, and an error image applies only to loads
 * started after setErrorPlaceHolder.
 */
package com.lanvinix.android.widgets

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ImageLoader(val view: ImageView, palceHolder: Drawable) {
    /**
     * Holds the placeholder; it is built once in init and applied to every request this loader
     * makes.
     */
    private val options: RequestOptions
    @DrawableRes
    private var errorPlaceholder: Int? = null

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("CheckResult")
    private fun <T : Drawable> applyGlideRequest(
        requestBuilder: RequestBuilder<T>,
        isGif: Boolean = false,
        thumbUrl: String? = null,
        transformation: ProgressImage.Transformation = ProgressImage.Transformation.NONE
    ) {
        when (transformation) {
            // The transformation picks the crop; NONE and any other value fall back to a plain
            // center crop.
            ProgressImage.Transformation.ROUNDED_CORNERS -> options.transforms(CenterCrop(), RoundedCorners(16))
            ProgressImage.Transformation.CIRCLE_CROP -> options.transforms(CenterCrop(), CircleCrop())
            ProgressImage.Transformation.FIT_CENTER -> options.fitCenter().dontAnimate()
            else -> options.centerCrop()
        }

        requestBuilder.apply(options)

        if (thumbUrl != null && thumbUrl.isNotBlank()) {
            // The thumbnail is decoded at a tenth of the target size, so a 400-pixel view first
            // gets a 40-pixel preview.
            val thumbOptions = RequestOptions().sizeMultiplier(0.1f)
            // Only rounded corners carry over to the thumbnail; a circle-cropped or fit-center
            // image still gets a center-cropped preview.
            if (transformation == ProgressImage.Transformation.ROUNDED_CORNERS) {
                thumbOptions.transforms(CenterCrop(), RoundedCorners(16))
            } else {
                thumbOptions.centerCrop()
            }

            if (isGif) {
                requestBuilder.thumbnail(
                    Glide.with(view.context)
                        .asGif()
                        .load(thumbUrl)
                        .apply(thumbOptions) as RequestBuilder<T>
                )
            } else {
                requestBuilder.thumbnail(
                    Glide.with(view.context).load(thumbUrl).apply(thumbOptions) as RequestBuilder<T>
                )
            }
        }
        errorPlaceholder?.let {
            requestBuilder
                .error(Glide.with(view).load(it).apply(RequestOptions().centerCrop()) as RequestBuilder<T>)
        }
        requestBuilder.into(view).clearOnDetach()
    }

    init {
        this.options = RequestOptions().placeholder(palceHolder)
    }

    @SuppressLint("CheckResult")
    fun setErrorPlaceHolder(@DrawableRes errorPlaceholder: Int) {
        this.errorPlaceholder = errorPlaceholder
    }

    fun load(url: String?, thumbUrl: String?, transformation: ProgressImage.Transformation) {
        // A URL counts as a GIF if ".gif" appears anywhere in it, so "a.gif?w=2" qualifies; a null
        // URL takes the static path.
        val gif = url?.contains(".gif") == true
        if (gif) {
            val options = Glide.with(view).asGif().load(url)
            applyGlideRequest(options, gif, thumbUrl, transformation)
        } else {
            val options = Glide.with(view).load(url)
            applyGlideRequest(options, gif, thumbUrl, transformation)
        }
    }

    fun load(@DrawableRes resId: Int) {
        val options = Glide.with(view).load(resId)
        applyGlideRequest(options)
    }
}
