/*
 * Builds the Compose account widget for the quick balance screen, with a bank title, coloured
 * balance, owner, upcoming and overdraft rows, the linked cards and an optional sticker.
 * AccountWidget is the entry point: it draws an animated card whose content is
 * AccountWidgetDetail. That detail stacks a selection stripe, the sticker and
 * AccountWidgetInformation in one Box. The information column then calls the smaller line and card
 * composables in a fixed order. Selection is the only state that flows down; both the card
 * background and the stripe colour animate from it.
 */
package fr.lantabex.pulsar.login.ui.quickbalance.augmented

import unnamed.highlight
import unnamed.negativeAmountColor
import unnamed.onHighlight
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import fr.lantabex.pulsar.compose.ui.CardNeo
import fr.lantabex.pulsar.sdk.domain.model.BankEnum
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import unnamed.AppTheme
import unnamed.AugmentedAccountDetails
import unnamed.AugmentedCardDetails
import unnamed.CardDesign
import unnamed.ProfileLabelType
import unnamed.R
import unnamed.Spacing
import unnamed.SpacingTokens
import unnamed.SpacingTokens3
import unnamed.bodyMd
import unnamed.bodyMdBold
import unnamed.bodySm
import unnamed.secondaryTextColor
import unnamed.mutedBackground
import unnamed.positiveAmountColor
import unnamed.zeroAmountColor

/**
 * Reading State.value inside a composable subscribes the caller to the animation, so the caller
 * recomposes on each animated colour frame.
 */
private fun backgroundColor(state: State<Color>): Color = state.value

private fun contentColor(state: State<Color>): Color = state.value

/**
 * The label takes the width left after the amount (weight 1F) and is cut to one ellipsised line. A
 * null amount leaves the label alone in the row.
 */
@Composable
fun ColoredAccountAmountLine(label: String, amount: Amount?) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            modifier = Modifier
                .weight(1F)
                .padding(end = Spacing.space16),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.bodyMdBold
        )
        amount?.let {
            // The colour follows the sign of the raw value, for example -12 goes to the negative
            // colour and 0 to the zero colour.
            val color = when {
                amount.amount > 0 -> AppTheme.colors.positiveAmountColor()
                amount.amount < 0 -> AppTheme.colors.negativeAmountColor
                else -> AppTheme.colors.zeroAmountColor()
            }
            Text(text = amount.formattedWithInternationalCurrencyFormat(true), color = color)
        }
    }
}

/**
 * Same layout as the coloured line but with a preformatted string and no colour. The label has no
 * maxLines, so a long label wraps instead of being cut.
 */
@Composable
fun AccountAmountLine(label: String, amount: String?) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            modifier = Modifier
                .weight(1F)
                .padding(end = Spacing.space16),
            style = AppTheme.typography.bodyMdBold,
        )
        amount?.let { Text(text = it) }
    }
}

@Composable
fun AmountWidgetLine(
    data: String?,
    textResId: Int,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
) {
    // A null, empty or whitespace-only value draws nothing at all, label included, so a missing
    // figure leaves no empty row.
    if (!data.isNullOrBlank()) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // The label and the value share the same colour and style, so one call styles the
            // whole row.
            Text(
                text = stringResource(textResId),
                modifier = Modifier
                    .weight(1F)
                    .padding(end = Spacing.space16),
                color = color,
                style = style,
            )
            Text(
                text = data,
                color = color,
                style = style,
            )
        }
    }
}

@Composable
fun AmountWidget(
    data: String?,
    textResId: Int,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current
) {
    // The value is passed as a format argument into the string resource, so label and value render
    // as one Text; blank or null data hides it.
    if (!data.isNullOrBlank()) {
        Text(
            text = stringResource(textResId, data),
            color = color,
            style = style
        )
    }
}

@Composable
fun CardWidget(data: AugmentedCardDetails, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is picked from the card network and range, and is decorative since
        // contentDescription is null.
        val design = CardDesign.fromNetworkAndRange(data.networkType, data.range)
        Image(
            painter = painterResource(id = design.icon),
            contentDescription = null,
            modifier = Modifier.padding(end = Spacing.space16),
        )
        Column(
            Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AccountAmountLine(
                stringResource(
                    id = R.string.loginFragment_balances_account_card_number_row,
                    data.primaryAccountNumberMask.takeLast(4)
                ),
                data.amount?.formattedWithInternationalCurrencyFormat(true)
            )
            Text(text = data.cardLabel)
            Text(text = data.cardHolder)
        }
    }
}

@Composable
fun CardsWidget(data: AugmentedAccountDetails) {
    // The spacer comes before each card, which also separates the first card from the rows above.
    // An empty list emits nothing.
    data.cards.forEach { card ->
        Spacer(modifier = Modifier.height(Spacing.space16))
        CardWidget(card)
    }
}

