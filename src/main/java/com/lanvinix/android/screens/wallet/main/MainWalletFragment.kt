/*
 * Shows the wallet's main screen: the address, the BERRY and ETH balances with their own progress
 * bars, a backup warning card and the transaction history list. All wallet data comes from two
 * places. One is a WalletViewModel shared with the host activity. The other is a
 * WalletFileViewModel owned by this fragment. LiveData is observed with the view lifecycle owner,
 * so the observers end when the view is destroyed. Tapping the address opens a bottom sheet whose
 * actions copy the address, hand transfers to the activity's WalletNavigation, export the wallet
 * file, or delete the wallet and restart at the create-wallet screen.
 */
package com.lanvinix.android.screens.wallet.main

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.BottomSheetDialog
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.text.HtmlCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.copyToClipboard
import com.lanvinix.android.extention.formatWith
import com.lanvinix.android.extention.show
import com.lanvinix.android.extention.weiToBerry
import com.lanvinix.android.extention.weiToEth
import com.lanvinix.android.model.api.support.BottomSheetDialogItem
import com.lanvinix.android.model.api.wallet.CryptoCurrency
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.wallet.WalletFileViewModel
import com.lanvinix.android.screens.wallet.create.CreateWalletActivity
import com.lanvinix.android.screens.wallet.main.transactions.TransactionsAdapter
import com.lanvinix.android.util.DialogUtil
import com.lanvinix.android.util.IntentUtils

/**
 * @see WalletViewModel
 */
class MainWalletFragment : Fragment(), ScreenTitleOwner {

