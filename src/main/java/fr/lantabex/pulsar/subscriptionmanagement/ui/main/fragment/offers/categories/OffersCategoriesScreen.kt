/*
 * Renders the offer categories screen from a UiResult state. When the state is an
 * OffersCategoriesModel, OffersCategoriesScreen lists its categories as clickable cards, adds a
 * footnote if one is present and reports the categories through onCategoriesLoaded. The state is
 * also handed to OffersLoaderState, which shows an empty or error message, or hides the loader,
 * depending on the state's type. Each card row looks up its drawable at runtime from the
 * category's icon name.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.main.fragment.offers.categories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.compose.ui.CardItem
import fr.lantabex.pulsar.compose.ui.ContentLoader
import fr.lantabex.pulsar.compose.ui.TopBarContainer
import unnamed.UiResult
import unnamed.EmptyElement
import unnamed.OfferCategory
import unnamed.OffersCategoriesModel
import unnamed.Spacing
import unnamed.ThrowableFailure

/**
 * Shows one category as a card, and clicking it passes that same category object back to the
 * caller.
 */
@Composable
fun OfferCategoryCardRow(
    category: OfferCategory, onClick: (OfferCategory) -> Unit
) {
    val context = LocalContext.current
    // Resolve the category icon by name, falling back to a default drawable when unknown
    val iconResId = context.resources.getIdentifier(
        category.iconName, "drawable", context.packageName
    ).takeIf { it != 0 } ?: R.drawable.bpce_ic_account_business_fill_28

    CardItem(
        text = category.title,
        painter = painterResource(iconResId),
        onClick = { onClick(category) })
}

@Composable
fun OffersCategoriesScreen(
    state: UiResult,
    onCategoryClick: (OfferCategory) -> Unit,
    onCategoriesLoaded: (List<OfferCategory>) -> Unit
) {
    TopBarContainer { _ ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Only the loaded model draws anything here, so empty and failure states leave this
            // column blank.
            when (state) {
                is OffersCategoriesModel -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        LazyColumn {
                            items(state.entity.categories) { category ->
                                OfferCategoryCardRow(
                                    category = category, onClick = onCategoryClick
                                )
                            }
                            // An empty footnote adds no item, so no padded blank row follows the
                            // cards.
                            if (state.entity.footnote.isNotEmpty()) {
                                item {
                                    Text(
                                        modifier = Modifier
                                            .padding(
                                                horizontal = Spacing.space16, vertical = Spacing.space8
                                            )
                                            .fillMaxWidth(),
                                        text = state.entity.footnote,
                                        textAlign = TextAlign.Start
                                    )
                                }
                            }
                            // This call runs inside the LazyColumn builder, so it fires each time
                            // that content block runs, and the callback can receive the same list
                            // more than once.
                            onCategoriesLoaded(state.entity.categories)
                        }
                    }
                }
            }
        }
        // This runs for every state, so the empty and error messages appear even though the column
        // above draws nothing for them.
        OffersLoaderState(state)
    }
}

@Composable
fun OffersLoaderState(state: UiResult) {
    // Maps the state's type to a loader action: EmptyElement shows the empty message, the loaded
    // model hides the loader, and ThrowableFailure shows the generic error.
    ContentLoader(stringResource(R.string.empty_content_message)) {
        when (state) {
            is EmptyElement -> showRes(R.string.empty_content_message)
            is OffersCategoriesModel -> hide()
            is ThrowableFailure -> showErrorRes(R.string.generic_error_message)
        }
    }
}
