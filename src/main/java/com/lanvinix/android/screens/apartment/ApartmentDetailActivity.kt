/*
 * Shows one apartment listing, loaded by the id passed in the launch intent and redrawn each time
 * the view model's detailApartment LiveData emits. onCreate first attaches observers for progress,
 * chat, report, error and provider-logo results, then inflates the layout, sets up the toolbar,
 * gallery and amenity grid, and only after that starts the load and observes the apartment. The
 * favorite menu item is driven by a separate FavoredSyncViewModel that onCreate builds for the
 * same id. The main button's label, tint, enabled state and click target are chosen from
 * actionType together with the rented, active and ownership checks. A gallery tap flattens the
 * pictures into a URL list and an index for the fullscreen viewer.
 */
package com.lanvinix.android.screens.apartment

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.button.MaterialButton
import android.support.design.widget.BottomSheetDialog
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.lanvinix.android.R
import com.lanvinix.android.extention.loadWithGlide
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.show
import com.lanvinix.android.extention.showSnack
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.model.api.apartment.ActionType
import com.lanvinix.android.model.api.apartment.ApartmentPicturesItem
import com.lanvinix.android.model.api.apartment.ApartmentProviderInfo
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.support.BottomSheetDialogItem
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.model.support.Validator
import com.lanvinix.android.screens.BaseActivity
import com.lanvinix.android.screens.auth.AuthActivity
import com.lanvinix.android.screens.messages.chat.ChatActivity
import com.lanvinix.android.screens.apply.ApplyActivity
import com.lanvinix.android.screens.apply.agent.ApplyAgentActivity
import com.lanvinix.android.screens.landlord.create.CreateApartmentActivity
import com.lanvinix.android.screens.profile.open.OpenProfileActivity
import com.lanvinix.android.sync.FavoredSyncViewModel
import com.lanvinix.android.sync.SyncProvider
import com.lanvinix.android.util.DialogUtil
import com.lanvinix.android.util.IntentUtils
import com.lanvinix.android.widgets.ApartmentMetricsView
import com.lanvinix.android.widgets.ExpandableTextLayout
import com.lanvinix.android.widgets.ProgressImage
import com.lanvinix.android.widgets.UserView

import timber.log.Timber

class ApartmentDetailActivity : BaseActivity() {

    /**
     * Set in onCreate for the intent's apartment id and then read by onCreateOptionsMenu and the
     * favorite action. Reading it before onCreate has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var syncViewModel: FavoredSyncViewModel

    /**
     * Obtained lazily through ViewModelProviders and scoped to this activity, so the same instance
     * survives configuration changes and keeps its loaded data.
     */
    internal val viewModel: ApartmentDetailViewModel by lazy {
        ViewModelProviders.of(this).get(ApartmentDetailViewModel::class.java)
    }

