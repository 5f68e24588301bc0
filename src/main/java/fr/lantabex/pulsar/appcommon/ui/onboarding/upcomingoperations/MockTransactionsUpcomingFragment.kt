/*
 * Renders a fixed list of upcoming operations for an onboarding coach mark: buildMockTransactions
 * assembles an UpcomingState from hard-coded values, and onCreateView hands it to
 * TransactionUpcomingScreen inside a ComposeView. Nothing is loaded or observed, so the screen
 * always shows the same three sections and four items.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.upcomingoperations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.accounts.ui.product.upcoming.TransactionUpcomingScreen
import fr.lantabex.pulsar.accounts.ui.product.upcoming.UpcomingItem
import fr.lantabex.pulsar.accounts.ui.product.upcoming.UpcomingState
import unnamed.ColorResource
import unnamed.ColoredAmount
import unnamed.IconResource
import unnamed.R
import unnamed.StringResources
import unnamed.TransactionUpcomingSection

/*
 * This file is for mock items to show in coach mark
 * This should be mocked as it is, without a view model, repository, etc..
 */
class MockTransactionsUpcomingFragment : Fragment(R.layout.fragment_mock_transactions_upcoming) {

    /**
     * Every item derives from one UpcomingItem.UpcomingLight template through copy, so any field
     * not overridden keeps the template's value. For example, the REMBOURSEMENT item keeps the
     * date 16 mars 2023, and all four items keep the first argument 1.
     */
    private fun buildMockTransactions(): UpcomingState {
        // Amounts are preformatted strings. Debits take their color from the theme attribute
        // android.R.attr.textColorSecondary, while the one credit uses ColorResource.POSITIVE.
        val mockItemLight = UpcomingItem.UpcomingLight(
            1,
            StringResources.of("DÉBIT DIFFÉRÉ N°4973"),
            ColoredAmount(
                "-200,00 €",
                android.R.attr.textColorSecondary
            ),
            StringResources.of("16 mars 2023"),
        )

        // Sections appear in list order: Demain holds two items, Après-demain one and Mars one.
        // Each item is wrapped as UpcomingItem.Upcoming with IconResource.DEFAULT.
        return UpcomingState.Content(
            listOf(
                TransactionUpcomingSection(
                    StringResources.of("Demain"),
                    listOf(
                        mockItemLight
                            .let { UpcomingItem.Upcoming(it, IconResource.DEFAULT) },
                        mockItemLight
                            .copy(
                                text = StringResources.of("REMBOURSEMENT"),
                                amount = ColoredAmount(
                                    "+1 000,00 €",
                                    ColorResource.POSITIVE
                                ),
                            )
                            .let { UpcomingItem.Upcoming(it, IconResource.DEFAULT) }
                    )
                ),
                TransactionUpcomingSection(
                    StringResources.of("Après-demain"),
                    listOf(
                        mockItemLight
                            .copy(
                                text = StringResources.of("VIREMENT PROG"),
                                amount = ColoredAmount(
                                    "-800,00 €",
                                    android.R.attr.textColorSecondary
                                ),
                                date = StringResources.of("17 mars 2023"),
                            )
                            .let { UpcomingItem.Upcoming(it, IconResource.DEFAULT) }
                    )
                ),
                TransactionUpcomingSection(
                    StringResources.of("Mars"),
                    listOf(
                        mockItemLight
                            .copy(
                                text = StringResources.of("PRÉLÈVEMENT"),
                                amount = ColoredAmount(
                                    "-100,00 €",
                                    android.R.attr.textColorSecondary
                                ),
                                date = StringResources.of("21 mars 2023"),
                            )
                            .let { UpcomingItem.Upcoming(it, IconResource.DEFAULT) }
                    )
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The returned ComposeView, created from the fragment's context, becomes the fragment's
        // view; requireContext throws if the fragment is not attached.
        return ComposeView(requireContext()).apply {
            // The state is built inside the composable content, and the second argument is an
            // empty lambda, so that screen callback has no effect here.
            setContent { TransactionUpcomingScreen(buildMockTransactions(), {}) }
        }
    }
}
