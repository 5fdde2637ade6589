/*
 * Binds a paged list of wallet transactions into RecyclerView rows and forwards row taps to the
 * click callback given to the constructor. The DiffUtil callback decides how the paged list
 * updates rows. Each ViewHolder shows a signed, colored amount with an icon, a status, a date and
 * a description. Rows for recently updated transactions are highlighted and then fade back to
 * white. Each holder keeps its running highlight animator and cancels it on every rebind, so a
 * recycled row never carries an old animation onto a new item.
 */
package com.lanvinix.android.screens.wallet.main.transactions

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.arch.paging.PagedListAdapter
import android.support.v4.content.ContextCompat
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.formatWith
import com.lanvinix.android.extention.inflate
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.toDateStr
import com.lanvinix.android.extention.weiToBerry
import com.lanvinix.android.extention.weiToEth
import com.lanvinix.android.model.api.wallet.CryptoCurrency
import com.lanvinix.android.model.api.wallet.TransactionSource
import com.lanvinix.android.model.api.wallet.TransactionStatus
import com.lanvinix.android.model.api.wallet.WalletTransaction
import com.lanvinix.android.model.support.DatePattern

import java.math.BigDecimal

class TransactionsAdapter(val clickListener: (WalletTransaction) -> Unit) :
    PagedListAdapter<WalletTransaction, TransactionsAdapter.ViewHolder>(object : DiffUtil.ItemCallback<WalletTransaction>() {
        /**
         * Identity uses plain equality of the whole item, while content sameness compares only
         * createdAt.
         */
        override fun areItemsTheSame(oldItem: WalletTransaction, newItem: WalletTransaction): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: WalletTransaction, newItem: WalletTransaction): Boolean = oldItem.createdAt == newItem.createdAt
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent.inflate(R.layout.item_transaction))

    // getItem returns null for paging placeholders, and bind then clears the row.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    // Declared inner so rows can reach the adapter's clickListener.
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val imageType: ImageView by itemView.bind(R.id.image_type)
        private val textInfo: TextView by itemView.bind(R.id.text_info)
        private val textDate: TextView by itemView.bind(R.id.text_date)
        private val textAmount: TextView by itemView.bind(R.id.text_amount)
        private val textStatus: TextView by itemView.bind(R.id.text_status)
        private val imageNotification: ImageView by itemView.bind(R.id.image_notification)

        // Holds the animator started by the last bind so the next bind can cancel it.
        private var highlightAnimator: ValueAnimator? = null

        fun bind(transaction: WalletTransaction?) {
            // This must run first, because a recycled holder may still be fading the previous
            // item's background and would otherwise overwrite the colors set below.
            highlightAnimator?.cancel()
            highlightAnimator = null
            // A null item leaves every view empty and white, and the let block below then does
            // nothing.
            if (transaction == null) {
                itemView.setOnClickListener(null)
                imageType.setImageDrawable(null)
                textInfo.text = null
                textDate.text = null
                textAmount.text = null
                textStatus.text = null
                imageNotification.visibility = View.GONE
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            }
            transaction?.let {
                itemView.setOnClickListener {
                    clickListener.invoke(transaction)
                }

                val amount = it.amount?.toBigDecimal()
                // Only BERRY and ETHEREUM amounts are converted from wei, and any other currency
                // leaves formatted null. The pattern keeps at most six decimals, so a converted
                // 1.5000000 prints as 1.5.
                val formatted = when (it.currency) {
                    CryptoCurrency.BERRY -> amount?.weiToBerry()
                    CryptoCurrency.ETHEREUM -> amount?.weiToEth()
                    else -> null
                }?.formatWith("0.######")
                // Non-negative amounts that do not come from the wallet take this branch. Only
                // FROM_SERVER amounts set the icon and text here, so a non-negative amount from
                // any other source keeps what the row showed before.
                if (amount?.compareTo(BigDecimal.ZERO).safe() >= 0 && it.source != TransactionSource.FROM_WALLET) {
                    when {
                        amount?.compareTo(BigDecimal.ZERO).safe() > 0 && it.source == TransactionSource.FROM_SERVER -> {
                            imageType.setImageResource(R.drawable.ic_plus_circle)
                            textAmount.apply {
                                setTextColor(ContextCompat.getColor(itemView.context, R.color.green_text))
                                text = itemView.context.getString(R.string.wallet_amount_value, "+ $formatted", it.currency)
                            }
                        }
                        // A zero amount prints a literal "0" rather than the formatted value.
                        amount?.compareTo(BigDecimal.ZERO).safe() == 0 && it.source == TransactionSource.FROM_SERVER -> {
                            imageType.setImageResource(R.drawable.ic_zero_circle)
                            textAmount.apply {
                                setTextColor(ContextCompat.getColor(itemView.context, R.color.rusty_text))
                                text = itemView.context.getString(R.string.wallet_amount_value, "0", it.currency)
                            }
                        }
                    }
                } else {
                    // This branch covers negative amounts and every FROM_WALLET amount. Any minus
                    // sign is stripped and "- " is prefixed, so "-2.5" shows as "- 2.5" and a
                    // FROM_WALLET 2 shows as "- 2".
                    imageType.setImageResource(R.drawable.ic_minus_circle)
                    textAmount.apply {
                        setTextColor(ContextCompat.getColor(itemView.context, R.color.rusty_text))
                        text = itemView.context.getString(R.string.wallet_amount_value, "- ${formatted?.replace("-", "")}", it.currency)
                    }
                }

                // An unlisted or null status sets no color, so the text keeps its previous color.
                when (it.status) {
                    TransactionStatus.WAITING -> R.color.rusty_text
                    TransactionStatus.PENDING -> R.color.rusty_text
                    TransactionStatus.SUCCESS -> R.color.green_text
                    TransactionStatus.FAILED -> R.color.red_text
                    else -> null
                }?.let { textStatus.setTextColor(ContextCompat.getColor(itemView.context, it)) }
                // The enum name is turned into a label, so PENDING becomes "Pending".
                textStatus.text = it.status?.name?.toLowerCase()?.capitalize()

                textDate.text = it.createdAt.toDateStr(DatePattern.TIME_DATE)

                textInfo.text = it.description

                // Recently updated transactions get highlighted, then fade back to white
                if (it.updatedAt != null && it.updatedAt!! + 3000 > System.currentTimeMillis()) {
                    // The highlight timing works like this: the row turns yellow at once, stays
                    // yellow for the 2000 ms start delay, then fades to white over 500 ms. The
                    // fade ends about 2.5 s after bind.
                    imageNotification.visibility = View.VISIBLE
                    val from = ContextCompat.getColor(itemView.context, R.color.yellow_background)
                    val to = ContextCompat.getColor(itemView.context, R.color.white)
                    val animator = ValueAnimator.ofObject(ArgbEvaluator(), from, to)
                    animator.duration = 500
                    animator.startDelay = 2000
                    animator.addUpdateListener { itemView.setBackgroundColor(it.animatedValue as Int) }
                    // The start color is set by hand because the update listener does not fire
                    // until the start delay has passed.
                    itemView.setBackgroundColor(from)
                    highlightAnimator = animator
                    animator.start()
                } else {
                    // The white reset clears any yellow left from a previous item on this recycled
                    // row.
                    imageNotification.visibility = View.GONE
                    itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                }
            }
        }

    }

}