    /**
     * Called before setContentView, yet the observers' findViewById calls still work. LiveData
     * delivers values only once the lifecycle is at least STARTED, and by then the layout has been
     * inflated.
     */
    @SuppressLint("SetTextI18n")
    private fun subscribeToViewModel(model: ApartmentDetailViewModel) {
        // A null value counts as false. While loading, the content and apply blocks are made
        // INVISIBLE rather than GONE, so they keep their layout space and the spinner shows over
        // them.
        model.progress.observe(this, Observer<Boolean> { progress ->
            findViewById<ProgressBar>(R.id.progress).visibility = if (progress == true) View.VISIBLE else View.GONE
            findViewById<ConstraintLayout>(R.id.constraint).visibility = if (progress == true) View.INVISIBLE else View.VISIBLE
            findViewById<ConstraintLayout>(R.id.applyBlock).visibility = if (progress == true) View.INVISIBLE else View.VISIBLE
        })

        // Only a SUCCESS result with a non-null thread id opens the chat. Every other status, and
        // a null result, is ignored here.
        model.contactCallback.observe(this,
                Observer<DataResult<Long>> { result ->
                    result?.let {
                        when (result.responseStatus) {
                            ResponseStatus.SUCCESS -> {
                                result.data?.let { threadId ->
                                    startActivity(ChatActivity.createIntent(this, threadId))
                                }
                            }
                            else -> {}
                        }
                    }
                })

        // Null and false values are ignored, so the confirmation dialog appears only for a true
        // result.
        model.reportCallback.observe(this, Observer {
            if (it != null && it) {
                DialogUtil.showDialog(
                        this@ApartmentDetailActivity,
                        R.string.msg_reported_listing_title,
                        R.string.msg_reported_listing_desc
                )
            }
        })

        // Null or empty messages are skipped, so clearing the LiveData to an empty string shows no
        // snackbar.
        model.reportErrorMsg.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                showSnack(it)
            }
        })

        model.apartmentErrorMsg.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                showSnack(it)
            }
        })

        // The provider logo is revealed only on SUCCESS with a non-null logo2x URL. In every other
        // case the view keeps whatever visibility the layout gives it.
        model.providerInfoResult.observe(this,
                Observer<DataResult<ApartmentProviderInfo>> { result ->
                    result?.let { data ->
                        when (result.responseStatus) {
                            ResponseStatus.SUCCESS -> {
                                // data is the DataResult itself, and data.data is the provider
                                // info inside it.
                                val logoUrl = data.data?.logo?.logo2x
                                logoUrl?.let {
                                    findViewById<AppCompatImageView>(R.id.providerLogo).loadWithGlide(it)
                                    findViewById<AppCompatImageView>(R.id.providerLogo).visibility = View.VISIBLE
                                }
                            }
                            else -> {}
                        }
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeToViewModel(viewModel)
        setContentView(R.layout.activity_apartment_detail)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A drawable resource id, which the Int overload of setHomeAsUpIndicator accepts.
        val upArrow = R.drawable.ic_back
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        // Clearing the title keeps the toolbar from showing the activity label above the listing.
        title = null

        findViewById<RecyclerView>(R.id.amenitiesView).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.gallery).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Makes the horizontal gallery stop on exactly one picture after each fling.
        PagerSnapHelper().attachToRecyclerView(findViewById(R.id.gallery))
        // The address and unit views share one listener, which opens the map with the address text
        // only. The unit text is not included.
        findViewById<TextView>(R.id.address).setOnClickListener(onAddressClickListener)
        findViewById<TextView>(R.id.unit).setOnClickListener(onAddressClickListener)

        // A missing extra gives 0, and that 0 is still passed to both the favorite sync and the
        // detail load.
        val apartmentId = intent.getLongExtra(EXTRA_ID, 0)
        syncViewModel = SyncProvider.getFavoredSyncViewModel(this, apartmentId)
        // The load is started before subscribeToApartment. LiveData sends the latest value to a
        // newly active observer, so a result that arrives first is not lost.
        viewModel.getApartmentDetails(apartmentId)
        subscribeToApartment()
    }

    /**
     * The favorite item becomes visible only once the sync data is non-null. Its checked state and
     * its red or purple heart icon follow isFavorite on every emission.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.apartment_detail, menu)
        menu?.let {
            val favoriteItem = it.findItem(R.id.action_favorite)
            syncViewModel.favoredSyncData.observe(this, Observer {
                it ?: return@Observer
                favoriteItem.isVisible = true
                favoriteItem.isChecked = it.isFavorite
                favoriteItem.icon = ContextCompat.getDrawable(this, if (it.isFavorite) R.drawable.ic_heart_red else R.drawable.ic_heart_purple)
            })
        }
        return true
    }

    /**
     * Home acts as Back, favorite toggles through the sync view model, and more opens the action
     * sheet. Every other id goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean = when (item?.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.action_favorite -> {
            syncViewModel.toggle(this)
            true
        }
        R.id.action_more -> {
            openActionSheet()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Logs the map view before opening the map, using the address text as it is shown at click
     * time.
     */
    private val onAddressClickListener = View.OnClickListener {
        viewModel.logViewOnMap()
        IntentUtils.openMapScreen(this, findViewById<TextView>(R.id.address).text.toString())
    }

    /**
     * Options appear in this order: share, report, original listing when applicable, then cancel.
     * The sheet is rebuilt on every tap of the more action.
     */
    private fun openActionSheet() {
        val sheet = BottomSheetDialog(this)
        val options = arrayListOf<BottomSheetDialogItem>()

        options.add(BottomSheetDialogItem(getString(R.string.action_share_listing)) {
            val shareLink = viewModel.getShareLink()
            val apartmentDetailName = viewModel.getApartmentDetailName()
            // Sharing needs both a non-empty link and a non-empty name. Otherwise the tap does
            // nothing and nothing is logged.
            if (shareLink.isNotEmpty() && apartmentDetailName.isNotEmpty()){
                // Log apartment share
                viewModel.logShareApartment()
                IntentUtils.shareLink(this, shareLink, apartmentDetailName)
            }
        })

        options.add(BottomSheetDialogItem(getString(R.string.action_report_listing)) {
            // Logged-in users report the intent's apartment id, and the outcome comes back through
            // reportCallback or reportErrorMsg. Logged-out users have the sheet cancelled and are
            // sent to the auth screen.
            if (viewModel.config.isLogged) {
                val apartmentId = intent.getLongExtra(EXTRA_ID, 0)
                viewModel.reportApartment(apartmentId)
            } else {
                sheet.cancel()
                startActivity(AuthActivity.createIntent(this))
            }
        })

        // The original-listing option is added only when the apartment has already loaded, its
        // actionType is INQUIRY and externalUrl is non-null. Before the load finishes the option
        // is absent.
        viewModel.detailApartment.value?.let { apartment ->
            if (apartment.actionType == ActionType.INQUIRY && apartment.externalUrl != null) {
                options.add(BottomSheetDialogItem(getString(R.string.action_original_listing)) {
                    // Log Open External Url
                    viewModel.logOpenExternalUrl()
                    IntentUtils.openWebBrowser(this, apartment.externalUrl)
                })
            }
        }

        options.add(BottomSheetDialogItem(getString(R.string.action_cancel)) { sheet.cancel() })
        sheet.show(*options.toTypedArray())
    }

    /**
     * Builds a new GalleryAdapter on each call and returns the same RecyclerView. On a tap, the
     * click handler rebuilds the URL list from the whole picture list and opens the fullscreen
     * viewer only when at least one URL was found.
     */
    internal val bindApartmentPictures: (RecyclerView, List<ApartmentPicturesItem>?, Activity) -> RecyclerView =
            { recyclerView, list, activity ->
                val adapter = GalleryAdapter{ apartmentPicture ->
                    val listImages = ArrayList<String>()
                    // Fills listImages as a side effect and returns the tapped picture's index
                    // within that filtered list, not within the source list.
                    val position = getPositionInStringArrayList(list, listImages, apartmentPicture)

                    if (listImages.isNotEmpty()) {
                        // Log view gallery
                        viewModel.logViewGallery()

                        activity.startActivity(FullscreenGalleryActivity.createIntent(activity, listImages, position))
                    }
                }

                adapter.submitList(list)
                recyclerView.adapter = adapter
                recyclerView
            }

    /**
     * Every emission rebinds the whole screen, so all visibility changes are set in both
     * directions to replace the previous apartment's state.
     */
    private fun subscribeToApartment() {
        viewModel.detailApartment.observe(this, Observer<DetailApartment> { apartment ->
            apartment ?: return@Observer

            findViewById<TextView>(R.id.name).text = apartment.name
            findViewById<TextView>(R.id.address).text = apartment.address?.getTextWithoutUnit(this@ApartmentDetailActivity)

            // The unit is shown on its own line and hidden when it is null or blank.
            val unitText = apartment.address?.getUnitText(this@ApartmentDetailActivity)
            findViewById<TextView>(R.id.unit).apply {
                text = unitText
                visibility = if (unitText.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            /** Gallery!  */
            val arrayPicture = apartment.apartmentPictures
            bindApartmentPictures(findViewById(R.id.gallery), arrayPicture, this)
            /** endregion  */

            // region Metrics
            findViewById<ApartmentMetricsView>(R.id.metrics).setData(
                    apartment.bedrooms,
                    apartment.baths,
                    apartment.space
            )
            // endregion

            // region Pets && Apartment
            findViewById<TextView>(R.id.noPets).visibility =
                    if (!apartment.cat.safe() && !apartment.dog.safe()) View.VISIBLE else View.GONE

            // The noPets label above is shown only when neither the cat flag nor the dog flag is
            // set after safe(). These two labels reflect each flag independently.
            findViewById<TextView>(R.id.cats).visibility =
                    if (apartment.cat.safe()) View.VISIBLE else View.GONE

            findViewById<TextView>(R.id.dogs).visibility =
                    if (apartment.dog.safe()) View.VISIBLE else View.GONE

            // The type's display-name resource is inserted into the description header format
            // string.
            findViewById<TextView>(R.id.descriptionHeader).text =
                    getString(R.string.apartment_detail_description_format,
                            getString(ApartmentType.getDisplayName(apartment.type.safe())))
            findViewById<ExpandableTextLayout>(R.id.description)
                    .setText(apartment.description.safe())

            // endregion

            // region Amenities
            val amenities = apartment.amenities
            // Both the header and the grid are hidden when amenities is null or empty.
            findViewById<TextView>(R.id.amenitiesHeader).visibility = if (amenities?.isEmpty() ?: true) View.GONE else View.VISIBLE
            findViewById<RecyclerView>(R.id.amenitiesView).visibility = if (amenities?.isEmpty() ?: true) View.GONE else View.VISIBLE

            // An empty list still gets an adapter, but the grid stays hidden because of the check
            // above.
            amenities?.let {
                findViewById<RecyclerView>(R.id.amenitiesView).adapter = AmenitiesAdapter(it)
            }
            // endregion

            // region Contacts
            if (apartment.user != null && apartment.user.id != viewModel.currentUserId) {
                // The user card appears only for a listing whose user is someone other than the
                // current user. Avatar clicks open the profile only when logged in and the user id
                // is non-null.
                findViewById<UserView>(R.id.userView).visibility = View.VISIBLE
                findViewById<UserView>(R.id.userView).setUser(apartment.user)
                findViewById<UserView>(R.id.userView).setApartmentId(apartment.id.safe())
                findViewById<UserView>(R.id.userView).setContactable(true)

                if (viewModel.config.isLogged)
                    findViewById<UserView>(R.id.userView).setOnAvatarClickListener(View.OnClickListener {
                        apartment.user.id?.let { startActivity(OpenProfileActivity.createIntent(this, it, apartment.user)) }
                    })
            } else {
                findViewById<UserView>(R.id.userView).visibility = View.GONE
            }
            // endregion

            // region provide company
            bindDepositAndPrice(apartment.currency, apartment.deposit, apartment.price.safe().toInt())

            // A null actionType leaves the button exactly as the layout or an earlier emission
            // left it.
            apartment.actionType?.let {
                when (it) {
                    // The button opens externalUrl in the browser. A null URL makes the tap do
                    // nothing.
                    ActionType.EXTERNAL -> {
                        findViewById<MaterialButton>(R.id.applyButton).backgroundTintList =
                                ContextCompat.getColorStateList(this, R.color.button_background_orange)
                        findViewById<MaterialButton>(R.id.applyButton).setText(R.string.apartment_detail_apply)
                        findViewById<MaterialButton>(R.id.applyButton).setOnClickListener(View.OnClickListener {
                            apartment.externalUrl?.let { url -> IntentUtils.openWebBrowser(this, url) }
                        })

                    }

                    // Contacting the agent needs a non-null apartment id. The provider logo URL is
                    // read from providerInfoResult at click time, so it is null if that request
                    // has not succeeded yet.
                    ActionType.INQUIRY -> {
                        findViewById<MaterialButton>(R.id.applyButton).backgroundTintList =
                                ContextCompat.getColorStateList(this, R.color.button_background_orange)
                        findViewById<MaterialButton>(R.id.applyButton).setText(R.string.apartment_detail_contact_agent)
                        findViewById<MaterialButton>(R.id.applyButton).setOnClickListener(View.OnClickListener {
                            if (apartment.id != null) {
                                startActivityAfterLogin(ApplyAgentActivity.createIntent(this, apartment.id, apartment.url,
                                        apartment.address?.toFullText(this, true), apartment.company?.phone, viewModel.providerInfoResult.value?.data?.logo?.logo2x), viewModel.config)
                            }
                        })

                    }

                    // The branches are checked in order, so rented wins over ownership. For
                    // example, the owner's own rented listing shows the disabled rented state. The
                    // owner and non-owner conditions cover every remaining case, so one branch
                    // always applies.
                    ActionType.APPLY -> {
                        when {
                            apartment.rented == true -> {
                                findViewById<MaterialButton>(R.id.applyButton).backgroundTintList =
                                        ContextCompat.getColorStateList(this, R.color.button_background_purple)
                                findViewById<MaterialButton>(R.id.applyButton).isEnabled = false
                                findViewById<MaterialButton>(R.id.applyButton).setText(R.string.apartment_detail_rented)
                            }
                            apartment.user?.id == viewModel.currentUserId -> {
                                findViewById<MaterialButton>(R.id.applyButton).isEnabled = true
                                findViewById<MaterialButton>(R.id.applyButton).backgroundTintList =
                                        ContextCompat.getColorStateList(this, R.color.button_background_green)
                                findViewById<MaterialButton>(R.id.applyButton).setText(R.string.action_edit)
                            }
                            apartment.active == false -> {
                                findViewById<MaterialButton>(R.id.applyButton).backgroundTintList = ContextCompat.getColorStateList(this, R.color.button_background_purple)
                                findViewById<MaterialButton>(R.id.applyButton).isEnabled = false
                                findViewById<MaterialButton>(R.id.applyButton).setText(R.string.apartment_detail_inactive)
                            }
                            apartment.user?.id != viewModel.currentUserId -> {
                                findViewById<MaterialButton>(R.id.applyButton).backgroundTintList =
                                        ContextCompat.getColorStateList(this, R.color.button_background_purple)
                                findViewById<MaterialButton>(R.id.applyButton).isEnabled = true
                                findViewById<MaterialButton>(R.id.applyButton).setText(R.string.apartment_detail_apply)
                            }
                        }

                        // The click target depends only on ownership. An owner's tap opens the
                        // editor, though a rented listing's button is disabled and cannot be
                        // tapped.
                        if (apartment.user?.id == viewModel.currentUserId) {
                            findViewById<MaterialButton>(R.id.applyButton).setOnClickListener(View.OnClickListener {
                                if (apartment.id != null) {
                                    startActivity(CreateApartmentActivity.createIntent(this, apartment.id, true))
                                }
                            })
                        } else {
                            findViewById<MaterialButton>(R.id.applyButton).setOnClickListener(View.OnClickListener {
                                // Log Apply Click
                                viewModel.logApplyClick()
                                if (apartment.id != null) {
                                    // The address is taken from the displayed TextView, so it is
                                    // the text without the unit set above.
                                    startActivityAfterLogin(ApplyActivity.createIntent(
                                            this,
                                            apartment.id, apartment.price?.toInt(),
                                            apartment.deposit, findViewById<TextView>(R.id.address).text.toString(),
                                            apartment.currency,
                                            apartment.depositPet),
                                            viewModel.config
                                    )
                                }
                            })
                        }

                    }
                }
            }

            // When a company is present it replaces the user card, even if the contacts section
            // above made the card visible. Its phone number is formatted through
            // Validator.formatPhone.
            apartment.company?.let { company ->
                findViewById<UserView>(R.id.userView).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.provideCompanyInfoView).visibility = View.VISIBLE
                findViewById<ProgressImage>(R.id.providerCompanyLogoView)
                        .setImageUrl(
                                company.image?.picture140,
                                true,
                                ProgressImage.Transformation.FIT_CENTER)
                findViewById<AppCompatTextView>(R.id.providerCompanyTitleView)
                        .text = company.name
                findViewById<AppCompatTextView>(R.id.provideDescriptionView)
                        .text = Validator.formatPhone(company.phone.toString())
            } ?: run {
                // With no company, only the company block is hidden. The user card keeps the
                // visibility chosen in the contacts section.
                findViewById<ConstraintLayout>(R.id.provideCompanyInfoView).visibility = View.GONE
            }
            // endregion
        })
    }

    /**
     * Collects one URL per picture, taking large, then medium, then small, and skips pictures with
     * no thumbnails or no URL. It returns where the tapped item's URL landed. For example, with A
     * (large), B (no thumbs) and C (medium only), a tap on C gives [A.large, C.medium] and returns
     * 1.
     */
    internal fun getPositionInStringArrayList(
            sourceList: List<ApartmentPicturesItem>?,
            targetList: ArrayList<String>,
            item: ApartmentPicturesItem
    ): Int {
        // Stays 0 when the item is not found, so the viewer opens at the first image.
        var position = 0
        Timber.d("sourceList size = ${sourceList?.size ?: 0}")
        sourceList?.forEach {

            it.imageThumbs?.let { imageThumbs ->
                val picture = imageThumbs.apartmentLarge
                        ?: imageThumbs.apartmentMedium
                        ?: imageThumbs.apartmentSmall
                picture?.let {stringPicture ->
                    targetList.add(stringPicture)
                    // The match uses ==, that is equals. indexOf returns the first match, so a URL
                    // repeated earlier in the list gives that earlier index.
                    if (it == item) {
                        position = targetList.indexOf(stringPicture)
                    }
                }
            }
        }

        return position
    }

    /**
     * The deposit label and value are hidden together when the deposit is null. The price is
     * always set, and both use the same currency symbol.
     */
    internal fun bindDepositAndPrice(currency: String?, depositValue: Int?, priceValue: Int) {
        findViewById<TextView>(R.id.deposit).visibility = if (depositValue == null) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.securityDeposit).visibility = if (depositValue == null) View.GONE else View.VISIBLE
        if (depositValue != null)
            findViewById<TextView>(R.id.deposit).text = depositValue.toCurrencyPrice(currency.toCurrencySymbol())
        findViewById<TextView>(R.id.price).text = priceValue.toCurrencyPrice(currency.toCurrencySymbol())
    }

    companion object {
        /**
         * onCreate and the report action both read the apartment id back under this key.
         */
        private const val EXTRA_ID = "com.lanvinix.android.extras.ID"

        /**
         * The only way shown to build a launch intent. It stores the apartment id that the whole
         * screen is keyed on.
         */
        fun createIntent(context: Context, apartmentId: Long) =
                Intent(context, ApartmentDetailActivity::class.java)
                        .putExtra(EXTRA_ID, apartmentId)
    }

}
