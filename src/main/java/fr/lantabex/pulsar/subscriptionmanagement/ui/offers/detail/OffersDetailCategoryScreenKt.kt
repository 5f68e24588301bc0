/*
 * Renders an offers category detail screen from a UiResult. When the result is an
 * OffersDetailCategory, a lazy list shows one row per product card, then an optional more-products
 * button, an optional show-all button and an optional footnote, in that order. Every call then
 * passes the same state to a ContentLoader that shows a loading message, hides itself or shows an
 * error, depending on the result type. Click callbacks are handed unchanged to the list builders,
 * and rows send back the card that was clicked.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ContentLoader
import fr.lantabex.pulsar.compose.ui.DecoratedDetailedSimpleItem
import fr.lantabex.pulsar.compose.ui.DefaultDivider
import fr.lantabex.pulsar.compose.ui.ButtonSecondaryBorderless
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar
import unnamed.DrawableIds
import unnamed.DrawableResolver
import unnamed.Loading
import unnamed.OffersCardEntity
import unnamed.OffersDetailCategory
import unnamed.ResourceIds4
import unnamed.Spacing
import unnamed.ThrowableFailure
import unnamed.UiResult

@Composable
fun OfferCategoryDetailRow(
    card: OffersCardEntity,
    onClick: (OffersCardEntity) -> Unit
) {
    val picto = card.picto
    val ctx = LocalContext.current
    // Turns the card's picto into a drawable id, passing DrawableIds.placeholder to resolve as the
    // default.
    val pictoId = DrawableResolver.resolve(ctx, picto, DrawableIds.placeholder)
    val png = painterResource(id = pictoId)
    // The click lambda captures this row's card, so onClick always receives the card that was
    // tapped.
    DecoratedDetailedSimpleItem(card.title,
        card.description, png) { onClick(card) }
}

@Composable
fun OffersCategoryDetailScreen(
    state: UiResult,
    onCardClick: (OffersCardEntity) -> Unit,
    onMoreProductsClick: () -> Unit,
    onShowAllProductsClick: (String) -> Unit,
    onCategoriesLoaded: (List<OffersCardEntity>) -> Unit
) {
    if (state is OffersDetailCategory) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(
                modifier = Modifier.padding(bottom = Spacing.space16)
            ) {
                addProductCards(state, onCardClick)
                addMoreButtonItem(state, onMoreProductsClick)
                addShowAllItem(state, onShowAllProductsClick)
                addFootNoteItem(state)
                // This runs whenever the LazyColumn content lambda is built, not when an item is
                // shown, so the callback may receive the same card list more than once.
                onCategoriesLoaded(state.product.cards)
            }
        }
    }
    // This is reached for every state, not only the category state, so Loading and
    // ThrowableFailure still update the loader.
    return OffersDetailState(state)
}

@Composable
fun OffersDetailState(state: UiResult) {
    // Any UiResult other than the three listed leaves the loader as it is.
    ContentLoader(stringResource(ResourceIds4.loadingMessage), update = {
        when (state) {
            is Loading -> showRes(ResourceIds4.loadingMessage)
            is OffersDetailCategory -> hide()
            is ThrowableFailure -> showErrorRes(ResourceIds4.errorMessage)
            else -> {
            }
        }
    })
}

private fun LazyListScope.addProductCards(
    category: OffersDetailCategory,
    onCardClick: (OffersCardEntity) -> Unit
) {
    val cards = category.product.cards
    // Each item draws the row followed by a divider, so the last card also gets one.
    items(count = cards.size, itemContent = { index ->
        OfferCategoryDetailRow(cards[index], onCardClick)
        DefaultDivider()
    })
}

private fun LazyListScope.addShowAllItem(
    category: OffersDetailCategory,
    onShowAllProductsClick: (String) -> Unit
) {
    val product = category.product
    // The button needs a non-empty label and a non-empty URL. It also needs either no hidden
    // products, or hidden products together with allProducts. For example, moreProducts = 3 with
    // allProducts = false hides it, while moreProducts = 0 shows it whatever allProducts is.
    if (product.linkLabel.isNotEmpty() && product.linkUrl.isNotEmpty() && (category.moreProducts == 0 || (category.moreProducts > 0 && category.allProducts))) {
        item {
            ButtonDock {
                ButtonPrimary(
                    product.linkLabel,
                    Modifier
                        .fillMaxWidth()
                        .padding(Spacing.space16),
                    onClick = { onShowAllProductsClick(product.linkUrl) }
                )
            }
        }
    }
}

private fun LazyListScope.addFootNoteItem(category: OffersDetailCategory) {
    // An empty footnote adds no list item.
    if (category.product.footnote.isNotEmpty()) {
        item {
            Text(
                text = category.product.footnote,
                modifier = Modifier
                    .padding(Spacing.space16)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start
            )
        }
    }
}

private fun LazyListScope.addMoreButtonItem(
    category: OffersDetailCategory,
    onMoreProductsClick: () -> Unit
) {
    // Zero or negative counts add no button.
    if (category.moreProducts > 0) {
        item {
            // For example, moreProducts = 4 gives "(4)", which is passed as the format argument of
            // moreProductsLabel.
            val moreProductsInfo = "(" + category.moreProducts + ")"
            val moreProductsText = stringResource(ResourceIds4.moreProductsLabel, moreProductsInfo)
            ButtonSecondaryBorderless(
                moreProductsText,
                Modifier
                    .padding(Spacing.space16)
                    .fillMaxWidth(),
                icon = painterResource(id = DrawableIds.moreIcon),
                onClick = { onMoreProductsClick() }
            )
        }
    }
}
