/*
 * Shows the details of one wallet transaction for the user to check and confirm, then drives
 * unlocking, signing and completion through an activity-scoped WalletViewModel. The fragment is
 * built either from a transaction UUID, which loads an existing transaction, or from a target
 * address, amount and currency name, which asks the view model to create a new one. Three LiveData
 * results from that shared view model drive the screen. The loaded transaction fills the form and
 * the balance warnings, credentials from unlocking trigger confirmation, and the execution result
 * opens the completion screen. Confirming needs credentials first, so a locked wallet detours
 * through UnlockWalletActivity before confirmLastTransaction runs.
 */
package com.lanvinix.android.screens.wallet.confirm

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.design.card.MaterialCardView
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.showDefaultErrorSnack
import com.lanvinix.android.extention.showSnack
import com.lanvinix.android.extention.weiFormat
import com.lanvinix.android.extention.weiToBerry
import com.lanvinix.android.extention.weiToEth
import com.lanvinix.android.extention.weiToEthFormat
import com.lanvinix.android.extention.formatWith
import com.lanvinix.android.model.api.wallet.CryptoCurrency
import com.lanvinix.android.model.api.wallet.TransactionSource
import com.lanvinix.android.model.api.wallet.WalletTransaction
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.general.CompleteActivity
import com.lanvinix.android.screens.wallet.main.ScreenTitleOwner
import com.lanvinix.android.screens.wallet.main.WalletNavigation
import com.lanvinix.android.screens.wallet.main.WalletViewModel
import com.lanvinix.android.screens.wallet.unlock.UnlockWalletActivity
import com.lanvinix.android.util.IntentUtils
import com.lanvinix.android.widgets.ProgressButton

import java.math.BigDecimal

import org.web3j.crypto.Credentials

/**
 * Implements ScreenTitleOwner so the host can show a title that depends on which factory built the
 * fragment.
 */
class ConfirmTransactionFragment : Fragment(), ScreenTitleOwner {

