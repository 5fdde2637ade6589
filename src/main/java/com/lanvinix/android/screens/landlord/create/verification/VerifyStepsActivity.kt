/*
 * Hosts the multi-step landlord verification flow in a navigation graph and drives it with one
 * Next button. A click saves the visible step's data, then follows a fixed chain: verify ID,
 * choose ID, guide, upload ID, upload photo, then checking. From any other destination, a click
 * finishes the activity. Each destination change updates the progress bar, the button text and the
 * visibility of the bar and button, and on the checking step starts verify() once. The
 * verifyStarted flag is kept across configuration changes, so rotating on the checking step does
 * not resubmit. An approved result refreshes the profile and closes the screen.
 */
package com.lanvinix.android.screens.landlord.create.verification

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.landlord.create.SubStepFragment

class VerifyStepsActivity : AppCompatActivity(), OnDestinationChangedListener {

    private val appbar by bind<AppBarLayout>(R.id.appbar)
    private val toolbar by bind<Toolbar>(R.id.toolbar)
    private val progressSteps by bind<ProgressBar>(R.id.progress_steps)
    private val btnNext by bind<Button>(R.id.btn_next)

    /**
     * Scoped to the activity, so VerifySubStepFragment.viewModel in each step resolves to this
     * same instance, and the steps' setters feed verify().
     */
    private val viewModel: VerifyLandlordViewModel by lazy {
        ViewModelProviders.of(this).get(VerifyLandlordViewModel::class.java)
    }

    /**
     * Prevents verify() from running twice while the checking step is shown. It is reset whenever
     * any other destination is shown.
     */
    private var verifyStarted = false

    private val navController: NavController by lazy {
        Navigation.findNavController(
            this,
            R.id.nav_host_fragment
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_steps)
        // Restores the flag returned by onRetainCustomNonConfigurationInstance. On a first launch
        // nothing was retained, so it falls back to false.
        verifyStarted = lastCustomNonConfigurationInstance as? Boolean ?: false

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // The graph is set in code here, before the lazily found navController is first used
        // further down.
        navHostFragment.navController.apply {
            graph = navInflater.inflate(R.navigation.creation_steps_verify_nav_graph)
        }

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        viewModel.isValidCurrentStep.observe(this, Observer {
            btnNext.isEnabled = it.safe()
        })

        viewModel.verificationResult.observe(this, Observer { result ->
            when (result?.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    // Only a SUCCESS whose JSON has status "approved" closes the screen. Any other
                    // status, or a non-success response, leaves the user on the checking step.
                    if (result?.data?.get("status")?.asString == "approved") {
                        viewModel.updateProfile()
                        finish()
                    }
                }
                else -> {}
            }
        })

        btnNext.setOnClickListener {
            // Treats the first child fragment of the nav host as the visible step. If that
            // fragment is not a SubStepFragment, nothing is saved, but navigation still goes
            // ahead.
            val fragment = navHostFragment.childFragmentManager.fragments[0] as? SubStepFragment

            fragment?.saveData()

            val navigated = navigateVerifySteps(navController.currentDestination)

            // navigateVerifySteps returns false on the checking step or on any destination outside
            // the chain, so Next there closes the activity.
            if (!navigated) {
                finish()
            }
        }

        navController.addOnDestinationChangedListener(this)
    }

    override fun onRetainCustomNonConfigurationInstance(): Any? = verifyStarted

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The percentage comes from the default value of the destination's step-percent argument in
     * the nav graph. A missing or non-Int value leaves the progress bar as it was.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        (destination.arguments[ARG_STEP_PERCENT]?.defaultValue as? Int)?.let {
            progressSteps.progress = it
        }

        if (destination.id != R.id.verifyCheckingStepFragment) {
            verifyStarted = false
        }

        // The guide branch changes only the button text. It leaves the appbar and button
        // visibility as the previous destination set them.
        when (destination.id) {
            R.id.guideStepFragment -> {
                btnNext.setText(R.string.action_got_it)
            }
            R.id.verifyCheckingStepFragment -> {
                appbar.visibility = View.GONE
                btnNext.visibility = View.GONE

                // After a rotation the listener can report the checking destination again. The
                // retained flag stops verify() from being called a second time.
                if (!verifyStarted) {
                    verifyStarted = true
                    viewModel.verify()
                }
            }
            else -> {
                btnNext.setText(R.string.action_next)

                appbar.visibility = View.VISIBLE
                btnNext.visibility = View.VISIBLE
            }
        }
    }

    fun navigateToStart() {
        navController.navigate(R.id.action_to_start)
    }

    /**
     * Maps each step to its outgoing action and reports whether a navigation happened. A null
     * destination falls through to false.
     */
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
            R.id.uploadPhotoStepFragment -> {
                navController.navigate(R.id.action_uploadPhotoStepFragment_to_verifyCheckingStepFragment)

                true
            }
            else -> {
                false
            }
        }
    }

    companion object {

        /**
         * Key of the nav-graph argument whose default value gives each destination's progress
         * percentage.
         */
        const val ARG_STEP_PERCENT = "arg_step_percent"

        fun createIntent(context: Context) = Intent(context, VerifyStepsActivity::class.java)
    }
}
