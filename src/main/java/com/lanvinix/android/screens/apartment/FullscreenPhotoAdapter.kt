/*
 * Pager adapter that builds one zoomable PhotoView per page, loads that page's URL with Glide and
 * passes taps to the given callback. The view itself is the page key: instantiateItem returns it,
 * isViewFromObject compares against it and destroyItem removes it.
 */
package com.lanvinix.android.screens.apartment

import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.support.v4.widget.CircularProgressDrawable
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.lanvinix.android.R

/**
 * [android.support.v4.view.ViewPager] [PagerAdapter] for showing fullscreen photos
 * @property photos list of photo urls to show
 * @property onSingleTapListener called when single tap is performed on the photo
 */
class FullscreenPhotoAdapter(
    private val photos: ArrayList<String>,
    private val onSingleTapListener: () -> Unit
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val context = container.context
        // Spinner used as Glide's placeholder while the photo loads; start() is needed or it stays
        // still.
        val progressDrawable = CircularProgressDrawable(context).apply {
            strokeWidth = context.resources.getDimension(R.dimen.large_progress_stroke_width)
            centerRadius = context.resources.getDimension(R.dimen.large_progress_center_radius)
            setColorSchemeColors(ContextCompat.getColor(context, R.color.white))
            start()
        }
        // A failed load shows a grey color in place of the photo.
        val transformation = RequestOptions()
            .placeholder(progressDrawable)
            .error(R.color.grey_background)

        val image = PhotoView(context).apply {
            setOnClickListener {
                onSingleTapListener.invoke()
            }
        }
        // clearOnDetach clears the request when the view leaves the window, so a page destroyed
        // mid-load doesn't keep loading into a removed view.
        Glide.with(image).load(photos[position]).apply(transformation).into(image).clearOnDetach()
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = photos.size
}
