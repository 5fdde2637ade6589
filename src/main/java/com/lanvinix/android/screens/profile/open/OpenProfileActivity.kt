/*
 * Shows another user's public profile and pages through their apartment listings on request. The
 * user arrives either as a parcel in the intent and is shown at once, or is fetched by id through
 * OpenProfileViewModel and shown when userResult succeeds. Listing pages come back through
 * apartmentsResult, are kept once in the view model and are added to the adapter a slice at a
 * time. The more menu opens a sheet that reports the user, or sends a visitor who is not logged in
 * to sign in first.
 */
package com.lanvinix.android.screens.profile.open

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView

import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.show
import com.lanvinix.android.extention.showDefaultErrorSnack
import com.lanvinix.android.extention.showSnack
import com.lanvinix.android.model.api.apartment.Apartment
import com.lanvinix.android.model.api.general.User
import com.lanvinix.android.model.api.support.BottomSheetDialogItem
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.model.support.Validator
import com.lanvinix.android.screens.apartment.ApartmentDetailActivity
import com.lanvinix.android.screens.auth.AuthActivity
import com.lanvinix.android.screens.properties.list.PropertiesAdapter
import com.lanvinix.android.util.DialogUtil
import com.lanvinix.android.util.IntentUtils
import com.lanvinix.android.widgets.ProgressButton
import com.lanvinix.android.widgets.ProgressImage

import retrofit2.HttpException

class OpenProfileActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_USER = "com.lanvinix.android.extras.USER"
        private const val EXTRA_USER_ID = "com.lanvinix.android.extras.USER_ID"

        /**
         * Either extra may be null; userId reads the id extra first and falls back to the passed
         * user's id.
         */
        fun createIntent(context: Context, userId: Long? = null, user: User? = null): Intent =
                Intent(context, OpenProfileActivity::class.java)
                        .putExtra(EXTRA_USER_ID, userId)
                        .putExtra(EXTRA_USER, user)
    }

    private val toolbar: Toolbar by bind(R.id.toolbar)
    private val imgAvatar: ProgressImage by bind(R.id.img_avatar)
    private val textName: TextView by bind(R.id.text_name)
    private val textNameShadow: TextView by bind(R.id.text_name_shadow)
    private val textCompany: TextView by bind(R.id.text_company)
    private val textPhone: TextView by bind(R.id.text_phone)
    private val textBio: TextView by bind(R.id.text_bio)
    private val textUserApartments: TextView by bind(R.id.text_user_apartments)
    private val recyclerView: RecyclerView by bind(R.id.recycler_apartments)
    private val btnShowMore: ProgressButton by bind(R.id.btn_show_more)

    /**
     * Null only when the intent has no extras at all. If the id extra is missing or null, the
     * passed user's id is taken, or 0 without either.
     */
    private val userId: Long? by lazy {
        intent?.extras?.let { it.get(EXTRA_USER_ID) as? Long ?: it.getParcelable<User>(EXTRA_USER)?.id ?: 0L }
    }

    /**
     * Tapping a listing opens its detail screen for the tapped apartment.
     */
    private val adapterApartments by lazy {
        PropertiesAdapter<Apartment>(this) {
            startActivity(ApartmentDetailActivity.createIntent(this, it))
        }
    }

    private val viewModel: OpenProfileViewModel by lazy {
        // ViewModelProviders keeps the same view model across recreation, so the pages collected
        // in viewModel.apartments outlive the activity and its adapter.
        ViewModelProviders.of(this, OpenProfileViewModelFactory(application, userId.safe()))[OpenProfileViewModel::class.java]
    }

    private var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_profile)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapterApartments
        // After page 2 has been shown, a tap requests page 3.
        btnShowMore.setOnClickListener { viewModel.loadApartments(currentPage + 1) }

        // A passed user is shown without a fetch, and userResult is then never observed.
        val user = intent?.extras?.getParcelable<User>(EXTRA_USER)
        if (user != null) {
            showUser(user)
        } else {
            // The load can start before the observer is attached, since LiveData hands its latest
            // value to an observer when it becomes active.
            viewModel.loadUser()
            viewModel.userResult.observe(this, Observer {
                if (it?.responseStatus == ResponseStatus.SUCCESS) {
                    it.data?.let { showUser(it) }
                }
            })
        }

        // The button shows progress on LOADING and stops it on SUCCESS or ERROR, so a failed page
        // leaves the button free to retry.
        viewModel.apartmentsResult.observe(this, Observer {
            when (it?.responseStatus) {
                ResponseStatus.LOADING -> {
                    btnShowMore.showProgress(true)
                }
                ResponseStatus.SUCCESS -> {
                    it.data?.let {
                        // Pages are appended, never replaced, so itemCount is the total loaded so
                        // far. A recreated screen is handed the last page again; the view model
                        // keeps each page once, and the adapter gets the listings it lacks.
                        if (it.page > viewModel.loadedPage) {
                            viewModel.apartments.addAll(it.items)
                            viewModel.loadedPage = it.page
                        }
                        // Suppose the view model holds 20 listings from pages 1 and 2 and the
                        // adapter has 10: drop(10) adds the last 10. A recreated adapter has 0
                        // items, so it gets all 20.
                        adapterApartments.addItems(viewModel.apartments.drop(adapterApartments.itemCount))
                        textUserApartments.visibility = if (adapterApartments.itemCount > 0) VISIBLE else GONE
                        // With a total of 25 and 20 loaded the button stays visible. With 25 of 25
                        // loaded it is hidden.
                        btnShowMore.visibility = if (it.total > adapterApartments.itemCount) VISIBLE else GONE
                        currentPage = it.page
                    }
                    btnShowMore.showProgress(false)
                }
                ResponseStatus.ERROR -> {
                    btnShowMore.showProgress(false)
                }
                else -> {}
            }
        })

        viewModel.reportResult.observe(this, Observer {
            when (it?.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    DialogUtil.showDialog(this,
                            R.string.msg_reported_user_title,
                            R.string.msg_reported_user_desc)
                }
                ResponseStatus.ERROR -> {
                    // An HTTP error is read as the user already having been reported. Any other
                    // failure gets the generic snack.
                    if (it.throwable is HttpException) {
                        showSnack(R.string.err_msg_already_reported_user)
                    } else {
                        showDefaultErrorSnack()
                    }
                }
                else -> {}
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.more, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean = when (item?.itemId) {
        // The toolbar's up arrow behaves like the back button.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.action_more -> {
            openActionSheet()
            // Once the sheet is open, the call still goes on to the superclass and returns its
            // result.
            super.onOptionsItemSelected(item)
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    private fun showUser(user: User) {
        // Needs a non-null, non-empty thumbnail URL. Otherwise the placeholder is shown and no
        // image is loaded.
        if (user.profilePictureThumbs?.userSmall?.isNotEmpty() == true) {
            imgAvatar.setImageUrl(user.profilePictureThumbs?.userSmall,
                    false, ProgressImage.Transformation.CIRCLE_CROP)
        } else {
            imgAvatar.setImageResource(R.drawable.ic_user_placeholder)
        }
        textName.text = getString(R.string.general_full_name, user.nameFirst, user.nameLast)
        // Builds the initials: "anna" and "berg" give "A B". A missing name adds nothing, so with
        // both names missing only a single space remains.
        textNameShadow.text = "${user.nameFirst?.firstOrNull() ?: ""} ${user.nameLast?.firstOrNull() ?: ""}".toUpperCase()
        if (user.companyName != null) {
            textCompany.visibility = VISIBLE
            textCompany.text = user.companyName
        } else {
            textCompany.visibility = GONE
        }
        // The phone is stored as a number and must be positive. Its digit string is formatted for
        // display, while the unformatted digits are passed to the call screen.
        if (user.phone != null && user.phone!! > 0) {
            textPhone.visibility = VISIBLE
            val phone = user.phone.toString()
            textPhone.text = Validator.formatPhone(phone)
            textPhone.setOnClickListener {
                IntentUtils.openCallScreen(this, phone)
            }
        } else {
            textPhone.visibility = GONE
        }
        // A bio that is only whitespace is hidden just like a missing one.
        if (user.bio != null && user.bio!!.isNotBlank()) {
            textBio.visibility = VISIBLE
            textBio.text = user.bio
        } else {
            textBio.visibility = GONE
        }
        // This heading is hidden or shown by the apartments observer, according to whether any
        // listings are loaded.
        textUserApartments.text = getString(R.string.general_user_properties, user.nameFirst)
    }

    private fun openActionSheet() {
        val sheetDialog = BottomSheetDialog(this)
        val items = arrayOf(
                BottomSheetDialogItem(
                        getString(R.string.action_report_profile),
                        Runnable {
                            // A logged-in user reports with the sheet still open, and the outcome
                            // arrives through the reportResult observer. Anyone else gets the
                            // sheet closed and is sent to the auth screen.
                            if (viewModel.config.isLogged) {
                                viewModel.reportUser()
                            } else {
                                sheetDialog.cancel()
                                startActivity(AuthActivity.createIntent(this))
                            }
                        }),
                BottomSheetDialogItem(
                        getString(R.string.action_cancel),
                        Runnable {
                            sheetDialog.cancel()
                        }))
        // The items are listed in array order, with report first and cancel second.
        sheetDialog.show(*items)
    }
}