    companion object {
        private const val ARG_TRANSACTION_UUID = "arg_transaction_uuid"
        private const val ARG_ADDRESS_TO = "arg_address_to"
        private const val ARG_AMOUNT = "arg_amount"
        private const val ARG_CURRENCY = "arg_currency"

        private const val BUY_BERRY_URL =
            "https://help.wallet-app.example/token-help/how-to-buy-tokens"
        private const val BUY_ETHEREUM_URL =
            "https://help.wallet-app.example/token-help/how-to-buy-ethereum-eth"

        /**
         * Request code for the unlock screen; onActivityResult matches it to read back the
         * password.
         */
        const val UNLOCK_WALLET_REQUEST_CODE = 127

        /**
         * Factory for an existing transaction: only the UUID is stored, so addressTo, amount and
         * cryptoCurrency stay null and onViewCreated takes the loading path.
         */
        fun newInstance(transactionUuid: String): ConfirmTransactionFragment {
            val bundle = Bundle().apply {
                putString(ARG_TRANSACTION_UUID, transactionUuid)
            }
            return ConfirmTransactionFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Factory for a new transfer; currency must be the exact name of a CryptoCurrency constant
         * because it is read back with valueOf, and amount is kept as a string and parsed lazily.
         */
        fun newInstance(
            addressTo: String,
            amount: String,
            currency: String
        ): ConfirmTransactionFragment {
            val bundle = Bundle().apply {
                putString(ARG_ADDRESS_TO, addressTo)
                putString(ARG_AMOUNT, amount)
                putString(ARG_CURRENCY, currency)
            }
            return ConfirmTransactionFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Set in onCreate only when the host activity implements WalletNavigation; otherwise reading
     * it in onActivityResult throws UninitializedPropertyAccessException.
     */
    private lateinit var navigation: WalletNavigation

    private val layoutContent: LinearLayout by bind(R.id.layout_content)
    private val btnConfirm: ProgressButton by bind(R.id.btn_confirm)
    private val textTransactionName: TextView by bind(R.id.text_transaction_name)
    private val textAmount: TextView by bind(R.id.text_amount)
    private val textCurrency: TextView by bind(R.id.text_currency)
    private val textGasFee: TextView by bind(R.id.text_gas_fee)
    private val textGasPrice: TextView by bind(R.id.text_gas_price)
    private val layoutAddress: LinearLayout by bind(R.id.layout_address)
    private val textAddress: TextView by bind(R.id.text_address)
    private val carWarning: MaterialCardView by bind(R.id.card_warning)
    private val textWarning: TextView by bind(R.id.text_warning)
    private val textBuy: TextView by bind(R.id.text_buy)

    /**
     * Non-null only when the new-transfer factory was used, which screenTitleId and the address
     * row rely on.
     */
    private val addressTo: String? by lazy {
        arguments?.getString(ARG_ADDRESS_TO)
    }

    /**
     * Null when the argument is missing, empty or not a number; for example "1.5" gives 1.5 and
     * "abc" gives null.
     */
    private val amount: BigDecimal? by lazy {
        val amountStr = arguments?.getString(ARG_AMOUNT)
        if (amountStr != null && amountStr.isNotEmpty()) amountStr.toBigDecimalOrNull() else null
    }

    /**
     * valueOf throws IllegalArgumentException for a name that matches no constant, so a bad
     * currency argument fails on first access rather than yielding null.
     */
    private val cryptoCurrency: CryptoCurrency? by lazy {
        arguments?.getString(ARG_CURRENCY)?.let {
            CryptoCurrency.valueOf(it)
        }
    }

    /**
     * Scoped to the activity, so the same view model instance, and the last values held by its
     * LiveData, outlive this fragment's view.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity())
            .get(WalletViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        if (activity is WalletNavigation) {
            navigation = activity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirm_transaction, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without credentials the unlock screen opens first; its password returns through
        // onActivityResult to unlockWallet, and the credentialsResult observer then calls
        // confirmLastTransaction.
        btnConfirm.setOnClickListener {
            if (viewModel.getCredentials() == null) {
                startActivityForResult(
                    UnlockWalletActivity.createIntent(requireContext()),
                    UNLOCK_WALLET_REQUEST_CODE
                )
            } else {
                viewModel.confirmLastTransaction()
            }
        }

        // A UUID argument takes priority: when present, the address, amount and currency arguments
        // are ignored.
        val uuid = arguments?.getString(ARG_TRANSACTION_UUID)
        if (uuid != null) {
            viewModel.loadWalletTransaction(uuid)
        } else {
            viewModel.createNewTransaction(
                addressTo,
                amount,
                cryptoCurrency,
                getString(R.string.wallet_amount_to_send)
            )
        }

        // Content stays hidden until the transaction arrives; on error the confirm button is
        // hidden too, so the user cannot confirm a transaction that failed to load.
        viewModel.transactionResult.observe(viewLifecycleOwner,
            Observer<DataResult<WalletTransaction>> { result ->
                when (result?.responseStatus) {
                    null -> {
                    }
                    ResponseStatus.LOADING -> {
                        layoutContent.visibility = View.GONE
                        btnConfirm.showProgress(true)
                    }
                    ResponseStatus.SUCCESS -> {
                        layoutContent.visibility = View.VISIBLE
                        btnConfirm.showProgress(false)
                        result?.data?.let {
                            showTransactionInfo(it)
                        }
                    }
                    ResponseStatus.ERROR -> {
                        layoutContent.visibility = View.GONE
                        btnConfirm.visibility = View.GONE
                        activity?.let {
                            it.showDefaultErrorSnack()
                        }
                    }
                }

            })

        viewModel.executeTransactionResult.observe(viewLifecycleOwner,
            Observer<DataResult<Any>> { result ->
                when (result?.responseStatus) {
                    null -> {
                    }
                    ResponseStatus.LOADING -> {
                        btnConfirm.showProgress(true)
                    }
                    ResponseStatus.SUCCESS -> {
                        btnConfirm.showProgress(false)
                        // Clears the stored result because the activity-scoped LiveData would
                        // otherwise redeliver SUCCESS to a new observer and open the completion
                        // screen again; the null branch above ignores the cleared value.
                        viewModel.executeTransactionResult.value = null
                        val title = getString(R.string.wallet_transaction_confirmed)
                        startActivityForResult(
                            CompleteActivity.createIntent(requireContext(), title),
                            CompleteActivity.COMPLETE_REQUEST_CODE
                        )
                    }
                    ResponseStatus.ERROR -> {
                        btnConfirm.showProgress(false)
                        // Cleared for the same reason, so a recreated view does not show the error
                        // snack again.
                        viewModel.executeTransactionResult.value = null
                        activity?.let {
                            it.showDefaultErrorSnack()
                        }
                    }
                }

            })

        viewModel.credentialsResult.observe(viewLifecycleOwner,
            Observer<DataResult<Credentials>> { result ->
                when (result?.responseStatus) {
                    null -> {
                    }
                    ResponseStatus.LOADING -> {
                        btnConfirm.showProgress(true)
                    }
                    ResponseStatus.SUCCESS -> {
                        btnConfirm.showProgress(false)
                        // Resumes the confirm click that was held back while the wallet was
                        // locked.
                        viewModel.confirmLastTransaction()
                    }
                    ResponseStatus.ERROR -> {
                        btnConfirm.showProgress(false)
                        // Cleared so a stale password error is not shown again when the view is
                        // recreated.
                        viewModel.credentialsResult.value = null
                        activity?.let {
                            it.showSnack(R.string.err_msg_password_invalid)
                        }
                    }
                }

            })
    }

    /**
     * addressTo is null for the UUID factory, so that path gets the payment title and the
     * new-transfer path gets the transfer title.
     */
    override val screenTitleId: Int? get() {
        return if (addressTo == null) {
            R.string.wallet_payment_confirm_title
        } else {
            R.string.wallet_transfer_confirm_title
        }
    }

    /**
     * Fills the form from a loaded transaction, then compares the amount and fee with the balances
     * and disables confirmation when funds look short.
     */
    private fun showTransactionInfo(transaction: WalletTransaction) {
        val amountInWei: BigDecimal? = transaction.amount?.toBigDecimal()
        // The sign stays in amountInWei for colouring, while the shown and compared amount is its
        // absolute value; for example, a server transaction of -5 is coloured rusty and shown as
        // 5.
        val amount: BigDecimal? = amountInWei?.abs()
        val currency = transaction.currency

        // Wallet-originated transactions show the recipient row, filled from the addressTo
        // argument rather than from the transaction; server transactions hide it and are coloured
        // green when the amount is positive and rusty when it is zero or negative.
        if (transaction.source == TransactionSource.FROM_WALLET) {
            textTransactionName.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.black_text)
            )
            layoutAddress.visibility = View.VISIBLE
            textAddress.text = addressTo
        } else if (transaction.source == TransactionSource.FROM_SERVER
            && amountInWei?.compareTo(BigDecimal.ZERO).safe() > 0
        ) {
            textTransactionName.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.green_text)
            )
            layoutAddress.visibility = View.GONE
        } else if (transaction.source == TransactionSource.FROM_SERVER
            && amountInWei?.compareTo(BigDecimal.ZERO).safe() <= 0
        ) {
            textTransactionName.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.rusty_text)
            )
            layoutAddress.visibility = View.GONE
        }

        // Any currency other than the two handled here shows an empty amount.
        textAmount.text = when (transaction.currency) {
            CryptoCurrency.ETHEREUM -> amount?.weiToEth()?.formatWith("0.######")
            CryptoCurrency.BERRY -> amount?.weiToBerry()?.formatWith("0.######")
            else -> ""
        }

        // This block only ever hides the currency label and never sets it visible again.
        if (amountInWei == null || amountInWei == BigDecimal.ZERO) {
            textCurrency.visibility = View.GONE
        }
        textCurrency.text = currency?.name
        textTransactionName.text = transaction.description
        // The fee is gas times gas price, for example 21000 times 2 gives 42000 in the unit of
        // gasPrice, and it is null when gas is null.
        val gasFee: BigDecimal? = transaction.gas?.toBigDecimal()?.multiply(transaction.gasPrice?.toBigDecimal())
        textGasFee.text = getString(
            R.string.wallet_gas_fee_value,
            gasFee?.weiToEthFormat(),
            transaction.gas?.toBigDecimal()?.weiFormat()
        )
        // The gas price is multiplied by ten to the sixth before the same ether formatting is
        // applied.
        textGasPrice.text =
            getString(
                R.string.wallet_gas_price_value,
                transaction.gasPrice?.toBigDecimal()?.times(BigDecimal.TEN.pow(6))?.weiToEthFormat()
            )

        val berryBalance: BigDecimal? = viewModel.getBerryBalance()
        val ethBalance: BigDecimal? = viewModel.getEthBalance()
        // Total ether needed for an ether transfer: the amount plus the fee, or null when the fee
        // is unknown.
        val resultEthAmount = gasFee?.let { amount?.plus(it) }
        // True only when both the fee and the ether balance are known and the fee is strictly
        // below the balance; a fee equal to the balance counts as not enough.
        var enoughEth: Boolean = gasFee?.let { gasFeeBigDecimal ->
            ethBalance?.let { ethBalanceBigDecimal ->
                gasFeeBigDecimal < ethBalanceBigDecimal
            }
        } ?: false

        when (transaction.currency) {
            CryptoCurrency.ETHEREUM -> {
                // Warns when amount plus fee exceeds the ether balance; for example, amount 1.0
                // and fee 0.01 against a balance of 1.005 gives 1.01 > 1.005, so the warning
                // shows. An unknown fee or balance shows no warning.
                if (resultEthAmount != null && ethBalance != null && resultEthAmount.compareTo(
                        ethBalance
                    ) > 0
                ) {
                    showWarningCard(R.string.wallet_not_enough_eth_warning, BUY_ETHEREUM_URL)
                }
            }
            CryptoCurrency.BERRY -> {
                // A berry shortfall picks the combined message when ether for the fee is also
                // short; with enough berries, a fee that is unknown or not below the ether balance
                // still shows the ether warning, since enoughEth is then false.
                if (berryBalance != null && amount != null && amount > berryBalance) {
                    val warningTextId =
                        if (enoughEth) R.string.wallet_not_enough_berry_warning else R.string.wallet_not_enough_berry_and_eth_warning
                    showWarningCard(warningTextId, BUY_BERRY_URL)
                } else if (!enoughEth) {
                    showWarningCard(R.string.wallet_not_enough_eth_warning, BUY_ETHEREUM_URL)
                }
            }
            else -> {}
        }
    }

    /**
     * Showing any warning disables the confirm button, and this class never re-enables it. The buy
     * link opens the given page in a browser.
     */
    private fun showWarningCard(textId: Int, url: String) {
        textWarning.text = getString(textId)
        carWarning.visibility = View.VISIBLE
        btnConfirm.isEnabled = false
        textBuy.setOnClickListener { IntentUtils.openWebBrowser(requireContext(), url) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // The password extra is read by its literal key; a cancelled unlock or a missing extra
            // does nothing, so the transaction is not confirmed.
            requestCode == UNLOCK_WALLET_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                data?.extras?.getString("com.lanvinix.android.extras.PASSWORD")?.let {
                    viewModel.unlockWallet(it)
                }
            }
            // Returning from the completion screen always goes to the main wallet screen, whatever
            // the result.
            requestCode == CompleteActivity.COMPLETE_REQUEST_CODE -> {
                navigation.showMainScreen()
            }
        }
    }
}
