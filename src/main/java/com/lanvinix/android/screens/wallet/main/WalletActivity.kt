/*
 * Hosts the wallet screens in one activity, swapping fragments through the base activity's
 * helpers. It retitles the toolbar from the top fragment on each back stack change. It watches the
 * view model's wallet setup result to show or hide a progress overlay. Once setup succeeds, it
 * opens the confirmation screen for a transaction id from the launch intent. A local broadcast
 * with the transaction action can open that screen at any time, and back pops fragments until the
 * main wallet fragment is on top.
 */
package com.lanvinix.android.screens.wallet.main

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.model.api.wallet.CryptoCurrency
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.BaseActivity
import com.lanvinix.android.screens.wallet.confirm.ConfirmTransactionFragment
import com.lanvinix.android.screens.wallet.transfer.TransferCryptoFragment
import java.math.BigDecimal

class WalletActivity : BaseActivity(), WalletNavigation {

    companion object {
        /**
         * Key for the transaction id, read from both the launch intent and local broadcasts.
         */
        const val EXTRA_TRANSACTION_UUID = "com.lanvinix.android.extras.TRANSACTION_UUID"
        const val ACTION_TRANSACTION = "com.lanvinix.android.action.transaction"
        private const val STATE_LAUNCH_TRANSACTION_SHOWN = "state_launch_transaction_shown"

        /**
         * A null id still puts the extra, so the launch confirmation screen is simply skipped.
         */
        fun createIntent(context: Context, transactionUuid: String? = null): Intent {
            return Intent(context, WalletActivity::class.java)
                    .putExtra(EXTRA_TRANSACTION_UUID, transactionUuid)
        }
    }

    private val toolbar: Toolbar by bind(R.id.toolbar)
    private val layoutProgressMain: FrameLayout? by bind(R.id.layout_progress_main)

    /**
     * Saved across recreation, so a SUCCESS redelivered to the new observer does not push the
     * confirmation screen a second time.
     */
    private var isLaunchTransactionShown = false

    private val viewModel: WalletViewModel by lazy {
        ViewModelProviders.of(this).get(WalletViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        isLaunchTransactionShown = savedInstanceState?.getBoolean(STATE_LAUNCH_TRANSACTION_SHOWN, false) ?: false
        // The title changes only when the new top fragment is a ScreenTitleOwner with a non-null
        // id; otherwise the old title stays.
        supportFragmentManager.addOnBackStackChangedListener {
            val topFragment = getTopFragment()
            if (topFragment is ScreenTitleOwner) {
                topFragment.screenTitleId?.let {
                    setTitle(it)
                }
            }
        }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        // On recreation the fragment manager restores the stack itself, so the main fragment is
        // committed only on a first start.
        if (savedInstanceState == null) {
            commitFragment(MainWalletFragment.newInstance(), false, false)
        }
        // Paired with the unregister in onDestroy, so broadcasts reach the activity even while it
        // is stopped.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter(ACTION_TRANSACTION))
        viewModel.setUpWalletResult.observe(this, Observer {result ->
            when(result?.responseStatus) {
                ResponseStatus.LOADING -> showProgress()
                ResponseStatus.SUCCESS -> {
                    val transactionUuid = intent?.extras?.getString(EXTRA_TRANSACTION_UUID)
                    // The flag is set only when an id exists, so a launch without one leaves it
                    // false.
                    if (!isLaunchTransactionShown) {
                        transactionUuid?.let {
                            isLaunchTransactionShown = true
                            showTransactionConfirmScreen(it)
                        }
                    }
                    hideProgress()
                }
                // A null result or any other status leaves the overlay as it is.
                ResponseStatus.ERROR -> hideProgress()
                else -> {}
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putBoolean(STATE_LAUNCH_TRANSACTION_SHOWN, isLaunchTransactionShown)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar up arrow behaves exactly like the back button.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // With main then transfer on the stack, the first back pops to main and the second goes to
        // the default activity handling.
        if (getTopFragment() is MainWalletFragment) {
            super.onBackPressed()
        } else {
            goBack()
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val transactionUuid = intent?.extras?.getString(EXTRA_TRANSACTION_UUID)
            transactionUuid?.let { showTransactionConfirmScreen(it) }
        }
    }

    override fun showTransactionConfirmScreen(transactionUuid: String) {
        commitFragment(
                ConfirmTransactionFragment.newInstance(transactionUuid),
                isReplace = true,
                withAnimation = true
        )
    }

    /**
     * For example, an amount of 1E+3 is passed as "1000", so no exponent form reaches the
     * fragment.
     */
    override fun showTransactionConfirmScreen(addressTo: String, amount: BigDecimal, currency: CryptoCurrency) {
        commitFragment(ConfirmTransactionFragment.newInstance(addressTo, amount.toPlainString(), currency.name))
    }

    override fun showTransferCryptoCurrencyScreen(currency: CryptoCurrency) {
        commitFragment(TransferCryptoFragment.newInstance(currency), true, true)
    }

    override fun showMainScreen() {
        replaceFragmentAndClearStack(MainWalletFragment.newInstance())
    }

    override fun goBack() {
        popFragment()
    }

    private fun showProgress() {
        layoutProgressMain?.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        layoutProgressMain?.visibility = View.GONE
    }
}
