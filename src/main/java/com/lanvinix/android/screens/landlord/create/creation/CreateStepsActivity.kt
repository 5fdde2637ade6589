/*
 * Runs one section of apartment creation as a chain of step screens, using the navigation graph
 * picked from the step type in the launching intent. Pressing Next saves the visible sub step's
 * data, then the navigate function for that type moves to the following destination. When the
 * current destination has no following step, the activity finishes and asks the view model to
 * update the apartment and its errors. View model LiveData enable or hide Next, and each
 * destination change sets the progress bar from that destination's step percent argument. Callers
 * launch it through createIntent, which supplies both extras that are read lazily later.
 */
package com.lanvinix.android.screens.landlord.create.creation

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.safe
import com.lanvinix.android.screens.landlord.create.CreationStepItem
import com.lanvinix.android.screens.landlord.create.SubStepFragment

/**
 * Registers itself on the NavController in onCreate so that every destination change reaches
 * onDestinationChanged.
 */
class CreateStepsActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {

  companion object {

    /**
     * Only createIntent writes these extras, and the lazy properties below read them back.
     */
    private const val EXTRA_STEP_TYPE = "com.lanvinix.android.extras.STEP_TYPE"
    private const val EXTRA_APARTMENT_ID = "com.lanvinix.android.extras.APARTMENT_ID"

    /**
     * The step percent is read as the default value of a navigation graph argument. The apartment
     * id key is used in the bundle passed on BASIC navigations.
     */
    const val ARG_STEP_PERCENT = "arg_step_percent"
    const val ARG_APARTMENT_ID = "arg_apartment_id"

    /**
     * StepType goes in through the Serializable overload of putExtra, which is why stepType reads
     * it back with getSerializable.
     */
    fun createIntent(context: Context, stepType: CreationStepItem.StepType, apartmentId: Long) =
        Intent(context, CreateStepsActivity::class.java)
            .putExtra(EXTRA_STEP_TYPE, stepType)
            .putExtra(EXTRA_APARTMENT_ID, apartmentId)
  }

  private val toolbar: Toolbar by bind(R.id.toolbar)
  private val progressSteps: ProgressBar by bind(R.id.progress_steps)
  private val btnNext: Button by bind(R.id.btn_next)

  /**
   * The value is read on first access, in onCreate. If the extra or the extras bundle is missing,
   * the cast of null to a non-null type throws.
   */
  private val stepType: CreationStepItem.StepType by lazy {
    intent?.extras?.getSerializable(EXTRA_STEP_TYPE) as CreationStepItem.StepType
  }

  /**
   * getLong gives 0 when the key is absent but extras exist. If the extras bundle itself is null,
   * the cast throws.
   */
  private val apartmentId: Long by lazy {
    intent?.extras?.getLong(EXTRA_APARTMENT_ID) as Long
  }

  /**
   * ViewModelProviders keeps one instance per activity scope, so the factory only runs when no
   * view model exists yet for this activity.
   */
  private val viewModel :CreateApartmentViewModel by lazy {
    ViewModelProviders.of(this, CreateApartmentViewModelFactory(application, apartmentId.safe())).get(CreateApartmentViewModel::class.java)
  }

  /**
   * Lazy, because the lookup needs the nav_host_fragment view, which exists only after
   * setContentView.
   */
  private val navController: NavController by lazy {
    Navigation.findNavController(this, R.id.nav_host_fragment)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_steps)
    // Setting the graph in code lets one layout serve all four step types.
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    host.navController.graph = host.navController.navInflater.inflate(
        getNavGraphIdBy(stepType)
    )

    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

    viewModel.errorsLiveData.observe(this, Observer {
    })

    // Next stays disabled while the view model reports that the current step is invalid.
    viewModel.isValidCurrentStep.observe(this, Observer { isValid ->
      btnNext.isEnabled = isValid.safe()
    })

    // In action mode, Next is removed from the layout, not just disabled.
    viewModel.isActionMode.observe(this, Observer { isActionMode ->
      btnNext.visibility = if (isActionMode.safe()) View.GONE else View.VISIBLE
    })

