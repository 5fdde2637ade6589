/*
 * Loads an image URL into an ImageView through Glide, with an optional circle or rounded-corner
 * transform. It mirrors the request's progress into an optional LiveData flag. The flag turns true
 * before the request starts and turns false in whichever listener callback Glide reports, success
 * or failure.
 */
package com.lanvinix.android.extention

import android.arch.lifecycle.MutableLiveData
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

fun ImageView.loadWithGlide(
    url: String,
    round: Boolean = false,
    cornersRadius: Int = 0,
    crop: Boolean = false,
    isLoading: MutableLiveData<Boolean>? = null
) {
    // round takes precedence over cornersRadius, and crop counts only together with corners. For
    // example, cornersRadius 8 with crop true gives CenterCrop then RoundedCorners(8), while
    // radius 0 with round false applies no transform.
    val options = if (round)
        RequestOptions.circleCropTransform()
    else if (cornersRadius > 0)
        RequestOptions().transforms(
            if (crop) CenterCrop() else FitCenter(),
            RoundedCorners(cornersRadius)
        )
    else
        null

    // The LiveData value setter requires the main thread, so this function must be called from it.
    isLoading?.value = true
    Glide.with(context)
        .load(url)
        .let {
            if (options != null) it.apply(options) else it
        }
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                isLoading?.value = false
                // Returning false lets Glide go on to handle the target as usual.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                isLoading?.value = false
                return false
            }
        })
        .into(this)
}
