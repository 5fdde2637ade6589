/*
 * Starts a wallet for the user, either by creating a new one or by importing a file, and sends
 * both paths through one wallet lookup in WalletFileViewModel. A button press stores the chosen
 * action and asks the view model for the user's wallet. When that lookup returns, the walletResult
 * observer opens the password screen or the file chooser directly. If a wallet already exists, it
 * first shows a confirmation dialog. Results from those screens return through onActivityResult,
 * which passes the password or file Uri to the view model. The create and import observers then
 * close this screen and open WalletActivity on success, or show an error snack.
 */
package com.lanvinix.android.screens.wallet.create

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.widget.Button
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.showDefaultErrorSnack
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.model.support.ResponseStatus.ERROR
import com.lanvinix.android.model.support.ResponseStatus.SUCCESS
import com.lanvinix.android.screens.wallet.WalletFileViewModel
import com.lanvinix.android.screens.wallet.WalletFileViewModel.WalletAction.CREATE
import com.lanvinix.android.screens.wallet.WalletFileViewModel.WalletAction.IMPORT
import com.lanvinix.android.screens.wallet.main.WalletActivity
import com.lanvinix.android.screens.wallet.password.CreatePasswordActivity
import com.lanvinix.android.util.DialogUtil
import com.lanvinix.android.util.IntentUtils
import com.lanvinix.android.widgets.ProgressLayout

class CreateWalletActivity : AppCompatActivity() {

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, CreateWalletActivity::class.java)
        }

        /**
         * These request codes tie each startActivityForResult call to its branch in
         * onActivityResult, so the two values must stay distinct.
         */
        private const val CREATE_PASS_REQUEST_CODE = 17
        private const val IMPORT_FILE_REQUEST_CODE = 4532
    }

    private val toolbar: Toolbar by bind(R.id.toolbar)

    private val layoutProgressBtnCreate: ProgressLayout by bind(R.id.layout_progress_btn_create)
    private val btnCreateWallet: Button by bind(R.id.btn_create_wallet)
    private val btnImportWallet: Button by bind(R.id.btn_import_wallet)

    /**
     * ViewModelProviders.of(this) keeps one view model per activity across configuration changes,
     * so the LiveData values read below survive rotation.
     */
    private val viewModel: WalletFileViewModel by lazy {
        ViewModelProviders.of(this).get(WalletFileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_start)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        btnCreateWallet.setOnClickListener {
            // Taps are ignored while either the wallet lookup or the wallet creation is LOADING,
            // so a second tap cannot start a parallel request.
            if (viewModel.walletResult.value?.responseStatus != ResponseStatus.LOADING
                    && viewModel.createWalletResult.value?.responseStatus != ResponseStatus.LOADING) {
                // The action must be stored before the lookup starts, because the walletResult
                // observer reads it through doByWalletAction once the lookup finishes.
                viewModel.setWalletAction(CREATE)
                viewModel.getUserWallet()
            }
        }

        btnImportWallet.setOnClickListener {
            if (viewModel.walletResult.value?.responseStatus != ResponseStatus.LOADING
                    && viewModel.createWalletResult.value?.responseStatus != ResponseStatus.LOADING) {
                viewModel.setWalletAction(IMPORT)
                viewModel.getUserWallet()
            }
        }

        // A result already held before this activity was built was handled by the previous one.
        val handledWalletResult = viewModel.walletResult.value
        viewModel.walletResult.observe(this, Observer { result ->
            if (result != null && result === handledWalletResult) return@Observer
            // A null result or a LOADING status falls through to the empty branch and does
            // nothing.
            when (result?.responseStatus) {
                SUCCESS -> {
                    // No wallet yet: go straight to the action, otherwise ask first
                    if (result?.data == null) {
                        doByWalletAction({
                            createWallet()
                        }, {
                            importWallet()
                        })
                    } else {
                        doByWalletAction({
                            showWalletExistCreateDialog()
                        }, {
                            showWalletExistImportDialog()
                        })
                    }
                }
                ERROR -> {
                    this.showDefaultErrorSnack()
                }
                else -> {}
            }
        })

        viewModel.importWalletResult.observe(this, Observer { result ->
            val wallet = result?.data

            // A SUCCESS that carries null data neither navigates nor shows an error.
            if (result?.responseStatus == SUCCESS && wallet != null) {
                // Finishing takes this screen off the back stack, so Back in WalletActivity does
                // not return here.
                finish()
                startActivity(WalletActivity.createIntent(this))
            } else if (result?.responseStatus == ERROR) {
                this.showDefaultErrorSnack()
            }
        })

        viewModel.createWalletResult.observe(this, Observer { result ->

            val loading = result?.responseStatus == ResponseStatus.LOADING
            // The button's progress state covers only creation, and it is cleared for every
            // non-LOADING status, including a null result.
            layoutProgressBtnCreate.showProgress(loading)

            val wallet = result?.data

            if (result?.responseStatus == SUCCESS && wallet != null) {
                finish()
                startActivity(WalletActivity.createIntent(this))
            } else if (result?.responseStatus == ERROR) {
                this.showDefaultErrorSnack()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled password screen or file chooser leaves the
        // view model untouched.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    CREATE_PASS_REQUEST_CODE -> {
                        // If the extra is missing, the safe calls yield null and
                        // createWithPassword is not called.
                        data?.extras?.getString("com.lanvinix.android.extras.PASSWORD", null)
                                ?.let {
                                    viewModel.createWithPassword(it)
                                }
                    }
                    IMPORT_FILE_REQUEST_CODE -> {
                        // The chosen file's Uri comes in the result intent's data; a null Uri
                        // skips the import.
                        data?.data?.let {
                            viewModel.import(it)
                        }
                    }
                }
            }
        }
    }

    fun createWallet() {
        // The password comes back later in onActivityResult under CREATE_PASS_REQUEST_CODE.
        startActivityForResult(CreatePasswordActivity.createIntent(this), CREATE_PASS_REQUEST_CODE)
    }

    fun importWallet() {
        IntentUtils.openFileChooserScreen(this, IMPORT_FILE_REQUEST_CODE)
    }

    fun showWalletExistCreateDialog() {
        // A listener is passed only for the create action, and it runs the same createWallet path
        // as when no wallet exists.
        DialogUtil.showDialog(this,
                R.string.msg_wallet_already_have_title,
                R.string.msg_wallet_already_have_desc,
                R.string.action_create_wallet,
                R.string.action_cancel,
                DialogInterface.OnClickListener { dialog, which -> createWallet() })
    }

    fun showWalletExistImportDialog() {
        DialogUtil.showDialog(this,
                R.string.msg_wallet_already_have_title,
                R.string.msg_wallet_already_have_desc,
                R.string.action_import_wallet,
                R.string.action_cancel,
                DialogInterface.OnClickListener { dialog, which -> importWallet() })
    }

    /**
     * Runs create or onImport according to the action stored in the view model; any other value,
     * including no action set yet, does nothing.
     */
    fun doByWalletAction(
            create: () -> Unit,
            onImport: () -> Unit) {
        when (viewModel.getCurrentWalletAction()) {
            CREATE -> create()
            IMPORT -> onImport()
            else -> {}
        }
    }
}
