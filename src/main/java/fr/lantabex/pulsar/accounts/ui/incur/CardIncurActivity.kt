/*
 * Lists a card account's outstanding amounts in period sections and opens a detail screen when a
 * card row is tapped. The account id comes from the launching intent and is passed to the injected
 * presenter. The presenter fetches the data and calls showAccounts with ready-made section and
 * card rows.
 */
package fr.lantabex.pulsar.accounts.ui.incur

import android.os.Build
import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ActivityCardIncurBinding
import unnamed.ActivityNavigator2
import unnamed.CardIncurInput
import unnamed.IncurAccountsView
import unnamed.IncurCardItem
import unnamed.IncurSectionItem
import unnamed.ItemAdapter
import unnamed.SelectionView

internal class CardIncurActivity :
    MvpActivity<IncurAccountsView, SelectionView>(),
    IncurAccountsView {

    /**
     * Creating the presenter reads accountId, so a launch without the extra fails at that point
     * with an IllegalStateException.
     */
    override val presenter: SelectionView by inject { parametersOf(accountId) }
    /**
     * Inflated once, on first access, without locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCardIncurBinding.inflate(layoutInflater) }
    private val adapter = ItemAdapter<IncurListItem>()

    // Reads the account id from the intent extras, failing when it is absent
    @Suppress("DEPRECATION")
    private val accountId: String by lazy {
        val key = "EXTRA_ACCOUNT_ID"
        val extras = intent?.extras
        val value = when {
            extras == null -> null
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> extras.getParcelable(key, String::class.java)
            else -> extras.get(key) as? String
        }
        checkNotNull(value) { "Missing intent parameter for key: $key" }
    }

    /* IncurAccountsView */
    override fun showAccounts(data: List<IncurListItem>) {
        // Section models become header rows and card models become tappable rows. A tap hands the
        // detail screen the row's incur id and period together with this screen's account id.
        adapter.updateItems(
            data.map { item ->
                when (item) {
                    is IncurListItem.SectionUIModel -> IncurSectionItem(item = item)

                    is IncurListItem.IncurUIModel -> IncurCardItem(
                        item = item,
                        onClick = {
                            ActivityNavigator2.openCardIncurDetail(
                                activity = this, cardIncurInput = CardIncurInput(
                                    incurId = item.incurId,
                                    incurPeriod = item.incurPeriod,
                                    accountCoreId = accountId
                                )
                            )
                        }
                    )
                }
            }
        )
    }

    /* MvpActivity */
    override fun onInit(savedInstanceState: Bundle?) {
        // The binding is inflated here on first use, so the content view is set before the list
        // gets its adapter.
        setContentView(binding.root)
        setupActionBar(homeAsUp = true)
        binding.recyclerView.adapter = adapter
    }
}
