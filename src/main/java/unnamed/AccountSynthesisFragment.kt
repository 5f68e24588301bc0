/*
 * Shows three hard-coded sample accounts in a recycler list under two section headers, after a
 * placeholder row. onViewCreated adds an item decoration, attaches the adapter and turns off
 * pull-to-refresh. It then passes buildSynthesisItems through createItemViewModel and hands the
 * result to the adapter in one update. Subclasses may override buildSynthesisItems and
 * isExpandable to change the rows and the placeholder's item.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.accounts.ui.synthesis.account.adapter.AccountItem
import kotlin.Triple

open class AccountSynthesisFragment : Fragment(SecurPassLayouts.synthesis_account_fragment) {

    private val binding by viewBinding(SynthesisAccountFragmentBinding::bind)

    private val adapter = ItemAdapter<SynthesisRow>()

    open fun buildSynthesisItems(): List<SynthesisRow> {

        val accounts = listOf(
            Triple("Compte individuel", "M. EXEMPLE", "+2 540,17 €"),
            Triple("Compte joint", "M. ET MME EXEMPLE", "+6 643,74 €"),
            Triple("Livret A", "M. EXEMPLE", "+17 922,21 €"),
        )

        // A balance starting with "+" is colored POSITIVE and any other DEFAULT; every row gets
        // the same id and reference strings.
        val currentAccountGroup = accounts.map { (label, lastName, amount) ->
            SynthesisRow.Account(
                id = "id",
                label = StringResources.text(label),
                owner = lastName,
                reference = "reference",
                balance = ColoredAmount(
                    value = StringResources.text(amount),
                    colorAttr = if (amount.startsWith("+")) ColorResources.POSITIVE else ColorResources.DEFAULT,
                ),
                null,
                null,
                null,
                null,
                false,
                upcomingLabel = StringResources.resource(StringRes.synthesis_account_badge),
            )
        }

        // Pairs rows in order, so the three accounts give [individual, joint] and [Livret A], and
        // groupLabels is matched to these chunks by index.
        val accountGroups = currentAccountGroup.chunked(2)

        val groupLabels = listOf("Comptes courants", "Epargne disponible")

        // For the sample data this yields six rows: Placeholder, a section, two accounts, a
        // section, one account.
        return listOf(SynthesisRow.Placeholder) + accountGroups.flatMapIndexed { index, accountGroup ->
            val label = groupLabels[index]
            listOf(SynthesisRow.Section(StringResources.text(label))) + accountGroup
        }
    }

    private val expandable = true

    open fun isExpandable(): Boolean = expandable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            setHasFixedSize(false)
            val itemDecoration = ServiceItemDecoration()
            addItemDecoration(itemDecoration)
            adapter = this@AccountSynthesisFragment.adapter
        }

        binding.swipeRefreshLayout.isEnabled = false

        val accountSynthesisRows = buildSynthesisItems()
        adapter.updateItems(accountSynthesisRows.map { createItemViewModel(item = it) })
    }

    /**
     * Wraps each row in its list item by type. Placeholder becomes a SearchFilterViewHolder when
     * isExpandable() is true, as it is by default, and otherwise a SearchItem whose search
     * callback does nothing. Any type not listed falls back to a Loading item.
     */
    private fun createItemViewModel(
        item: SynthesisRow,
    ): BaseItem<out SynthesisRow> = when (item) {
        is SynthesisRow.Account -> AccountItem(model = item)
        is SynthesisRow.Card -> SynthesisCardItem(model = item)
        is SynthesisRow.Placeholder -> if (isExpandable()) {
            SearchFilterViewHolder(item)
        } else {
            SearchItem(
                model = item,
                onSearch = {},
            )
        }
        is SynthesisRow.Section -> TwoLineTextItem(model = item)
        is SynthesisRow.AggregationEntryPoint -> AggregationItem(model = item)
        is SynthesisRow.Spacer -> ClickableItem4(model = item) {}
        else -> SimpleModelItem(SynthesisRow.Loading)
    }
}
