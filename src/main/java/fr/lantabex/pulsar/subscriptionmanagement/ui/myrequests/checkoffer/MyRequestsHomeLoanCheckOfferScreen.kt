/*
 * Shows a list of check offers in a Compose screen, or a shimmering skeleton while no offers are
 * available. HomeLoanCheckOfferScreen picks one of the two layouts from the CheckOfferState it
 * receives. The loaded layout builds one row per offer, and the loading layout copies that shape
 * with four placeholder rows. Both layouts end in a docked primary button: when loaded it calls
 * onClickCloseButton, and while loading it does nothing. The setShimmering modifier extension
 * draws the placeholder effect for the skeleton, and a tap on an offer's icon passes that offer's
 * documentId to onOfferClicked.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkoffer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ButtonDock
import unnamed.AssurancecreditStrings
import unnamed.CheckOffer
import unnamed.Drawables
import unnamed.Spacing
import unnamed.appShapes

/**
 * All data arrives in state and every user action leaves through the two callbacks, so the caller
 * decides on navigation and loading.
 */
@Composable
fun HomeLoanCheckOfferScreen(
    state: CheckOfferState,
    onOfferClicked: (String) -> Unit,
    onClickCloseButton: () -> Unit,
) {
    when (state) {
        is CheckOfferState.DisplayCheckOffers -> DisplayCheckOffers(state, onOfferClicked, onClickCloseButton)
        // Empty is treated as the loading state, so if an offer list is never delivered, the
        // skeleton stays on screen.
        CheckOfferState.Empty -> DisplayShimmering()
    }
}

@Composable
private fun DisplayCheckOffers(
    state: CheckOfferState.DisplayCheckOffers,
    onOfferClicked: (String) -> Unit,
    onClickCloseButton: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            item {
                // This is called with the LazyListScope receiver, so it can add list content above
                // the offer rows; the footer item after the rows does the same.
                AdvancedBankingPresenter.checkOfferLambda2(this)
            }
            // There is one row per entry in state.checkOffers, in list order; an empty list leaves
            // only the two surrounding items.
            items(state.checkOffers) { checkOffer ->
                HorizontalItem(
                    checkOffer = checkOffer,
                    onOfferClicked = onOfferClicked,
                )
            }
            item {
                AdvancedBankingPresenter.pulsarConf(this)
            }
        }
        ButtonDock {
            ButtonPrimary(
                text = stringResource(id = AssurancecreditStrings.resIdPlafondEncoursAEtablir),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.space16),
                onClick = { onClickCloseButton() },
            )
        }
    }
}

@Composable
private fun DisplayShimmering() {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(id = AssurancecreditStrings.resIdNorme030),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = Spacing.spaceTitleTop,
                    bottom = Spacing.spaceTitleBottom,
                    start = Spacing.space16,
                    end = Spacing.space16,
                )
                .setShimmering(true),
            maxLines = 1,
        )
        // Four fixed placeholder rows stand in for the offers, whose number is not known yet.
        HorizontalItemShimmering()
        HorizontalItemShimmering()
        HorizontalItemShimmering()
        HorizontalItemShimmering()
        // The spacer pushes the button dock to the bottom, where it also sits in the loaded
        // layout.
        Spacer(modifier = Modifier.weight(1f))
        ButtonDock {
            // The button is drawn but does nothing while loading.
            ButtonPrimary(
                text = stringResource(id = AssurancecreditStrings.resIdPlafondEncoursAEtablir),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.space16),
                onClick = {},
            )
        }
    }
}

@Composable
private fun HorizontalItem(
    checkOffer: CheckOffer,
    onOfferClicked: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.space16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = checkOffer.label,
            modifier = Modifier
                .padding(start = Spacing.space16)
                .fillMaxWidth(0.8F),
            maxLines = 2,
        )
        Icon(
            tint = MaterialTheme.colorScheme.primary,
            painter = painterResource(id = Drawables.resIdOfferIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = Spacing.space16)
                .clickable {
                    // Only the icon is clickable, not the whole row, and it reports the offer's
                    // documentId rather than its label.
                    onOfferClicked(checkOffer.documentId)
                },
        )
    }
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.space16)
    )
}

@Composable
private fun HorizontalItemShimmering() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.spaceItemVertical),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The placeholder text gives the shimmer a realistic size before real labels exist.
        Text(
            text = stringResource(AssurancecreditStrings.resIdOfferLabelPlaceholder),
            modifier = Modifier
                .padding(start = Spacing.space16)
                .fillMaxWidth(0.8F)
                .setShimmering(true),
        )
        Icon(
            painter = painterResource(id = Drawables.resIdOfferIcon),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .padding(end = Spacing.space16)
                .setShimmering(true),
        )
    }
}

// Covers the element with a shimmering placeholder only when requested.
internal fun Modifier.setShimmering(
    shouldShimmer: Boolean,
): Modifier = composed {
    composed {
        // When shouldShimmer is true, the placeholder is appended to the receiver chain, always
        // visible, with a black shimmer over the small app shape; otherwise the modifier is
        // returned unchanged. Every caller in this code passes true.
        if (shouldShimmer) {
            then(
                placeholder(
                    visible = true,
                    highlight = PlaceholderHighlight.shimmer(highlightColor = Color.Black),
                    shape = appShapes.small,
                )
            )
        } else {
            this
        }
    }
}
