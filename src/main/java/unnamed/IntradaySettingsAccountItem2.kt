/*
 * Binds an intraday account into a list row with title, subtitle, formatted account number, and an
 * amount text built through ColoredAmount from amountValue and currency. The underline is hidden
 * on the last row, and tapping the row passes the model to listener.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText

class IntradaySettingsAccountItem2(
  model: IntradayAccount,
  private val itemCount: Int,
  private val listener: (IntradayAccount) -> Unit
) : BaseItem<IntradayAccount>(model, R.layout.intraday_settings_account) {

  override fun ItemViewHolder.bind() {
    val binding = IntradaySettingsAccountBinding.bind(itemView)
    binding.intradaySettingsAccountsItemAccountTitle.text = model.title
    binding.intradaySettingsAccountsItemAccountSubtitle.text = model.subtitle
    binding.intradaySettingsAccountsItemAccountNumber.text =
      itemContext.getString(R.string.intraday_settings_account_number, model.number)

    val coloredAmount = ColoredAmount(
      amount = Amount(
        model.amountValue,
        model.currency
      )
    )
    binding.intradaySettingsAccountsItemAccountAmount.text = coloredAmount.coloredValue.resolveText(itemContext)
    // With itemCount 5, positions 0 to 3 show the underline and position 4 hides it. With
    // itemCount 0, every row hides it.
    binding.intradaySettingsAccountsItemAccountUnderline.visibility =
      if (layoutPosition >= (itemCount - 1)) View.GONE
      else View.VISIBLE
    binding.root.setOnClickListener { onItemClick(it) }
  }

  private fun onItemClick(view: View) {
    listener(model)
  }

}
