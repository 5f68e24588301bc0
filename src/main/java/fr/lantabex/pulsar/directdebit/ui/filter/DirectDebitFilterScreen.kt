package fr.lantabex.pulsar.directdebit.ui.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.DirectDebitAccountUIModel
import unnamed.R
import unnamed.StringResource
import unnamed.asString

/**
 * The accounts whose direct debits are listed, each with its box; validating keeps the ticked
 * ones. Ticking a box flips the account's selection before it is handed on.
 */
@Composable
fun DirectDebitFilterScreen(
    state: FilterState,
    onAccountSelected: (DirectDebitAccountUIModel) -> Unit,
    onValidateClicked: () -> Unit
) {
    when (state) {
        is FilterState.IdleState -> Text(stringResource(StringResource.loading), Modifier.padding(16.dp))
        is FilterState.ErrorState -> Text(stringResource(StringResource.errorTitle), Modifier.padding(16.dp))
        is FilterState.ShowContent -> Column(Modifier.fillMaxWidth()) {
            LazyColumn(Modifier.weight(1f)) {
                items(state.directDebitAccounts) { account ->
                    // the box shows the pending choice: the accounts handed in keep theirs until validated
                    var selected by remember(account.id) { mutableStateOf(account.isSelected) }
                    val onChecked = { checked: Boolean -> selected = checked; onAccountSelected(account.copy(isSelected = checked)) }
                    Row(
                        Modifier.fillMaxWidth().toggleable(selected, onValueChange = onChecked).padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(checked = selected, onCheckedChange = null)
                        Column(Modifier.weight(1f)) {
                            Text(account.bankingClientLabel)
                            Text(account.productLabel)
                            Text(account.reference)
                        }
                        account.amount?.let { Text(it.value.asString()) }
                    }
                }
            }
            Button(
                onClick = onValidateClicked,
                enabled = state.validateEnabled,
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) {
                Text(stringResource(R.string.password_validate_button))
            }
        }
    }
}
