/*
 * Renders the life insurance transfer screen in Compose from a single state value, with no state
 * of its own. TransferLifeInsuranceScreen chooses among a contract list, a no-contract view with a
 * contact action, an error view, and a loading skeleton. The loading skeleton reuses WithContracts
 * with the fixed previewInformation and shimmer turned on, so the placeholder layout matches the
 * real cards. setShimmering adds the placeholder effect to each text. Tapping a card passes its
 * contractId to the caller, and the other buttons call the finish and contact callbacks unchanged.
 */
package fr.lantabex.pulsar.transfer.ui.lifeInsurance

import unnamed.bodyMd
import unnamed.bodySm
import unnamed.cardBackground
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.CardNeo
import fr.lantabex.pulsar.compose.ui.ThemedContainer
import fr.lantabex.pulsar.compose.ui.ButtonSecondary
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.transfer.ui.lifeInsurance.TransferLifeInsuranceState.Error
import fr.lantabex.pulsar.transfer.ui.lifeInsurance.TransferLifeInsuranceState.Idle
import fr.lantabex.pulsar.transfer.ui.lifeInsurance.TransferLifeInsuranceState.Loading
import fr.lantabex.pulsar.transfer.ui.lifeInsurance.TransferLifeInsuranceState.WithLifeInsuranceContractState
import unnamed.AppTheme
import unnamed.LifeInsuranceEligibilityEntity
import unnamed.LifeInsuranceInformation
import unnamed.LifeInsuranceItemEntity
import unnamed.ResourceDrawables
import unnamed.ResourceStrings
import unnamed.Spacing
import unnamed.amountText
import unnamed.compactPadding
import unnamed.titleSm
import unnamed.toAnnotatedString
import unnamed.fromHtml

// Placeholder data rendered behind the shimmer while loading
private val previewInformation: LifeInsuranceInformation = LifeInsuranceInformation(lifeInsuranceContracts = listOf(LifeInsuranceItemEntity(contractId = "contractId", status = "status", product = "product", balance = Amount(15.0), eligibilities = listOf(LifeInsuranceEligibilityEntity(indicator = true, eventType = "evenType"))), LifeInsuranceItemEntity(contractId = "contractId", status = "status", product = "product", balance = Amount(15.0), eligibilities = listOf(LifeInsuranceEligibilityEntity(indicator = true, eventType = "evenType"))), LifeInsuranceItemEntity(contractId = "contractId", status = "status", product = "product", balance = Amount(15.0), eligibilities = listOf(LifeInsuranceEligibilityEntity(indicator = true, eventType = "evenType")))), isPartial = false)

/**
 * Full-screen error view with an icon, a centred message and one docked primary button that calls
 * finish. It takes no other input, so every caller sees the same text and image.
 */
@Composable
fun BapiOnError(finish: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(ResourceDrawables.iconError),
            contentDescription = null,
            modifier = Modifier.padding(vertical = Spacing.space32),
        )

        Text(
            text = stringResource(ResourceStrings.errorMessage),
            modifier = Modifier.padding(horizontal = Spacing.space16),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyMd,
        )

        // The weighted spacer takes all leftover height in the Column, which keeps ButtonDock at
        // the bottom whatever the message length.
        Spacer(modifier = Modifier.weight(1f))

        ButtonDock {
            ButtonPrimary(text = stringResource(ResourceStrings.errorButton),
                    modifier = Modifier
                        .padding(all = Spacing.space16)
                        .fillMaxWidth(),
                    onClick = finish,
                )
        }
    }
}

/**
 * Empty view with a title, a description and two docked buttons. The primary button goes to
 * contact and the secondary one finishes. TransferLifeInsuranceScreen shows it both for a null
 * contract list and for the Error state.
 */
@Composable
fun NoContract(
    onClickFinish: () -> Unit,
    onNavigateToContactClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(ResourceDrawables.iconEmpty),
            contentDescription = null,
            modifier = Modifier.padding(top = Spacing.space32),
        )

        Text(
            text = stringResource(ResourceStrings.noContractTitle),
            modifier = Modifier.padding(start = Spacing.space16, top = 0.dp, end = Spacing.space16, bottom = Spacing.space16),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleSm,
        )

        Text(
            text = stringResource(ResourceStrings.noContractDescription),
            modifier = Modifier.padding(horizontal = Spacing.space32, vertical = Spacing.space16),
            textAlign = TextAlign.Center,
        )

        // Same weighted spacer as in BapiOnError: it pushes the button dock to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))

        ButtonDock {
            ButtonPrimary(
                text = stringResource(ResourceStrings.contactButton),
                modifier = Modifier
                    .padding(all = Spacing.space16)
                    .fillMaxWidth(),
                onClick = onNavigateToContactClick,
            )

            // The secondary button has no top padding because the primary button above it already
            // adds 16 units on every side, including its bottom.
            ButtonSecondary(text = stringResource(ResourceStrings.finishButton),
                    modifier = Modifier
                        .padding(start = Spacing.space16, top = 0.dp, end = Spacing.space16, bottom = Spacing.space8)
                        .fillMaxWidth(),
                    onClick = onClickFinish,
                )
        }
    }
}

/**
 * Loading skeleton. It feeds the three dummy contracts from previewInformation into WithContracts
 * with shouldShimmer set, so the real layout is drawn under placeholder blocks. If
 * lifeInsuranceContracts were null, nothing would be drawn, but the list built above is non-null.
 */
