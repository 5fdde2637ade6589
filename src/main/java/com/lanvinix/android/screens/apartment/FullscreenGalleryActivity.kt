/*
 * Shows a list of photo URLs full screen in a swipeable pager, starting at a given page, and
 * toggles immersive mode when a photo is tapped. Callers build the launch Intent with
 * createIntent, and onCreate reads it back through the same extra keys. A tap hides or shows the
 * system bars depending on the close button's visibility, and the system's visibility callback
 * then sets that visibility, so the button both follows and decides the bar state.
 */
package com.lanvinix.android.screens.apartment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.NavUtils
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.lanvinix.android.R
import kotlinx.android.synthetic.main.activity_fullscreen_gallery.*
import timber.log.Timber

/**
 * [Activity] to show fullscreen images with pagination
 */
class FullscreenGalleryActivity : AppCompatActivity(), View.OnSystemUiVisibilityChangeListener {

    companion object {
        private const val EXTRA_PHOTOS = "com.lanvinix.android.extras.PHOTOS"
        private const val EXTRA_POSITION = "com.lanvinix.android.extras.POSITION"

        /**
         * Create an intent to show up [FullscreenGalleryActivity].
         * @param context caller context
         * @param photos list of photo urls to show
         * @param position position of the first displayed item
         * @throws IllegalArgumentException if [photos] is empty
         */
        @Throws(IllegalArgumentException::class)
        fun createIntent(context: Context, photos: ArrayList<String>, position: Int): Intent {
            // Rejecting an empty list here means an Intent built by this method never opens a
            // pager with no pages.
            if (photos.isEmpty()) throw IllegalArgumentException("No photos to show")
            return Intent(context, FullscreenGalleryActivity::class.java)
                .putStringArrayListExtra(EXTRA_PHOTOS, photos)
                .putExtra(EXTRA_POSITION, position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_gallery)
        val photos = intent.getStringArrayListExtra(EXTRA_PHOTOS)
        Timber.d("show fullscreen ${photos.size} photos ")
        photos.forEach { Timber.d(it) }
        // Falls back to the first page when the extra is absent.
        val position = intent.getIntExtra(EXTRA_POSITION, 0)

        with(viewPager) {
            adapter = FullscreenPhotoAdapter(photos) {
                // The close button's visibility stands in for the bars' state, since
                // onSystemUiVisibilityChange keeps it in step.
                if (closeButton.visibility == View.VISIBLE) {
                    hideSystemUI()
                } else {
                    showSystemUI()
                }
            }
            currentItem = position
        }

        closeButton.setOnClickListener { NavUtils.navigateUpFromSameTask(this) }
    }

    /**
     * The listener is registered only in hideSystemUI, so no call arrives here before the first
     * hide.
     */
    override fun onSystemUiVisibilityChange(visibility: Int) {
        with(closeButton) {
            this.visibility = visibility
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the bars again whenever the window regains focus, because the system may have
        // shown them while focus was elsewhere.
        if (hasFocus) hideSystemUI()
    }

    private fun showSystemUI() {
        // Keeps the layout flags so the content stays laid out behind the bars and doesn't shift
        // when they reappear.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    private fun hideSystemUI() {
        window.decorView.let {
            it.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            it.setOnSystemUiVisibilityChangeListener(this)
        }
    }

}
