/*
 * Fills the view_user layout with a landlord's avatar, name, registration hint, phone and email,
 * plus an optional contact button. The contact click reads the stored user and apartment id only
 * when tapped, so setUser and setApartmentId can come in any order before that.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.general.User
import com.lanvinix.android.model.support.Validator
import com.lanvinix.android.util.DialogUtil
import com.lanvinix.android.util.IntentUtils

class UserView @JvmOverloads constructor(
        context: Context? = null,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textHeader by bind<TextView>(R.id.text_header)
    private val imgAvatar by bind<ProgressImage>(R.id.img_avatar)
    private val textName by bind<TextView>(R.id.text_name)
    private val textWaiting by bind<TextView>(R.id.text_waiting)
    private val textPhone by bind<TextView>(R.id.text_phone)
    private val textEmail by bind<TextView>(R.id.text_email)
    private val btnContact by bind<Button>(R.id.btn_contact)

    private var user: User? = null
    private var apartmentId: Long? = null

    /**
     * Inflates view_user into this layout itself, so the child views looked up above are found
     * inside it.
     */
    init {
        inflate(context, R.layout.view_user, this)
    }

    fun setUser(user: User) {
        this.user = user
        textHeader.text = context.getString(R.string.landlord)
        // With no profilePictureThumbs the placeholder is shown; otherwise the small thumb is
        // used, or the medium one when small is null or empty.
        user.profilePictureThumbs?.let { it ->
            val url = if (it.userSmall.isNullOrEmpty()) it.userMedium else it.userSmall
            imgAvatar.setImageUrl(url, transformation = ProgressImage.Transformation.CIRCLE_CROP)
        } ?: imgAvatar.setImageResource(R.drawable.ic_user_placeholder)

        textName.text = context.getString(R.string.general_full_name, user.nameFirst, user.nameLast)
        // The waiting label is shown only for users not marked registered.
        if (user.registered.safe()) {
            textWaiting.visibility = View.GONE
        } else {
            textWaiting.visibility = View.VISIBLE
        }
        // The phone row appears only for a positive number; the raw digit string goes to the call
        // screen and only the label text is formatted.
        if (user.phone != null && user.phone > 0) {
            textPhone.visibility = View.VISIBLE
            val phoneStr = user.phone.toString()
            textPhone.text = Validator.formatPhone(phoneStr)
            textPhone.setOnClickListener { IntentUtils.openCallScreen(context, phoneStr) }
        } else {
            textPhone.visibility = View.GONE
        }
        textEmail.text = user.username
    }

    fun setApartmentId(id: Long) {
        apartmentId = id
    }

    fun setContactable(contactable: Boolean? = false) {
        if (contactable.safe()) {
            btnContact.visibility = View.VISIBLE
            // apartmentId and user are read at tap time, so a later setApartmentId or setUser
            // still reaches the action sheet; apartmentId may still be null then.
            btnContact.setOnClickListener { DialogUtil.showContactActionSheet(context, apartmentId, user) }
        } else {
            btnContact.visibility = View.GONE
        }
    }

    fun setHeaderVisible(visible: Boolean) {
        textHeader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnAvatarClickListener(listener: OnClickListener) {
        imgAvatar.setOnClickListener(listener)
    }

}
