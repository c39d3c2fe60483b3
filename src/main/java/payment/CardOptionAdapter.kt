/*
 * Builds the short option list shown for one payment method, or for adding a new method when no
 * account is given. The constructor picks a CardOptionType from the account's active flag or, when
 * there is no account, from the config's active dependency flag. That type supplies the row titles
 * and images. onBindViewHolder then fills each row from those lists and, depending on the type and
 * position, attaches a CardOptionClickListener with a distinct index. Add rows are disabled once
 * the view model's counts reach their limits.
 */
package payment

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.domain.PaymentMethod
import app.databinding.OptionBinding as BankItemBaseBinding
import com.dorritor.ja.catalogue.R

class CardOptionAdapter(
    @JvmField val account: PaymentMethod?,
    @JvmField val viewModel: CardListViewModel
) : RecyclerView.Adapter<CardOptionAdapter.CardOptionViewHolder>() {

    /**
     * The type is chosen once, at construction, so later changes to the account or config do not
     * change the rows. Example: an account with active == false gets NORMAL, while a null account
     * with dependencies.active true gets ADD.
     */
    val cardOption: CardOptionType = if (account != null) {
        if (account.active == true) {
            CardOptionType.DEFAULT
        } else {
            // The first image is replaced with one picked for this account. The new list is then
            // assigned back onto the NORMAL constant's images, so later reads of that constant see
            // it.
            CardOptionType.NORMAL.also {
                val images = it.images.toMutableList()
                images[0] = it.getNormalImageRes(account)
                it.images = images
            }
        }
    } else if (viewModel.configProvider.dependencies.active) {
        CardOptionType.ADD
    } else {
        CardOptionType.ADD_EXCEPT_DPAY
    }


    /**
     * The row count comes from titles. images is indexed by the same position, so it must be at
     * least as long as titles.
     */
    override fun getItemCount() = cardOption.titles.size

    override fun onBindViewHolder(holder: CardOptionViewHolder, position: Int) {
        holder.binding.root.run {
            val context = context
            var text = context.getString(cardOption.titles[position])
            // If the resource does not resolve, icon is null and the row's text, icon and enabled
            // state are not applied below, though its click listener still is.
            val icon: Drawable? = ContextCompat.getDrawable(context, cardOption.images[position])
            var isEnabled = true
            when (cardOption) {
                CardOptionType.DEFAULT -> {
                    if (position == 0) {
                        setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 0))
                    } else {
                        setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 1))
                    }
                }

                CardOptionType.NORMAL -> {
                    if (position == 0) {
                        setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 2))
                    } else {
                        setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 3))
                    }
                }

                CardOptionType.ADD -> {
                    when (position) {
                        0 -> {
                            // Bank rows allow one account. A bankAccountCount of 0 enables the
                            // row, while 1 or more disables it and swaps in the up-to-1 text. The
                            // listener is attached either way.
                            isEnabled = viewModel.bankAccountCount.get() < 1
                            if (!isEnabled) {
                                text = context.getString(R.string.text_uqpay_regist_bankpay_up_to_1)
                            }
                            setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 4))
                        }

                        1 -> {
                            // This row is enabled only while the view model reports no existing
                            // account.
                            isEnabled = !viewModel.hasAccount.get()
                            if (!isEnabled) {
                                text =
                                    context.getString(R.string.text_uqpay_register_d_pay_up_to_01)
                            }

                            setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 5))
                        }

                        else -> {
                            // Credit-card rows check the config first, then a limit of two: an
                            // accountCount of 1 enables the row, and 2 disables it with the
                            // up-to-2 text. Unlike the rows above, a disabled credit-card row gets
                            // no listener at all.
                            if (!viewModel.configProvider.dependencies.isCreditCardEnabled) {
                                isEnabled = false
                                text = context.getString(R.string.text_uqpay_error_credit_card)
                            } else if (viewModel.accountCount.get() < 2) {
                                isEnabled = true
                            } else {
                                text =
                                    context.getString(R.string.text_uqpay_regist_credit_card_up_to_2)
                                isEnabled = false
                            }
                            if (isEnabled) {
                                setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 6))
                            }
                        }
                    }
                }

                // Works like ADD without the middle row, so position 1 here already falls to the
                // credit-card branch.
                CardOptionType.ADD_EXCEPT_DPAY -> {
                    when (position) {
                        0 -> {
                            isEnabled = viewModel.bankAccountCount.get() < 1
                            if (!isEnabled) {
                                text = context.getString(R.string.text_uqpay_regist_bankpay_up_to_1)
                            }
                            setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 7))
                        }

                        else -> {
                            if (!viewModel.configProvider.dependencies.isCreditCardEnabled) {
                                isEnabled = false
                                text = context.getString(R.string.text_uqpay_error_credit_card)

                            } else if (viewModel.accountCount.get() < 2) {
                                isEnabled = true
                            } else {
                                text =
                                    context.getString(R.string.text_uqpay_regist_credit_card_up_to_2)
                                isEnabled = false
                            }
                            if (isEnabled) {
                                setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 8))
                            }
                        }
                    }
                }
            }
            if (icon != null) {
                holder.binding.run {
                    setText(text)
                    setIcon(icon)
                    setEnabled(isEnabled)
                }
            }
        }
    }

    /**
     * Each row is inflated without being attached to the parent, since RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = CardOptionViewHolder(
        BankItemBaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    class CardOptionViewHolder(val binding: BankItemBaseBinding) :
        RecyclerView.ViewHolder(binding.root)
}
