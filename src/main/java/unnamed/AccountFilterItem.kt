/*
 * Builds a filter row with an "all accounts" checkbox above one checkbox per direct debit account,
 * and reports the chosen accounts through onAccountClicked. bind creates the child boxes, wires
 * the parent box, sets its first state from the model, then gives every child one shared listener.
 * selectedAccounts is the state both listener paths share: the parent listener replaces it whole,
 * while each child listener adds or removes one account. ignoreCheckEvents is raised while the
 * parent pushes its state down, so the child listeners stay silent during that pass.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.checkbox.MaterialCheckBox
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.filter.FilterItem

internal class AccountFilterItem(
    model: FilterItem.Accounts, private val onAccountClicked: (List<DirectDebitAccountUIModel>) -> Unit
) : BaseItem<FilterItem.Accounts>(model, DirectDebitLayouts.accountFilterItem) {

    /** Comptes actuellement sélectionnés. */
    private var selectedAccounts = emptyList<DirectDebitAccountUIModel>()
    /**
     * True only while onAllCheckChanged sets every child box; child listeners return at once while
     * it is set, so one parent click gives one callback instead of one per child, and no account
     * is appended twice.
     */
    private var ignoreCheckEvents = false

    override fun ItemViewHolder.bind() {
        val binding = AccountFilterBinding.bind(itemView)

        val accountsCheckBox = createCheckBoxes(itemContext)
        val parentOnCheckedStateChangedListener =
            createAllCheckListener(accountsCheckBox)
        binding.allAccounts.let {
            it.syncParentCheckBox(accountsCheckBox, parentOnCheckedStateChangedListener)
            it.setCheckedState(updateCheckedState(accountsCheckBox))
        }
        val eachAccountOnCheckedStateChangedListener =
            MaterialCheckBox.OnCheckedStateChangedListener { materialCheckBox, state ->
                binding.onAccountCheckChanged(accountsCheckBox, parentOnCheckedStateChangedListener, materialCheckBox, state)
            }

        // Clears the boxes from an earlier bind, so binding the same view again does not stack a
        // second set.
        binding.accountsContainer.removeAllViews()
        accountsCheckBox.forEach { accountCheckbox ->
            accountCheckbox.addOnCheckedStateChangedListener(eachAccountOnCheckedStateChangedListener)
            binding.accountsContainer.addView(accountCheckbox)
            // Read after addView, which gives the new box the container's default params; the cast
            // expects those to be margin params.
            val itemLayoutParams = (accountCheckbox.layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    marginStart = itemContext.dimenResToPixelSize(DimenIds.checkBoxMarginStart)
                    marginEnd = itemContext.dimenResToPixelSize(DimenIds.checkBoxMarginEnd)
                    topMargin = itemContext.dimenResToPixelSize(DimenIds.checkBoxMarginVertical)
                    bottomMargin = itemContext.dimenResToPixelSize(DimenIds.checkBoxMarginVertical)
                }
            accountCheckbox.layoutParams = itemLayoutParams

        }
    }

    private fun findAccountByLabel(label: String): DirectDebitAccountUIModel? {
        return model.directDebitAccounts.find {
            // Both parts of the box text must match; when several accounts fit, the first in model
            // order wins.
            label.contains(it.contractLabel) && label.contains(it.accountNumber)
        }
    }

    /**
     * Crée les cases à cocher pour chaque compte bancaire.
     */
    private fun createCheckBoxes(context: Context): List<MaterialCheckBox> {
        return model.directDebitAccounts.map { account ->
            MaterialCheckBox(context).apply {
                id = View.generateViewId()
                // The text holds both contract label and account number, which findAccountByLabel
                // later searches to map a box back to its account.
                text = "${account.contractLabel}\n${account.accountNumber}"
                isChecked = model.accountsSelected.contains(account)
            }
        }
    }

    /**
     * Détermine l'état "coché" initial de la case et l'état de sélection des comptes.
     */
    private fun updateCheckedState(accountsCheckBox: List<MaterialCheckBox>): Int {
        // An empty selection counts as all: with 3 accounts and none or 3 selected, this gives
        // CHECKED and all 3 in selectedAccounts, while 1 selected falls through to INDETERMINATE.
        // Only sizes are compared, not contents.
        if (model.accountsSelected.isEmpty() || model.accountsSelected.size == accountsCheckBox.size) {
            selectedAccounts = model.directDebitAccounts
            return MaterialCheckBox.STATE_CHECKED
        }
        if (model.accountsSelected.isNotEmpty() && model.accountsSelected.size != accountsCheckBox.size) {
            selectedAccounts = model.accountsSelected
            return MaterialCheckBox.STATE_INDETERMINATE
        }
        selectedAccounts = emptyList()
        return MaterialCheckBox.STATE_UNCHECKED
    }

    private fun createAllCheckListener(accountsCheckBox: List<MaterialCheckBox>): MaterialCheckBox.OnCheckedStateChangedListener {
        return MaterialCheckBox.OnCheckedStateChangedListener { allAccounts, state ->
            allAccounts.onAllCheckChanged(accountsCheckBox, state)
        }
    }

    private fun MaterialCheckBox.onAllCheckChanged(accountsCheckBox: List<MaterialCheckBox>, state: Int) {
        // Read before the loop so that every child receives the parent's value.
        val checked = isChecked
        when (state) {
            MaterialCheckBox.STATE_UNCHECKED -> {
                selectedAccounts = emptyList()
                onAccountClicked(selectedAccounts)
            }
            MaterialCheckBox.STATE_CHECKED -> {
                selectedAccounts = model.directDebitAccounts
                onAccountClicked(selectedAccounts)
            }
            // Restores the model's selection without calling onAccountClicked.
            MaterialCheckBox.STATE_INDETERMINATE -> selectedAccounts = model.accountsSelected
        }
        if (state != MaterialCheckBox.STATE_INDETERMINATE) {
            ignoreCheckEvents = true
            accountsCheckBox.forEach { box -> box.isChecked = checked }
            ignoreCheckEvents = false
        }
    }

    private fun AccountFilterBinding.onAccountCheckChanged(
        accountsCheckBox: List<MaterialCheckBox>,
        parentOnCheckedStateChangedListener: MaterialCheckBox.OnCheckedStateChangedListener,
        materialCheckBox: MaterialCheckBox,
        state: Int
    ) {
        if (ignoreCheckEvents) return
        // Met à jour la case « tous les comptes »
        allAccounts.syncParentCheckBox(accountsCheckBox, parentOnCheckedStateChangedListener)
        // Met à jour la liste des comptes choisis en retrouvant le compte à partir du libellé de la case
        val account = findAccountByLabel(materialCheckBox.text.toString())
        // A box whose text matches no account still resyncs the parent, but leaves the selection
        // and the callback untouched.
        if (account != null) {
            // Any state other than CHECKED, INDETERMINATE included, counts as a removal.
            updateSelection(
                account = account,
                selected = state == MaterialCheckBox.STATE_CHECKED
            )
        }
    }

    private fun updateSelection(account: DirectDebitAccountUIModel, selected: Boolean) {
        // Builds a new list each time; plus appends even if the account is already present, and
        // minus drops only its first occurrence.
        selectedAccounts = if (selected) {
            selectedAccounts.plus(account)
        } else {
            selectedAccounts.minus(account)
        }
        onAccountClicked(selectedAccounts)
    }
}
