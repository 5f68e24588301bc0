/*
 * Building blocks for list rows in Compose, plus section headers and dividers. ActionItem is the
 * shared row: it lays out an optional leading decoration, the main content and an optional
 * trailing action from left to right. SimpleItem, DetailedItem, DecoratedDetailedSimpleItem and
 * CardItem each call ActionItem with preset text, padding and icons. A disabled row is drawn at
 * 0.7 alpha and does not take clicks. SectionItem and DefaultDivider are drawn on their own,
 * outside ActionItem.
 */
package fr.lantabex.pulsar.compose.ui

import unnamed.iconTint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import unnamed.AppTheme
import unnamed.Spacing
import unnamed.SpacingTokens
import unnamed.dividerColor
import unnamed.bodyMd
import unnamed.bodySm
import unnamed.secondaryTextColor
import unnamed.titleSm

/**
 * The action slot defaults to a question-mark icon, so callers must pass null to get a row with no
 * trailing icon, as CardItem does.
 */
@Composable
fun ActionItem(
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    action: (@Composable RowScope.() -> Unit)? = {
        DefaultNavigationIcon(rememberVectorPainter(Icons.Default.QuestionMark))
    },
    decoration: (@Composable RowScope.() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // A click handler is attached only when the row is enabled and onClick is non-null. With
    // enabled = false and a handler set, the row gets no clickable modifier and only the alpha
    // step applies. With enabled = true and no handler, neither step adds anything.
    val modifierDecorated = modifier
        .let {
            if (enabled && onClick != null) {
                it.clickable {
                    onClick()
                }
            } else it
        }
        .let {
            if (!enabled) {
                it.alpha(0.7f)
            } else it
        }

    Row(
        modifier = modifierDecorated,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Zero-width spacer that enforces the minimum row height
        Spacer(modifier = Modifier.height(SpacingTokens.minHeight))
        // The slots are invoked in Row order, so decoration sits before content and action sits
        // after it. Each slot gets this RowScope, so it can use weight and align.
        decoration?.invoke(this)
        // Every caller here gives its content weight(1f), so the content fills the width left
        // between the decoration and the action.
        content()
        action?.invoke(this)
    }
}

/**
 * A two-line row (label over details) with a trailing action and no leading decoration.
 */
@Composable
fun DetailedItem(
    text: String,
    details: String,
    enabled: Boolean = true,
    action: (@Composable RowScope.() -> Unit)? = {
        DefaultNavigationIcon(rememberVectorPainter(Icons.Default.QuestionMark))
    },
    onClick: (() -> Unit)? = null
) {

    ActionItem(
        content = {
            detailedLabel(
                text,
                details,
                Modifier
                    .weight(1f)
                    .padding(
                        horizontal = Spacing.space16,
                        vertical = Spacing.space8
                    )
            )
       },
        enabled = enabled,
        action = action,
        onClick = onClick
    )
}

/**
 * A label over its details (the text of a DetailedItem, a direct debit's information rows).
 */
@Composable
fun detailedLabel(text: String, details: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(text = text, style = AppTheme.typography.bodyMd)
        Text(text = details, style = AppTheme.typography.bodySm, color = AppTheme.colors.secondaryTextColor())
    }
}

/**
 * A one-line row with a trailing action and no leading decoration.
 */
@Composable
fun SimpleItem(
    text: String,
    enabled: Boolean = true,
    action: (@Composable RowScope.() -> Unit)? = {
        DefaultNavigationIcon(rememberVectorPainter(Icons.Default.QuestionMark))
    },
    onClick: (() -> Unit)? = null
) {

    ActionItem(
        content = {
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = Spacing.space16,
                        vertical = Spacing.space8
                    )
            )
        },
        enabled = enabled,
        action = action,
        onClick = onClick
    )
}

/**
 * The leading icon has start padding only, because the label's own horizontal padding separates it
 * from the text. No action is passed, so the row keeps ActionItem's default question-mark icon.
 */
@Composable
fun DecoratedDetailedSimpleItem(
    text: String,
    details: String,
    painter: Painter,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {

    ActionItem(
        content = {
            detailedLabel(
                text,
                details,
                Modifier
                    .weight(1f)
                    .padding(
                        horizontal = Spacing.space16,
                        vertical = Spacing.space8
                    )
            )
        },
        enabled = enabled,
        decoration = {
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.padding(start = Spacing.space16),
                tint = AppTheme.colors.iconTint
            )
        },
        onClick = onClick,
    )
}



/**
 * The row sits inside CardNeo, which is given full width and 16 padding on each side. action is
 * null, so no trailing icon is drawn.
 */
@Composable
fun CardItem(
    text: String,
    painter: Painter,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {

    CardNeo(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Spacing.space16,
                vertical = Spacing.space16
            )
    ) {

        ActionItem(
            content = {
                Text(
                    text = text,
                    modifier = Modifier
                        .weight(1f)
                        .padding(all = Spacing.space16)
                )
            },
            enabled = enabled,
            action = null,
            decoration = {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.padding(Spacing.space16),
                    tint = AppTheme.colors.iconTint
                )
            },
            onClick = onClick
        )
    }
}

/**
 * The top padding is 24 and the bottom padding is 8, so the header sits further from the content
 * above it than from the rows below it.
 */
@Composable
fun SectionItem(
    text: String
) =
    Text(
        text = text,
        modifier = Modifier.padding(
            top = Spacing.space24,
            start = Spacing.space16,
            end = Spacing.space16,
            bottom = Spacing.space8
        ),
        style = AppTheme.typography.titleSm
    )

/**
 * This is an extension on RowScope so that it can call align. The end padding keeps the icon off
 * the row's trailing edge.
 */
@Composable
private fun RowScope.DefaultNavigationIcon(painter: Painter) {
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(end = Spacing.space16),
        tint = AppTheme.colors.iconTint
    )
}

@Composable
fun DefaultDivider(
    modifier: Modifier = Modifier
) {
    // The divider is inset by 16 on both sides, matching the rows' horizontal padding, and fixed
    // at 1dp high.
    HorizontalDivider(
        modifier = modifier
            .padding(
                horizontal = Spacing.space16
            )
            .height(1.dp),
        color = AppTheme.colors.dividerColor()
    )
}
