/*
 * Holds fixed composable pieces for a quick balance settings list: a padded title with a divider,
 * a subtitle, a top bar, and the settings screen. The screen is given an empty, loading settings
 * state and a listener whose callbacks do nothing.
 */
package fr.lantabex.pulsar.login.ui.quickbalance.augmented.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.DefaultDivider
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import unnamed.AccountListState
import unnamed.AppTheme
import unnamed.LoginStrings
import unnamed.Spacing
import unnamed.bodyMd
import unnamed.titleSm

internal object QuickBalanceSettingsComposables {

    /**
     * The title gets 24 of top padding and is followed by a divider offset 8 below it.
     */
    val titleItemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = LoginStrings.m),
            modifier = Modifier.padding(
                start = Spacing.space16,
                end = Spacing.space16,
                top = Spacing.space24
            ),
            style = AppTheme.typography.titleSm,
        )
        DefaultDivider(modifier = Modifier.padding(top = Spacing.space8))
    }
    /**
     * The subtitle's top padding is 8, against 24 for the title.
     */
    val subtitleItemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(LoginStrings.o),
            modifier = Modifier.padding(
                start = Spacing.space16,
                end = Spacing.space16,
                top = Spacing.space8
            ),
            style = AppTheme.typography.bodyMd,
        )
    }
    val helpIconLambda: @Composable () -> Unit = {
        TopAppBarNeo(stringResource(LoginStrings.M2))
    }

    /**
     * The scope is taken as an ordinary parameter, not a receiver, and is never used. The
     * anonymous listener relies on the interface defaults, so every event is ignored.
     */
    val listLambda: @Composable (LazyItemScope) -> Unit = {
        QuickBalanceSettingsScreen(
            state = AccountListState.SettingsState(emptyList(), isSettingsLoading = true),
            eventHandler = object: QuickBalanceSettingsListener{}
        )
    }
}
