/*
 * Shows upcoming transactions in Compose, picking one of four views from an UpcomingState. For
 * Content, it builds one lazy list of dated sections: each section has a sticky date header
 * followed by its rows. Loading reuses that same list with a fixed sample section and shimmer
 * placeholders. Error and Empty show a centred image and text. For paging, Content passes its list
 * state to OnBottomReached, which calls loadMore as the user nears the end, and a spinner footer
 * is shown while showPaginationLoader is true.
 */
package fr.lantabex.pulsar.accounts.ui.product.upcoming

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.compose.ui.DefaultDivider
import fr.lantabex.pulsar.compose.ui.Tag
import unnamed.ColoredAmount
import unnamed.Spacing
import unnamed.TransactionUpcomingSection
import unnamed.asString
import unnamed.detailStyle
import unnamed.formatLabel
import unnamed.messageStyle
import unnamed.textSecondary
import unnamed.toMessage

/**
 * Flattens the sections into one LazyColumn, with the optional loader as the last item.
 * shouldShimmer reaches the headers and Upcoming rows only, because UpcomingLight rows take no
 * shimmer flag.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
internal fun Content(
    items: List<TransactionUpcomingSection>,
    showPaginationLoader: Boolean,
    shouldShimmer: Boolean,
    loadMore: () -> Unit
) {
    // This same state object goes to OnBottomReached, so the paging check reads the layout of this
    // exact list.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollInteropConnection()),
        state = listState,
    ) {
        items.forEach { item ->
            stickyHeader {
                // stickyHeader is the experimental foundation API opted into above; it keeps the
                // header pinned while its section's rows scroll under it.
                DateHeader(item.dateHeader.asString(), shouldShimmer)
            }

            items(item.transactions) { transaction ->
                when (transaction) {
                    is UpcomingItem.Upcoming -> Upcoming(transaction, shouldShimmer)
                    is UpcomingItem.UpcomingLight -> UpcomingLight(transaction)
                }
            }
        }

        // The loader is a real list item, so it counts in totalItemsCount and moves the
        // OnBottomReached threshold by one.
        if (showPaginationLoader) {
            item {
                PaginatedLoader()
            }
        }
    }

    // This watches listState rather than items, so when a new page grows totalItemsCount, the
    // derived check is re-evaluated on the next layout.
    listState.OnBottomReached {
        loadMore()
    }
}

@Composable
internal fun DateHeader(date: String, shouldShimmer: Boolean) {
    // The opaque background matters because the sticky header overlaps the rows scrolling beneath
    // it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.background)
    ) {
        Text(
            text = date,
            modifier = if (shouldShimmer) {
                Modifier
                    .padding(start = Spacing.space8, top = Spacing.space8, bottom = Spacing.space4)
                    .setShimmering(true)
            } else {
                Modifier.padding(
                    start = Spacing.space16,
                    top = Spacing.space16,
                    end = Spacing.space16,
                    bottom = Spacing.space8
                )
            },
            color = MaterialTheme.colorScheme.textSecondary(),
        )
        DefaultDivider()
    }
}

@Composable
internal fun Error() {
    // Static error view with only an image and two strings, and no retry action.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.space24),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_upcoming_error),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.upcoming_error_title),
            modifier = Modifier.padding(top = Spacing.space16),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.messageStyle()
        )
        Text(
            text = stringResource(R.string.upcoming_error_message),
            modifier = Modifier.padding(top = Spacing.space16),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun NoItem() {
    // Shown for UpcomingState.Empty instead of an empty list.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.space24),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_upcoming_empty),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.upcoming_empty_message),
            style = MaterialTheme.typography.messageStyle()
        )
    }
}

// Calls loadMore once the last visible item is within preloadCount items of the end of the list.
@Composable
internal fun LazyListState.OnBottomReached(
    loadMore: () -> Unit,
) {
    // For example, with 50 items in the list, shouldLoadMore turns true once the last visible
    // index is 40 or more.
    val preloadCount = 10
    // derivedStateOf notifies readers only when the boolean flips, not on every scroll frame.
    // remember keeps one instance across recompositions.
    val shouldLoadMore = remember {
        derivedStateOf {
            val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
                ?: return@derivedStateOf false
            lastItem.index >= layoutInfo.totalItemsCount - preloadCount
        }
    }

    // The key is the remembered state, so the effect starts once. snapshotFlow skips repeated
    // values, so loadMore fires on the first value if it is true and then on each false-to-true
    // change. It is not fired again while the value stays true.
    LaunchedEffect(shouldLoadMore) {
        snapshotFlow { shouldLoadMore.value }
            .collect { if (it) loadMore() }
    }
}

@Composable
internal fun PaginatedLoader() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.space16),
    ) {
        // A fixed 32dp spinner centred in a padded full-width row.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .size(32.dp)
        )
    }
}

@Composable
internal fun Shimmering() {
    // Sample data whose contents are hidden by placeholders; the text only gives each placeholder
    // its size. Using the same item twice produces two skeleton rows.
    val transaction = UpcomingItem.Upcoming(
        data = UpcomingItem.UpcomingLight(
            id = 1,
            text = "Burger maison".toMessage(),
            amount = ColoredAmount("30,00 €"),
            date = "28 juin 2022".toMessage()
        ),
        iconId = R.drawable.ic_upcoming_placeholder
    )
    // A no-op loadMore and no loader mean that reaching the bottom of the skeleton list does
    // nothing.
    Content(
        listOf(
            TransactionUpcomingSection(
                dateHeader = "Date de section".toMessage(),
                transactions = listOf(transaction, transaction)
            )
        ),
        showPaginationLoader = false,
        shouldShimmer = true,
        loadMore = {},
    )
}

@Composable
fun TransactionUpcomingScreen(state: UpcomingState, loadMore: () -> Unit) {
    ButtonDock(
        content = {
            when (state) {
                is UpcomingState.Content -> Content(
                    items = state.items,
                    showPaginationLoader = state.showPaginationLoader,
                    shouldShimmer = false,
                    loadMore = loadMore,
                )

                // Loading is shown as the shimmer skeleton rather than a spinner.
                UpcomingState.Error -> Error()
                UpcomingState.Loading -> Shimmering()
                UpcomingState.Empty -> NoItem()
            }
        }
    )
}

@Composable
fun Upcoming(transaction: UpcomingItem.Upcoming, shouldShimmer: Boolean) {
    // Layout is an icon, then a weighted middle column, then the amount. weight(1f) pushes the
    // amount to the trailing edge.
    Row(
        modifier = Modifier.padding(
            start = Spacing.space16,
            top = Spacing.space8,
            end = Spacing.space16,
            bottom = Spacing.space8
        )
    ) {
        // Each child gets its own setShimmering, so in loading mode every element becomes a
        // separate placeholder block.
        Image(
            painter = painterResource(transaction.iconId),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .setShimmering(shouldShimmer)
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Spacing.space16)
        ) {
            Text(
                text = transaction.data.text.asString().formatLabel(),
                modifier = Modifier.setShimmering(shouldShimmer)
            )
            Text(
                text = transaction.data.date.asString(),
                modifier = Modifier
                    .padding(top = Spacing.space4)
                    .setShimmering(shouldShimmer),
                color = MaterialTheme.colorScheme.textSecondary(),
                style = MaterialTheme.typography.detailStyle()
            )
            Tag(
                stringResource(R.string.upcoming_tag_label),
                Modifier
                    .padding(top = Spacing.space4)
                    .setShimmering(shouldShimmer)
            )
        }
        // The amount's colorAttr is passed as type, so the colour comes from the data rather than
        // from this row.
        ColoredAmount(
            text = transaction.data.amount.value.asString(),
            modifier = Modifier.setShimmering(shouldShimmer),
            type = transaction.data.amount.colorAttr
        )
    }
}

@Composable
fun UpcomingLight(transaction: UpcomingItem.UpcomingLight) {
    // A lighter row than Upcoming, with no icon, tag or shimmer support.
    Row(
        modifier = Modifier.padding(
            start = Spacing.space16,
            top = Spacing.space8,
            end = Spacing.space16,
            bottom = Spacing.space8
        )
    ) {
        // The column uses all the width left over, keeping the amount at the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = transaction.text.asString().formatLabel()
            )
            Text(
                text = transaction.date.asString()
            )
        }
        ColoredAmount(
            text = transaction.amount.value.asString(),
            type = transaction.amount.colorAttr
        )
    }
}

/**
 * composed is needed because the placeholder and shimmer highlight are composable calls. Inside it
 * the receiver is a fresh Modifier, so returning this adds nothing, and the modifiers chained
 * before it are kept outside.
 */
private fun Modifier.setShimmering(shouldShimmer: Boolean) = composed {
    if (shouldShimmer) {
        then(placeholder(visible = true, highlight = PlaceholderHighlight.shimmer()))
    } else {
        this
    }
}
