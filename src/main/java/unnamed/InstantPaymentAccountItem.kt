/*
 * Binds one debtor account model into a list row showing bank name, bank badge colours, owner name
 * and an id text built from the label and the reference. Alterable accounts show a switch set from
 * isActive, and a toggle reports back through onClickAction with the bound model. Non-alterable
 * accounts hide the switch and show the reason text instead.
 */
package unnamed

import android.view.View
import android.widget.CompoundButton
import fr.lantabex.pulsar.transfer.ui.instantpaymentconfiguration.TransferDebtorSettingsUI

class InstantPaymentAccountItem(
  model: TransferDebtorSettingsUI,
  private val onClickAction: (TransferDebtorSettingsUI) -> Unit
) : BaseItem<TransferDebtorSettingsUI>(model, R.layout.instant_payment_account) {

  override fun ItemViewHolder.bind() {
    val binding = InstantPaymentAccountBinding.bind(itemView)

    with(binding.transferAccountLayout) {
      setBankName(model.bankName)
      showBankBadge(model.bankColorLeftRes, model.bankColorRightRes)
      setUserName(model.ownerLabelName)

      val arguments = context.getString(R.string.reference_number, model.reference)
      val contentDescription = context.getString(R.string.account_label_with_reference, model.label, arguments)
      setId(contentDescription)
    }
    binding.proStatus.visibility = if (model.isPro) View.VISIBLE else View.GONE
    if (model.isAlterable) {
      binding.alterableLabel.visibility = View.GONE
      binding.isActiveSwitch.visibility = View.VISIBLE
      binding.isActiveSwitch.setSafeChecked(model.isActive)
      binding.isActiveSwitch.setOnCheckedChangeListener { button, isChecked ->
        onSwitchChanged(button, isChecked)
      }
    } else {
      binding.alterableLabel.visibility = View.VISIBLE
      binding.isActiveSwitch.visibility = View.GONE
      // A null reason is shown as empty text, so a recycled view does not keep a previous row's
      // reason.
      binding.alterableLabel.text = model.noAlterableReason ?: ""
    }
  }

  private fun onSwitchChanged(
    compoundButton: CompoundButton,
    isChecked: Boolean
  ) {
    // The switch's new state is not passed on. The callback receives only the model, whose
    // isActive still holds the value from bind time.
    onClickAction(model)
  }
}