    // Saving comes before navigation, so the view model holds the step's input before the fragment
    // is replaced.
    btnNext.setOnClickListener {
      // check does it actually SubStep and save fragment state
      val topFragment = host.childFragmentManager.fragments[0] as? SubStepFragment
      topFragment?.saveData()

      val bundle = createStepDefaultBundle()
      // Each navigate function returns true after moving. It returns false when the current
      // destination is the last step or unknown. For example, BASIC on amenitiesStepFragment
      // returns false.
      val isValid = when (stepType) {
        CreationStepItem.StepType.BASIC -> navigateBasicSteps(navController.currentDestination, bundle)
        CreationStepItem.StepType.OVERVIEW -> navigateOverviewSteps(navController.currentDestination)
        CreationStepItem.StepType.LEASE -> navigateLeaseSteps(navController.currentDestination)
        CreationStepItem.StepType.VERIFY -> navigateVerifySteps(navController.currentDestination)
      }
      // A false result means the section is complete.
      if(!isValid){
        finish()
        viewModel.updateApartment()
        viewModel.updateApartmentErrors()
      }
    }

    // If the back stack already holds the start destination, adding the listener dispatches that
    // destination at once, so the progress bar shows the first step's percent.
    navController.addOnDestinationChangedListener(this)
  }

  /**
   * The toolbar Up arrow behaves exactly like the system back button.
   */
  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    return when (item?.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  /**
   * Returns the last fragment in the activity's manager, or null when the manager has none. A
   * Glide request manager fragment is skipped only when exactly two fragments exist. For example,
   * [host, glide] yields host, but three fragments with Glide last still yield the Glide fragment.
   */
  private fun getTopFragmentWithExclude(): Fragment? {
    val fragments = supportFragmentManager.fragments
    var result: Fragment? = null
    if (fragments.size > 0) {
      result = fragments[fragments.size - 1]

      if (result is SupportRequestManagerFragment && fragments.size == 2) {
        result = fragments[fragments.size - 2]
      }
    }
    return result
  }

  /**
   * Builds the first step of each type directly from apartmentId, outside the navigation graph.
   */
  private fun getStartFragment(): Fragment {
    return when (stepType) {
      CreationStepItem.StepType.BASIC -> com.lanvinix.android.screens.landlord.create.creation.basic.AddressStepFragment.newInstance(apartmentId)
      CreationStepItem.StepType.OVERVIEW -> com.lanvinix.android.screens.landlord.create.creation.overview.photos.PhotosStepFragment.newInstance(apartmentId)
      CreationStepItem.StepType.LEASE -> com.lanvinix.android.screens.landlord.create.creation.lease.RulesStepFragment.newInstance(apartmentId)
      CreationStepItem.StepType.VERIFY -> TODO()
    }
  }

  /**
   * With no top fragment, the start fragment is returned. Otherwise the next fragment comes from
   * the chain for the current step type.
   */
  private fun getNextFragment(): Fragment? {
    val currentFragment = getTopFragmentWithExclude() ?: return getStartFragment()
    return when (stepType) {
      CreationStepItem.StepType.BASIC -> getNextFragmentForBasicSteps(currentFragment)
      CreationStepItem.StepType.OVERVIEW -> getNextFragmentForMediaSteps(currentFragment)
      CreationStepItem.StepType.LEASE -> getNextFragmentForRulesSteps(currentFragment)
      CreationStepItem.StepType.VERIFY -> TODO()
    }
  }

  /**
   * The chain runs Address → Type → Rooms → Amenities. Amenities or any other fragment gives null,
   * which marks the end.
   */
  private fun getNextFragmentForBasicSteps(fragment: Fragment): Fragment? {
    return when {
      fragment is com.lanvinix.android.screens.landlord.create.creation.basic.AddressStepFragment -> com.lanvinix.android.screens.landlord.create.creation.basic.TypeStepFragment.newInstance(apartmentId)
      fragment is com.lanvinix.android.screens.landlord.create.creation.basic.TypeStepFragment -> com.lanvinix.android.screens.landlord.create.creation.basic.RoomsStepFragment.newInstance(apartmentId)
      fragment is com.lanvinix.android.screens.landlord.create.creation.basic.RoomsStepFragment -> com.lanvinix.android.screens.landlord.create.creation.basic.AmenitiesStepFragment.newInstance(apartmentId)
      else -> null
    }
  }

  /**
   * A Glide request manager fragment on top is treated like the photos step, so Title follows it.
   */
  private fun getNextFragmentForMediaSteps(fragment: Fragment): Fragment? {
    return when {
      fragment is com.lanvinix.android.screens.landlord.create.creation.overview.photos.PhotosStepFragment -> com.lanvinix.android.screens.landlord.create.creation.overview.TitleStepFragment.newInstance(apartmentId)
      fragment is SupportRequestManagerFragment -> com.lanvinix.android.screens.landlord.create.creation.overview.TitleStepFragment.newInstance(apartmentId)
      fragment is com.lanvinix.android.screens.landlord.create.creation.overview.TitleStepFragment -> com.lanvinix.android.screens.landlord.create.creation.overview.DescriptionStepFragment.newInstance(apartmentId)
      else -> null
    }
  }

  /**
   * Rules leads to Prices, and every other fragment ends the chain.
   */
  private fun getNextFragmentForRulesSteps(fragment: Fragment): Fragment? {
    return when {
      fragment is com.lanvinix.android.screens.landlord.create.creation.lease.RulesStepFragment -> com.lanvinix.android.screens.landlord.create.creation.lease.PricesStepFragment.newInstance(apartmentId)
      else -> null
    }
  }

  /**
   * The percent comes from the argument's default value in the graph, not from the arguments
   * bundle passed to the destination. Destinations without an Int default leave the progress
   * unchanged.
   */
  override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
    (destination.arguments[ARG_STEP_PERCENT]?.defaultValue as? Int)?.let {
      progressSteps.progress = it
    }
  }

  /**
   * Every step type maps to its own navigation graph resource.
   */
  private fun getNavGraphIdBy(stepType: CreationStepItem.StepType): Int {
    return when (stepType) {
      CreationStepItem.StepType.BASIC -> R.navigation.creation_steps_basic_nav_graph
      CreationStepItem.StepType.OVERVIEW -> R.navigation.creation_steps_overview_nav_graph
      CreationStepItem.StepType.LEASE -> R.navigation.creation_steps_lease_nav_graph
      CreationStepItem.StepType.VERIFY -> R.navigation.creation_steps_verify_nav_graph
    }
  }

  /**
   * Of the four step types, only BASIC forwards the apartment id bundle to its next destination.
   */
  private fun navigateBasicSteps(destination: NavDestination?, bundle: Bundle?): Boolean {
    return when (destination?.id) {
      R.id.addressStepFragment -> {
        navController.navigate(R.id.action_addressStepFragment_to_typeStepFragment, bundle)
        true
      }
      R.id.typeStepFragment -> {
        navController.navigate(R.id.action_typeStepFragment_to_roomsStepFragment, bundle)
        true
      }
      R.id.roomsStepFragment -> {
        navController.navigate(R.id.action_roomsStepFragment_to_amenitiesStepFragment, bundle)
        true
      }
      else -> false
    }
  }

  private fun navigateOverviewSteps(destination: NavDestination?): Boolean {
    return when (destination?.id) {
      R.id.photosStepFragment -> {
        navController.navigate(R.id.action_photosStepFragment_to_titleStepFragment)
        true
      }
      R.id.titleStepFragment -> {
        navController.navigate(R.id.action_titleStepFragment_to_descriptionStepFragment)
        true
      }
      else -> false
    }
  }

  private fun navigateLeaseSteps(destination: NavDestination?): Boolean {
    return when (destination?.id) {
      R.id.rulesStepFragment -> {
        navController.navigate(R.id.action_rulesStepFragment_to_pricesStepFragment)
        true
      }
      else -> false
    }
  }

  private fun navigateVerifySteps(destination: NavDestination?): Boolean {
    return when (destination?.id) {
      R.id.verifyIdStepFragment -> {
        navController.navigate(R.id.action_verifyIdStepFragment_to_chooseIdStepFragment)
        true
      }
      R.id.chooseIdStepFragment -> {
        navController.navigate(R.id.action_chooseIdStepFragment_to_guideStepFragment)
        true
      }
      R.id.guideStepFragment -> {
        navController.navigate(R.id.action_guideStepFragment_to_uploadIdStepFragment)
        true
      }
      R.id.uploadIdStepFragment -> {
        navController.navigate(R.id.action_uploadIdStepFragment_to_uploadPhotoStepFragment)
        true
      }
      else -> false
    }
  }

  /**
   * Carries the apartment id under ARG_APARTMENT_ID for the destination fragment to read.
   */
  private fun createStepDefaultBundle() = Bundle().apply {
    putLong(ARG_APARTMENT_ID, apartmentId)
  }
}