@Composable
fun AccountWidgetInformation(data: AugmentedAccountDetails) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.space16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The rows run in a fixed order: bank title, coloured balance, owner, upcoming amount,
        // authorised overdraft, then the cards.
        AccountTitle(data)
        ColoredAccountAmountLine(label = data.accountLabel, amount = data.amount)
        Text(
            text = data.accountOwnerName,
            style = AppTheme.typography.bodyMd
        )
        AmountWidget(
            data = data.upcoming?.formattedWithInternationalCurrencyFormat(),
            textResId = if (data.isClassicSynthesis) {
                R.string.quickBalance_amount_template
            } else {
                R.string.quickBalance_amount_no_overdraft
            },
            color = AppTheme.colors.secondaryTextColor(),
            style = AppTheme.typography.bodySm,
        )
        AmountWidgetLine(
            data = data.outstanding?.formattedWithInternationalCurrencyFormat(),
            textResId = R.string.quickBalance_authorizedOverdraft_template,
        )
        CardsWidget(data)
    }
}

@Composable
fun StickerWidget(data: AugmentedAccountDetails) {
    // NONE draws nothing. Any other type draws a badge pushed to the right by Arrangement.End.
    if (data.stickerType != ProfileLabelType.NONE) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
        ) {
            val title = data.stickerType.title.let { titleResId ->
                when (titleResId) {
                    // A type without a title resource still draws the badge, with empty text but
                    // keeping its background and padding.
                    null -> ""
                    else -> stringResource(id = titleResId)
                }
            }
            val textColor = AppTheme.colors.onHighlight
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .background(
                        color = AppTheme.colors.highlight,
                        shape = RoundedCornerShape(
                            topEnd = Spacing.space4,
                            bottomStart = Spacing.space4
                        )
                    )
                    .padding(
                        vertical = Spacing.space4,
                        horizontal = Spacing.space8
                    ),
                color = textColor,
                style = AppTheme.typography.bodySm
            )
        }
    }
}

// Two half-width stripes in the bank's primary and secondary colours.
@Composable
fun BankBadge(primaryBankColor: Color, secondaryBankColor: Color) {
    // Both Boxes are emitted straight into the caller's Row, so they sit side by side and together
    // span textSpacing.
    Box(
        Modifier
            .width(SpacingTokens.textSpacing / 2f)
            .height(SpacingTokens.iconSpacing)
            .background(primaryBankColor)
    )
    Box(
        Modifier
            .width(SpacingTokens.textSpacing / 2f)
            .height(SpacingTokens.iconSpacing)
            .background(secondaryBankColor)
    )
}

@Composable
fun AccountTitle(data: AugmentedAccountDetails) {
    // The bank comes from the uuid or the bic, and its two colour resources feed the badge
    // stripes.
    val sortedBank = BankEnum.getBankFromUuidOrBic(data.uuid, data.bic)
    val primaryBankColor = colorResource(id = sortedBank.colorPrimary)
    val secondaryBankColor = colorResource(id = sortedBank.colorSecondary)
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        BankBadge(primaryBankColor, secondaryBankColor)
        // The bank name takes the rest of the row after the badge through weight 1F.
        Text(
            text = data.bankName,
            modifier = Modifier
                .padding(start = Spacing.space8)
                .weight(1F),
            style = AppTheme.typography.bodySm
        )
    }
}

@Composable
fun AccountWidgetDetail(data: AugmentedAccountDetails, isSelected: Boolean) {
    val bigGap = SpacingTokens.smallGap
    // When selected the stripe animates to the highlight colour; otherwise it fades to the plain
    // background.
    val borderTargetColor = when (isSelected) {
        true -> AppTheme.colors.highlight
        false -> AppTheme.colors.background
    }
    val borderColorState = animateColorAsState(borderTargetColor)
    // IntrinsicSize.Min gives the Box the height of its tallest child, so the stripe's
    // fillMaxHeight matches the information column. All three children share TopStart and overlap,
    // which leaves the sticker row over the column's top-right corner.
    Box(
        Modifier.height(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            Modifier
                .width(bigGap)
                .fillMaxHeight()
                .background(contentColor(borderColorState))
        )
        StickerWidget(data)
        AccountWidgetInformation(data)
    }
}

@Composable
fun AccountWidget(
    data: AugmentedAccountDetails,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isClickable: Boolean,
    isSelected: Boolean = false,
) {
    // Selection switches the card background to the muted colour, with the change animated rather
    // than instant.
    val background = when (isSelected) {
        true -> AppTheme.colors.mutedBackground()
        false -> AppTheme.colors.background
    }
    val backgroundState = animateColorAsState(background)
    CardNeo(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = Spacing.space16,
                end = Spacing.space16,
                top = Spacing.space16,
            )
            .clickable(
                enabled = isClickable,
                onClick = onClick
            ),
        spacing = SpacingTokens3.spacing4,
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor(backgroundState)
        ),
    ) {
        AccountWidgetDetail(data, isSelected)
    }
}
