/*
 * Draws the account specifications screen from a ContentState inside a ThemedContainer. A loaded
 * state becomes a scrolling list, NoneSink becomes a loading view, and any other state becomes an
 * error view. The loading and error views both use ContentLoader with the same title. They differ
 * only in the update action they pass, ShowLoaderLoadingAction or ShowLoaderErrorAction, which
 * sets the progress bar's message. Each SpecificationItem variant maps to its own row style. Text
 * resources are resolved against the current Context.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.specifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.ContentLoader
import fr.lantabex.pulsar.compose.ui.DefaultDivider
import fr.lantabex.pulsar.compose.ui.DetailedItem
import fr.lantabex.pulsar.compose.ui.SectionItem
import fr.lantabex.pulsar.compose.ui.ThemedContainer
import fr.lantabex.pulsar.sdk.ui.widget.DiscreetText
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.AccountSpecificationsLoaded
import unnamed.AppTheme
import unnamed.NoneSink
import unnamed.ContentState
import unnamed.Spacing
import unnamed.StringRes
import unnamed.StyleRes
import unnamed.bodyMdBold

/**
 * Only AccountSpecificationsLoaded and NoneSink (loading) have their own views; every other state,
 * whatever it is, falls through to the error view.
 */
@Composable
internal fun AccountSpecificationsScreen(state: ContentState) {
    ThemedContainer {
        when (state) {
            is AccountSpecificationsLoaded -> {
                AccountSpecificationsContent(state = state)
            }
            NoneSink -> {
                AccountSpecificationsLoader()
            }
            else -> {
                AccountSpecificationError()
            }
        }
    }
}

/**
 * The title stays the loading text here as well; the error message comes from
 * ShowLoaderErrorAction when ContentLoader applies it to its progress bar.
 */
@Composable
fun AccountSpecificationError() {
    ContentLoader(
        title = stringResource(id = StringRes.loading_text),
        update = ShowLoaderErrorAction,
    )
}

@Composable
internal fun AccountSpecificationsContent(state: AccountSpecificationsLoaded) {
    // Read once at composition level because the item lambdas call resolveToString, which needs a
    // Context rather than a composable lookup.
    val context = LocalContext.current
    LazyColumn(
        // Lets the list take part in the hosting view's nested scrolling
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        items(
            items = state.items,
            itemContent = { item ->
                when (item) {
                    is SpecificationItem.Section -> {
                        // A section header and its divider are emitted together as one list item.
                        SectionItem(text = stringResource(id = item.title))
                        DefaultDivider()
                    }
                    is SpecificationItem.Content -> {
                        DetailedItem(
                            text = item.label.resolveToString(context),
                            details = item.value.resolveToString(context),
                            onClick = null,
                        )
                        DefaultDivider()
                    }
                    is SpecificationItem.SensitiveContent -> {
                        // The value is passed through as a String without resolveToString, unlike
                        // the Content branch, so DiscreetText receives it exactly as stored in the
                        // state.
                        BlurrableItem(
                            text = item.label.resolveToString(context),
                            details = item.value,
                        )
                        DefaultDivider()
                    }
                    is SpecificationItem.SubSection -> {
                        // Sub-section titles get no divider after them, so they sit directly above
                        // the rows that follow.
                        Text(
                            modifier = Modifier
                                .padding(
                                    start = Spacing.space16,
                                    top = Spacing.space8,
                                    end = Spacing.space16,
                                ),
                            text = stringResource(id = item.title),
                            style = AppTheme.typography.bodyMdBold,
                        )
                    }
                }
            },
        )
        // A trailing empty item sized by navigationBarsPadding keeps the last row from ending up
        // under the system navigation bar.
        item {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}

/**
 * Same title as the error view; ShowLoaderLoadingAction makes the bar show the loading message
 * instead of the error.
 */
@Composable
fun AccountSpecificationsLoader() {
    ContentLoader(
        title = stringResource(id = StringRes.loading_text),
        update = ShowLoaderLoadingAction,
    )
}

/**
 * Stacks the plain label above the value, which is rendered by DiscreetText with the theme's
 * secondary text colour attribute and the discreet_text style.
 */
@Composable
fun BlurrableItem(text: String, details: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Spacing.space16,
                vertical = Spacing.space8,
            ),
    ) {
        Text(
            modifier = Modifier
                .padding(
                    bottom = Spacing.space8,
                ),
            text = text,
        )
        DiscreetText(
            text = details,
            textColor = android.R.attr.textColorSecondary,
            textStyle = StyleRes.discreet_text,
        )
    }
}