@Composable
internal fun Shimmering() {
    previewInformation.lifeInsuranceContracts?.let { data ->
        WithContracts(
            contractList = data,
            shouldShimmer = true,
        )
    }
}

/**
 * Entry point. It wraps the content in ThemedContainer and chooses the body only from the kind of
 * state. Contract taps arrive as a contractId String, and both other callbacks are forwarded
 * unchanged to whichever view is shown.
 */
@Composable
fun TransferLifeInsuranceScreen(
    state: TransferLifeInsuranceState,
    onClickLifeInsuranceContract: (String) -> Unit,
    onClickFinish: () -> Unit,
    onNavigateToContactClick: () -> Unit,
) {
    ThemedContainer {
        when (state) {
            is WithLifeInsuranceContractState -> {
                // Only a null list falls back to NoContract. An empty but non-null list still goes
                // to WithContracts, which then shows just the header with no cards.
                state.contracts?.let { data ->
                    WithContracts(data, onClickLifeInsuranceContract = onClickLifeInsuranceContract)
                } ?: NoContract(
                    onClickFinish,
                    onNavigateToContactClick,
                )
            }

            is Idle -> BapiOnError(
                finish = onClickFinish,
            )
            is Loading -> Shimmering()
            is Error -> NoContract(
                onClickFinish,
                onNavigateToContactClick,
            )
        }
    }
}

/**
 * Contract list with a header, shared by the real screen and the loading skeleton. When
 * shouldShimmer is true, every text that has data gets a placeholder. The click callback defaults
 * to a no-op, so the skeleton cards react to nothing.
 */
@Composable
internal fun WithContracts(
    contractList: List<LifeInsuranceItemEntity>,
    shouldShimmer: Boolean = false,
    onClickLifeInsuranceContract: (String) -> Unit = {},
) {
    Column {
        // The shimmering header is limited to one line, has its own padding and is covered by a
        // placeholder. The real header below may wrap and uses different padding.
        if (shouldShimmer) {
            Text(
                text = stringResource(ResourceStrings.contractListHeader).fromHtml().toAnnotatedString(),
                modifier = Modifier
                    .padding(horizontal = Spacing.space8, vertical = Spacing.space16)
                    .setShimmering(true),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTheme.typography.bodySm,
            )
        } else {
            Text(
                text = stringResource(ResourceStrings.contractListHeader).fromHtml().toAnnotatedString(),
                modifier = Modifier.padding(start = Spacing.space16, top = Spacing.space16, end = Spacing.space16, bottom = Spacing.space8),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodySm,
            )
        }

        // The list fills the rest of the Column below the header and scrolls on its own, while the
        // header stays fixed above it.
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(all = Spacing.listPadding),
        ) {
            // Builds one card per entry in list order. No key is given, so items are tracked by
            // position.
            items(contractList) { item ->
                CardNeo(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(all = Spacing.space16)
                            .clickable {
                                // A card whose contractId is null is still clickable, but the tap
                                // does nothing.
                                item.contractId?.let {
                                    onClickLifeInsuranceContract(it)
                                }
                            },
                ) {
                    Column(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.cardBackground),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // SpaceBetween puts the product on the left and the balance on the
                            // right. weight(1f, fill = false) lets a long product name shrink and
                            // wrap instead of pushing the balance out, without stretching short
                            // names. A null product or balance just omits that text.
                            item.product?.let { product ->
                                Text(
                                    text = product,
                                    modifier =
                                        Modifier
                                            .padding(start = Spacing.space16, top = Spacing.space16, end = Spacing.listPadding, bottom = Spacing.itemSpacing)
                                            .setShimmering(shouldShimmer)
                                            .weight(1f, fill = false),
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                            // The balance stays on one line. If it is the only child, SpaceBetween
                            // places it at the start of the row.
                            item.balance?.let {
                                Text(
                                    text = it.formatted(true),
                                    modifier = Modifier
                                        .padding(start = 0.dp, top = Spacing.space16, end = Spacing.space16, bottom = 0.dp)
                                        .setShimmering(shouldShimmer),
                                    color = AppTheme.colors.amountText,
                                    maxLines = 1,
                                )
                            }
                        }
                        // While shimmering, the contractId placeholder covers half the card width
                        // (0.5f) so it reads as a shorter line; real data uses the full width
                        // (1f).
                        item.contractId?.let { contractId ->
                            Text(
                                text = stringResource(ResourceStrings.contractIdFormat, contractId),
                                modifier = Modifier
                                    .padding(start = Spacing.space16, top = 0.dp, end = 0.dp, bottom = Spacing.space16)
                                    .setShimmering(shouldShimmer)
                                    .fillMaxWidth(if (shouldShimmer) 0.5f else 1f),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wrapped in composed so the composable shimmer() can be created per element. The outer chain is
 * kept by composed itself. When shouldShimmer is false, returning the lambda's receiver adds no
 * extra modifier, so the text looks normal.
 */
private fun Modifier.setShimmering(shouldShimmer: Boolean): Modifier =
    this.composed {
        if (shouldShimmer) {
            // The placeholder is always requested with visible = true, so the shouldShimmer flag
            // alone decides whether the text is hidden behind the animated block.
            val transition = PlaceholderHighlight.shimmer()
            then(placeholder(visible = true, shape = compactPadding.small, highlight = transition))
        } else {
            this
        }
    }
