/*
 * Renders a quick-balance settings screen as one lazy column that reads everything from a
 * SettingsState and reports user actions only through QuickBalanceSettingsListener callbacks. The
 * rows come in a fixed order: a header with an activation switch, a display section with a second
 * switch, an accounts title, then either a subtitle or one widget per account, and finally a
 * primary button. Whether the account list is empty decides both the account rows and whether the
 * button is enabled.
 */
package fr.lantabex.pulsar.login.ui.quickbalance.augmented.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.DefaultDivider
import fr.lantabex.pulsar.compose.ui.SimpleSwitchNeo
import fr.lantabex.pulsar.login.ui.quickbalance.augmented.AccountWidget
import unnamed.AugmentedAccountDetails as AccountModel
import unnamed.AppTheme
import unnamed.Drawables
import unnamed.LoginStrings
import unnamed.AccountListState.SettingsState
import unnamed.Spacing
import unnamed.titleSm

/**
 * Holds no state of its own, so a switch only shows a new position once the caller passes in an
 * updated SettingsState.
 */
@Composable
internal fun QuickBalanceSettingsScreen(
        state: SettingsState,
        eventHandler: QuickBalanceSettingsListener,
) {
    LazyColumn {
        // Read once per content build and used by both the account branch and the button, so the
        // two always agree.
        val hasNoAccount = state.accounts.isEmpty()

        item {
            Text(
                text = stringResource(LoginStrings.quickBalanceTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.space16,
                        top = Spacing.space24,
                        end = Spacing.space16
                    ),
                textAlign = TextAlign.Center
            )

            SimpleSwitchNeo(
                text = stringResource(LoginStrings.quickBalanceToggle),
                checked = state.isActionQuickBalanceActivated,
                onCheckedChange = { eventHandler.onDismiss() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.space16)
                    .padding(top = Spacing.space16),
                enabled = true,
            )
        }

        item {
            Text(
                text = stringResource(LoginStrings.quickBalanceSection),
                modifier = Modifier
                    .padding(
                        start = Spacing.space16,
                        top = Spacing.space24,
                        end = Spacing.space16
                    ),
                style = AppTheme.typography.titleSm
            )

            DefaultDivider(modifier = Modifier.padding(top = Spacing.space8))

            // onToggle gets the new checked value, but the switch is enabled by
            // isQuickBalanceActivated, a different flag from the one the first switch shows.
            SimpleSwitchNeo(
                text = stringResource(LoginStrings.quickBalanceDisplay),
                checked = state.isQuickBalanceDisplayed,
                onCheckedChange = { eventHandler.onToggle(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.space16)
                    .padding(top = Spacing.space8),
                enabled = state.isQuickBalanceActivated,
            )
        }

        // The accounts title is emitted whether or not any accounts exist.
        item(content = QuickBalanceSettingsComposables.titleItemLambda)
        if (hasNoAccount) {
            item(content = QuickBalanceSettingsComposables.subtitleItemLambda)
        } else {
            // Keying by accountId keeps row identity when the list changes; ids must be unique,
            // because LazyColumn fails on duplicate keys. The null contentType puts every row in
            // one shared type.
            items(
                state.accounts,
                key = AccountModel::accountId,
                contentType = { null },
            ) {
                // The rows are display only: the click handler does nothing and clicking is turned
                // off.
                AccountWidget(
                    it,
                    onClick = {},
                    isClickable = false,
                )
            }
        }

        item {
            // With no accounts, hasNoAccount is true, so enabled is false and onRefresh cannot be
            // triggered.
            ButtonPrimary(
                text = stringResource(LoginStrings.addAccount),
                icon = painterResource(Drawables.icon),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = Spacing.space16),
                enabled = !hasNoAccount,
                onClick = { eventHandler.onRefresh() },
            )
        }
    }
}
