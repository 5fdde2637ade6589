/*
 * A compound view that inflates its own layout and shows one chosen image with add and remove
 * buttons. Callers wire the add button and set imagePath to show an image. They get a callback
 * when the user removes it, and assigning imagePath switches the visibility of the image and the
 * remove button.
 */
package com.lanvinix.android.screens.landlord.create.verification

import android.content.Context
import android.net.Uri
import android.support.annotation.StringRes
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind

/**
 * attrs is non-null, so the generated overloads cover only layout-inflation constructors.
 */
class UploadImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int = 0
)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val btnAdd by bind<FloatingActionButton>(R.id.btn_add_photo)
    private val btnRemove by bind<ImageButton>(R.id.btn_remove)
    private val textTitle by bind<TextView>(R.id.text_title)
    private val imageMain by bind<AppCompatImageView>(R.id.image_main)

    private var onRemoveCallback: (() -> Unit)? = null

    var imagePath: String? = null
        set(value) {
            field = value
            // A non-null path is parsed as a Uri; a null path hides and clears the image but
            // leaves the remove button as it is.
            if (value != null) {
                imageMain.visibility = View.VISIBLE
                btnRemove.visibility = View.VISIBLE
                imageMain.setImageURI(Uri.parse(value))
            } else {
                imageMain.visibility = View.GONE
                imageMain.setImageDrawable(null)
            }
        }

    init {
        View.inflate(context, R.layout.view_upload_photo, this)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        btnRemove.setOnClickListener {
            // The button is hidden here because a null imagePath does not hide it, and the path is
            // cleared before the callback runs, so the callback already sees null.
            btnRemove.visibility = View.GONE
            imagePath = null
            onRemoveCallback?.invoke()
        }
    }

    fun setOnAddClickListener(listener: ((View) -> Unit)) {
        btnAdd.setOnClickListener(listener)
    }

    fun setOnRemoveCallback(callback: () -> Unit) {
        onRemoveCallback = callback
    }

    fun setTitle(@StringRes resId: Int) {
        textTitle.setText(resId)
    }

}