    companion object {
        /**
         * The Bundle is attached empty, and the fragment reads no arguments from it.
         */
        fun newInstance(): MainWalletFragment {
            val args = Bundle()
            val fragment = MainWalletFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set only in onCreate, and only when the host activity implements WalletNavigation. If it
     * does not, the two transfer actions throw, because this property stays uninitialized.
     */
    private lateinit var navigation: WalletNavigation
    private val layoutWalletAddress: ConstraintLayout by bind(R.id.layout_wallet_address)
    private val textWalletAddress: TextView by bind(R.id.text_wallet_address)
    private val cardWarning: CardView by bind(R.id.card_warning)
    private val textBerryBalance: TextView by bind(R.id.text_berry_balance)
    private val progressBerryBalance: ProgressBar by bind(R.id.progress_berry_balance)
    private val textEthBalance: TextView by bind(R.id.text_eth_balance)
    private val progressEthBalance: ProgressBar by bind(R.id.progress_eth_balance)
    private val recyclerView: RecyclerView by bind(R.id.recycler_view)
    private val textEmptyTransactions: TextView by bind(R.id.text_empty_transactions)

    // Shared with the hosting activity
    val walletViewModel: WalletViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(WalletViewModel::class.java)
    }

    /**
     * Scoped to this fragment, not the activity, so this instance is not shared with the host.
     */
    val walletFileViewModel: WalletFileViewModel by lazy {
        ViewModelProviders.of(this).get(WalletFileViewModel::class.java)
    }

    private val adapter: TransactionsAdapter by lazy {
        // A click on a row opens the transaction's hash on the Etherscan transaction page in a
        // browser.
        TransactionsAdapter { transaction ->
            IntentUtils.openWebBrowser(requireContext(), "https://etherscan.io/tx/" + transaction.tx)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The getter is copied to a local so the smart cast in the is-check applies to a stable
        // value.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main_wallet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The custom divider is set only when the drawable resolves; otherwise the decoration
        // keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let(decoration::setDrawable)
        recyclerView.addItemDecoration(decoration)

        layoutWalletAddress.setOnClickListener {
            openActionSheet()
        }

        // Computed once per view here, and again after an export from the action sheet.
        updateBackupWarning()

        observeBalances()
        // Asks the view model to refresh pending transactions; any result reaches the list through
        // the transactionList observer below.
        walletViewModel.updateWaitingTransactions()

        walletViewModel.transactionList.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
            recyclerView.visibility = View.VISIBLE
            // A null or empty list leaves the list hidden and the empty text shown; a list with
            // items leaves the list shown and the empty text hidden.
            if (it?.isNotEmpty() == true) {
                recyclerView.visibility = View.VISIBLE
                textEmptyTransactions.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                textEmptyTransactions.visibility = View.VISIBLE
            }
        })
        walletViewModel.walletAddressResult.observe(viewLifecycleOwner, Observer {
            // Only a successful result replaces the address text; loading or error leaves whatever
            // was shown before.
            if (it?.responseStatus == ResponseStatus.SUCCESS) {
                textWalletAddress.text = it?.data
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, so the title is restored whenever this fragment comes back
        // to the foreground.
        screenTitleId?.let { activity?.setTitle(it) }
    }

    override val screenTitleId: Int?
        get() = R.string.wallet_title

    private fun observeBalances() {
        walletViewModel.berryBalanceResult.observe(viewLifecycleOwner, Observer {
            // LOADING swaps the text for the spinner. SUCCESS writes the formatted amount. ERROR
            // hides the spinner and shows the last text again without changing it. A null result
            // matches else and changes nothing.
            when (it?.responseStatus) {
                ResponseStatus.LOADING -> {
                    progressBerryBalance.visibility = View.VISIBLE
                    textBerryBalance.visibility = View.INVISIBLE
                }
                ResponseStatus.SUCCESS -> {
                    // The value is converted from wei with weiToBerry, then formatted with the
                    // pattern 0.000000; a null value along the chain sets the text to null.
                    textBerryBalance.text = it?.data?.weiToBerry()?.formatWith("0.000000")
                    progressBerryBalance.visibility = View.INVISIBLE
                    textBerryBalance.visibility = View.VISIBLE
                }
                ResponseStatus.ERROR -> {
                    progressBerryBalance.visibility = View.INVISIBLE
                    textBerryBalance.visibility = View.VISIBLE
                }
                else -> {}
            }
        })
        // Same state handling as the BERRY balance, but the value is converted with weiToEth.
        walletViewModel.ethBalanceResult.observe(viewLifecycleOwner, Observer {
            when (it?.responseStatus) {
                ResponseStatus.LOADING -> {
                    progressEthBalance.visibility = View.VISIBLE
                    textEthBalance.visibility = View.INVISIBLE
                }
                ResponseStatus.SUCCESS -> {
                    textEthBalance.text = it?.data?.weiToEth()?.formatWith("0.000000")
                    progressEthBalance.visibility = View.INVISIBLE
                    textEthBalance.visibility = View.VISIBLE
                }
                ResponseStatus.ERROR -> {
                    progressEthBalance.visibility = View.INVISIBLE
                    textEthBalance.visibility = View.VISIBLE
                }
                else -> {}
            }
        })
    }

    private fun updateBackupWarning() {
        // The card stays visible until the wallet file view model reports the wallet as exported.
        cardWarning.visibility = if (walletFileViewModel.isWalletExported()) View.GONE else View.VISIBLE
    }

    private fun openActionSheet() {
        val context = requireContext()
        val dialog = BottomSheetDialog(context)
        // The items are built as a list so the cancel item can be appended last, then spread into
        // the show call as varargs.
        dialog.show(*arrayListOf(
            BottomSheetDialogItem(getString(R.string.action_copy_wallet_address)) {
                // Copies only when an address exists and the fragment still has a context. The
                // toast below is shown in either case.
                walletViewModel.getWalletAddress()?.let { this@MainWalletFragment.context?.apply { copyToClipboard("address", it) } }
                Toast.makeText(requireContext(), R.string.msg_copied, Toast.LENGTH_SHORT).show()
            },
            BottomSheetDialogItem(getString(R.string.action_transfer_berry)) {
                navigation.showTransferCryptoCurrencyScreen(CryptoCurrency.BERRY)
            },
            BottomSheetDialogItem(getString(R.string.action_transfer_eth)) {
                navigation.showTransferCryptoCurrencyScreen(CryptoCurrency.ETHEREUM)
            },
            BottomSheetDialogItem(getString(R.string.action_export_private_key)) {
                // The exported flag is set and the warning refreshed after the export call,
                // whether or not a wallet file was returned.
                walletFileViewModel.getWalletFile()?.let { IntentUtils.exportFile(requireActivity(), it) }
                walletFileViewModel.setWalletExported(true)
                updateBackupWarning()
            },
            BottomSheetDialogItem(getString(R.string.action_delete_wallet)) {
                DialogUtil.showDialog(requireContext(),
                    HtmlCompat.fromHtml(getString(R.string.msg_wallet_delete_title), HtmlCompat.FROM_HTML_MODE_LEGACY),
                    getString(R.string.msg_wallet_delete_desc),
                    getString(R.string.action_delete),
                    getString(R.string.action_cancel),
                    DialogInterface.OnClickListener { _, _ ->
                        walletFileViewModel.deleteWallet()
                        // Order matters here. The wallet file and the stored transactions are
                        // deleted before the host activity finishes. The create-wallet screen is
                        // then started from the still-attached fragment.
                        walletViewModel.deleteAllTransactions()
                        activity?.finish()
                        startActivity(CreateWalletActivity.createIntent(requireContext()))
                    })
            }
        ).apply {
            // Cancel only dismisses the sheet through dialog.cancel and runs no other action.
            add(BottomSheetDialogItem(getString(R.string.action_cancel)) { dialog.cancel() })
        }.toTypedArray())
    }
}
