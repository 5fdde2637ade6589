package com.lanvinix.android.extention

import org.web3j.utils.Convert
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale

// One berry is 10^14 wei
fun BigDecimal.weiToBerry(): BigDecimal = divide(BigDecimal.TEN.pow(14))

/**
 * Inverse of weiToBerry, so 2 berry gives 2 × 10^14 wei.
 */
fun BigDecimal.berryToWei(): BigDecimal = multiply(BigDecimal.TEN.pow(14))

// todo maybe extension here is redundant and can be replaced by Convert.toWei(amount, Convert.Unit.ETHER)
fun BigDecimal.ethToWei(): BigDecimal = Convert.toWei(this, Convert.Unit.ETHER)

// todo maybe extension here is redundant and can be replaced by Convert.fromWei(amount, Convert.Unit.ETHER)
fun BigDecimal.weiToEth(): BigDecimal = Convert.fromWei(this, Convert.Unit.ETHER)

/**
 * Allows up to 18 fraction digits, the full wei precision of one ether, and drops trailing zeros.
 * 1.5 × 10^18 wei gives "1.5".
 */
fun BigDecimal.weiToEthFormat(): String {
    val formatter = DecimalFormat("#.##################")
    return formatter.format(weiToEth())
}

/**
 * Locale.US keeps "," grouping whatever the device locale, so 1234567 gives "1,234,567".
 */
fun BigDecimal.weiFormat(): String = DecimalFormat.getInstance(Locale.US).format(this)

fun BigDecimal.formatWith(pattern: String): String = DecimalFormat(pattern).format(this)
