/*
 * Binds one account row to a card form: its label, its balance, a family type field
 * (passwordInput) and a business type field (emailInput) that is shown only when enabled. Tapping
 * either field opens a SelectorDialog whose items map each type's code to its resolved label. The
 * chosen code is mapped back to a type and passed with the row id to the callback. The field text
 * is then set at once, so the row shows the choice even before a later rebind.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account.type.adapter

import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import fr.lantabex.pulsar.accounts.widget.selector.SelectorDialog
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.AccountType
import unnamed.BaseItem
import unnamed.CardFormBinding
import unnamed.ItemViewHolder
import unnamed.PageType
import unnamed.SecurPassLayouts
import unnamed.StringRes
import unnamed.getAccountTypeLabel
import unnamed.getTypeLabel

internal class AccountTypeAdapter(
    model: AccountTypeItem.Account,
    private val activity: FragmentActivity,
    private val familyTypes: List<AccountType>,
    private val businessTypeCodes: List<PageType>,
    val onFamilySelected: (accountId: String, familyType: AccountType) -> Unit,
    val onBusinessTypeSelected: (accountId: String, businessTypeCode: PageType) -> Unit
): BaseItem<AccountTypeItem.Account>(model, SecurPassLayouts.item_account_type) {

    override fun ItemViewHolder.bind() {
        CardFormBinding.bind(itemView).apply {
            subtitleLabel.setText(model.label)
            // A null balance, or a balance without a value, sets null text.
            discreetLabel.setText(model.balance?.value?.resolveToString(itemContext))
            with(passwordInput) {
                setText(model.familyCode?.resolveToString(context)?.let { SpannableStringBuilder(it) })
                // The lambda receives a view and opens the family picker for this input.
                com.appdynamics.eumagent.runtime.b.C(this) { showFamilyPicker(passwordInput, it) }
            }
            // GONE only hides the layout; emailInput still gets its text and handler below.
            emailLayout.visibility = if (model.isBusinessTypeEnabled) View.VISIBLE else View.GONE
            with(emailInput) {
                setText(model.businessTypeCode?.resolveToString(context)?.let { SpannableStringBuilder(it) })
                com.appdynamics.eumagent.runtime.b.C(this) { showBusinessTypePicker(emailInput, it) }
            }
        }
    }

    private fun showFamilyPicker(input: TextInputEditText, view: View) {
        val title = input.context.getString(StringRes.aggregation_account_type)
        SelectorDialog.show(
            activity,
            title = title,
            items = familyTypes.associate { it.code to it.getAccountTypeLabel().resolveToString(input.context) },
        ) { code ->
            val familyType = AccountType.fromCodeOrDefault(code)
            // The callback runs before the field text is updated, both with the same mapped family
            // type.
            onFamilySelected(model.id, familyType)
            input.setText(SpannableStringBuilder(familyType.getAccountTypeLabel().resolveToString(input.context)))
        }
    }

    private fun showBusinessTypePicker(input: TextInputEditText, view: View) {
        val title = input.context.getString(StringRes.aggregation_business_type)
        SelectorDialog.show(
            activity,
            title = title,
            items = businessTypeCodes.associate { it.typeCode to it.getTypeLabel().resolveToString(input.context) },
        ) { code ->
            val businessTypeCode = PageType.fromTypeCode(code)
            // Same order as the family picker: callback first, then the field text.
            onBusinessTypeSelected(model.id, businessTypeCode)
            input.setText(SpannableStringBuilder(businessTypeCode.getTypeLabel().resolveToString(input.context)))
        }
    }
}
