/*
 * Transfer form for one crypto currency: the user enters a recipient address and an amount, and
 * the host activity is asked to show a confirmation screen. The currency is stored by enum name in
 * the arguments by newInstance and parsed back lazily. Every text change re-runs validateScreen,
 * so the transfer button stays enabled only while the address has the expected shape and the
 * amount is not blank. On click, the amount is parsed and converted to wei with berryToWei or
 * ethToWei before it is passed to navigation.
 */
package com.lanvinix.android.screens.wallet.transfer

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.berryToWei
import com.lanvinix.android.extention.ethToWei
import com.lanvinix.android.model.api.wallet.CryptoCurrency
import com.lanvinix.android.screens.wallet.main.ScreenTitleOwner
import com.lanvinix.android.screens.wallet.main.WalletNavigation
import com.lanvinix.android.util.KeyboardUtil
import com.lanvinix.android.widgets.ProgressButton
import com.lanvinix.android.widgets.TextField

class TransferCryptoFragment : Fragment(), ScreenTitleOwner {

  /**
   * Set in onCreate only when the host activity implements WalletNavigation, and the transfer
   * click relies on it having been set.
   */
  private lateinit var navigation: WalletNavigation

  private val fieldAddress : TextField by bind(R.id.field_address)
  private val fieldAmount : TextField by bind(R.id.field_amount)
  private val btnTransfer : ProgressButton by bind(R.id.btn_transfer)

  /**
   * Null when no arguments or no currency entry exist. valueOf throws IllegalArgumentException for
   * a name that is not a CryptoCurrency constant.
   */
  private val cryptoCurrency by lazy {
    arguments?.getString(ARG_CURRENCY)?.let { CryptoCurrency.valueOf(it) }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (activity as? WalletNavigation)?.let {
      navigation = it
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_transfer_crypto, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    fieldAddress.setOnTextChangeListener {_ -> validateScreen() }
    fieldAmount.setOnTextChangeListener {_ -> validateScreen() }

    fieldAmount.seHint(getString(R.string.wallet_amount, cryptoCurrency?.name))

    // The button starts disabled and is enabled only once a text change passes validateScreen.
    btnTransfer.isEnabled = false

    btnTransfer.setOnClickListener {
      val toAddress = fieldAddress.text
      // Text that does not parse as a BigDecimal, such as "1,5", yields null, while "1.5" parses
      // and is converted to wei.
      val value = when (cryptoCurrency) {
          CryptoCurrency.BERRY -> fieldAmount.text.toBigDecimalOrNull()?.berryToWei()
          CryptoCurrency.ETHEREUM -> fieldAmount.text.toBigDecimalOrNull()?.ethToWei()
          else -> null
      }

      // The keyboard is hidden even when the amount failed to parse and no navigation follows.
      KeyboardUtil.hideKeyboardFragment(activity)

      value?.let {
          cryptoCurrency?.let { currency ->
              navigation.showTransactionConfirmScreen(toAddress, it, currency)
          }
      }
    }
  }

  /**
   * Null means no currency-specific title is available.
   */
  override val screenTitleId: Int? get() {
    return when (cryptoCurrency) {
      CryptoCurrency.BERRY -> R.string.wallet_transfer_berry_title
      CryptoCurrency.ETHEREUM -> R.string.wallet_transfer_eth_title
      else -> null
    }
  }

  private fun validateScreen() {
    // This checks only for blank text, and numeric parsing is left to the click handler.
    val valueOk = !fieldAmount.text.isBlank()
    val result = isAddressValid() && valueOk
    btnTransfer.isEnabled = result
  }

  // Address must be "0x"-prefixed and 42 characters long
  private fun isAddressValid(): Boolean {
    val address = fieldAddress.text
    // The prefix and length are the only checks, so "0x" followed by any 40 characters passes, hex
    // or not.
    return (!address.isBlank() && address.length == 42 && address.startsWith("0x"));
  }

  companion object {
    private const val ARG_CURRENCY = "arg_currency"

    /**
     * Stores the enum name rather than the enum itself, and cryptoCurrency turns it back with
     * valueOf.
     */
    fun newInstance(currency: CryptoCurrency) : TransferCryptoFragment {
      val args = Bundle()
      args.putString(ARG_CURRENCY, currency.name)

      val fragment = TransferCryptoFragment()
      fragment.arguments = args

      return fragment
    }
  }

}
