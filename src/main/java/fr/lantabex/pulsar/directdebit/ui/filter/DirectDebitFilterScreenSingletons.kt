/*
 * Holds fixed composable lambdas for the filter screen, including sample data that renders
 * DirectDebitFilterScreen with no view model. The content lambda builds eleven accounts in three
 * groups so each selection flag can be seen, and passes no-op callbacks.
 */
package fr.lantabex.pulsar.directdebit.ui.filter

import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.directdebit.ui.filter.FilterState.ShowContent
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import unnamed.ColoredAmount
import androidx.compose.foundation.layout.PaddingValues
import unnamed.DirectDebitAccountUIModel
import androidx.compose.foundation.layout.RowScope

/** Singletons used by [DirectDebitFilterScreen] */
object DirectDebitFilterScreenSingletons {
    /**
     * Empty row actions, so nothing is drawn in that slot.
     */
    val lambda1 = @Composable { _: RowScope -> }
    val lambda2 = @Composable { TopAppBarNeo(title = "DirectDebitDetailScreenPreview") }
    /**
     * The padding argument is ignored, so the content gets no inset from the top bar.
     */
    val lambda3 = @Composable { _: PaddingValues ->
        val list = (0..2).map {
            // Ids 0 to 2 leave isSelected at its default and get amounts 100.0 to 102.0, for
            // example id 1 gives 101.0 EUR.
            DirectDebitAccountUIModel(
                id = "$it",
                bankingClientLabel = "client Label $it",
                productLabel = "product $it",
                reference = "ref $it",
                amount = ColoredAmount(Amount(100.0 + it, "EUR"))
            )
        } + (3..6).map {
            // Ids 3 to 6 are unselected, with amounts 203.0 to 206.0.
            DirectDebitAccountUIModel(
                id = "$it",
                bankingClientLabel = "client Label $it",
                productLabel = "product $it",
                reference = "ref $it",
                amount = ColoredAmount(Amount(200.0 + it, "EUR")),
                isSelected = false
            )
        } + (7..10).map {
            // Ids 7 to 10 are selected, with negative amounts, for example id 7 gives -307.0 EUR.
            DirectDebitAccountUIModel(
                id = "$it",
                bankingClientLabel = "client Label $it",
                productLabel = "product $it",
                reference = "ref $it",
                amount = ColoredAmount(Amount(-300.0 - it, "EUR")),
                isSelected = true
            )
        }
        // The list holds ids 0 to 10 in order, eleven items in all.
        DirectDebitFilterScreen(
            state = ShowContent(list, true),
            onAccountSelected = {},
            onValidateClicked = {}
        )
    }
}
