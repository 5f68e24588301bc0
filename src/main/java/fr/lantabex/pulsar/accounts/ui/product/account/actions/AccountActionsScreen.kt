/*
 * Renders a scrollable list of the account's actions from the given state, and each row passes its
 * action id to one of the navigation callbacks, chosen by the action's type. The screen holds no
 * state of its own. It reads state.actions and resolves each title against the current Android
 * context. A divider follows every action, and one extra item from AccountActionsComposables ends
 * the list.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.actions

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import fr.lantabex.pulsar.compose.ui.SimpleItem
import fr.lantabex.pulsar.compose.ui.DefaultDivider
import fr.lantabex.pulsar.compose.ui.ThemedContainer
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.AccountActionsComposables
import unnamed.AccountActionsState

/**
 * Callers supply one lambda per destination. Each lambda receives the action's id, and transfer
 * creation also receives a Boolean that separates the two transfer types.
 */
@Composable
internal fun AccountActionsScreen(
    state: AccountActionsState,
    goToRibIban: (String) -> Unit,
    goToDirectDebit: (String) -> Unit,
    goToTransferCreation: (String, Boolean) -> Unit,
    goToContractLabelEdition: (String) -> Unit,
    goToTracking: (String) -> Unit,
    goToHistoryDownload: (String) -> Unit,
) {
    ThemedContainer {
        // The context is read once per composition of the container and shared by every row's
        // resolveToString call.
        val context = LocalContext.current
        // The interop connection lets this lazy list take part in nested scrolling with a
        // scrolling parent from the View system.
        LazyColumn(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            content = {
                items(state.actions) { action ->
                    when (action.type) {
                        // Every branch builds the same SimpleItem from the title and isEnabled, so
                        // adding a type means copying this shape and changing only the onClick
                        // target.
                        ActionType.RIB_IBAN ->
                            SimpleItem(
                                text = action.title.resolveToString(context),
                                enabled = action.isEnabled,
                                onClick = {
                                    goToRibIban(action.id)
                                }
                            )

                        ActionType.DIRECT_DEBIT ->
                            SimpleItem(
                                text = action.title.resolveToString(context),
                                enabled = action.isEnabled,
                                onClick = {
                                    goToDirectDebit(action.id)
                                }
                            )

                        // True is passed only for TRANSFER_FROM, so the transfer destination tells
                        // the two types apart by this flag alone.
                        ActionType.TRANSFER_FROM ->
                            SimpleItem(
                                text = action.title.resolveToString(context),
                                enabled = action.isEnabled,
                                onClick = {
                                    goToTransferCreation(action.id, true)
                                }
                            )

                        // Same id as TRANSFER_FROM but with false, for example
                        // goToTransferCreation(id, false).
                        ActionType.TRANSFER_TO ->
                            SimpleItem(
                                text = action.title.resolveToString(context),
                                enabled = action.isEnabled,
                                onClick = {
                                    goToTransferCreation(action.id, false)
                                }
                            )

                        ActionType.CONTRACT_LABEL_EDITION ->
                            SimpleItem(
                                text = action.title.resolveToString(context),
                                enabled = action.isEnabled,
                                onClick = {
                                    goToContractLabelEdition(action.id)
                                }
                            )

                        // BALANCE_EVOLUTION goes to goToTracking, so the callback name does not
                        // match the action name.
                        ActionType.BALANCE_EVOLUTION ->
                            SimpleItem(
                                text = action.title.resolveToString(context),
                                enabled = action.isEnabled,
                                onClick = {
                                    goToTracking(action.id)
                                }
                            )

                        // The history download receives only the action id, like the other
                        // single-argument destinations.
                        ActionType.DOWNLOAD_HISTORY ->
                            SimpleItem(
                                text = action.title.resolveToString(context),
                                enabled = action.isEnabled,
                                onClick = {
                                    goToHistoryDownload(action.id)
                                }
                            )

                        else -> Unit
                    }
                    // The divider is outside the when, so it is drawn after every action,
                    // including one that falls into the else branch and draws no row.
                    DefaultDivider()
                }
                item(
                    content = AccountActionsComposables.itemContent
                )
            }
        )
    }
}
