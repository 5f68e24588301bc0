/*
 * Renders a vertical list of entries: BulletPoints walks its data and hands each item to
 * NumberedText, which draws a circle holding the number beside an HTML-formatted description and
 * an optional detail line.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import unnamed.AppTheme
import unnamed.BulletPointsUiData
import unnamed.Spacing
import unnamed.SpacingTokens
import unnamed.circleBackgroundColor
import unnamed.circleContentColor
import unnamed.detailTextStyle
import unnamed.fromHtml
import unnamed.secondaryTextColor
import unnamed.toAnnotatedString

@Composable
fun BulletPoints(modifier: Modifier = Modifier, text: List<BulletPointsUiData>) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Only entries after the first get top spacing. The number comes from list position, not from
    // a count of shown numbers: if only items 0 and 2 show numbers, they read 1 and 3; a hidden
    // number passes an empty string to CircleText.
    text.forEachIndexed { index, item ->
      NumberedText(
        modifier = if (index != 0) Modifier.padding(top = Spacing.space8) else Modifier,
        number = if (item.showNumbers) (index + 1).toString() else "",
        description = item.description,
        detail = item.detail,
      )
    }
  }
}

@Composable
fun NumberedText(
  modifier: Modifier = Modifier,
  number: String,
  description: String,
  detail: String? = null,
) {

  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
    modifier = modifier,
  ) {
    val numberColor = AppTheme.colors.circleContentColor(true)
    val circleColor = AppTheme.colors.circleBackgroundColor()
    // The minimum width gives each circle at least the side-padding width, so the text columns
    // start at the same offset for short numbers.
    CircleText(
      text = number,
      backgroundColor = circleColor,
      modifier = Modifier.widthIn(min = SpacingTokens.sidePadding),
      textColor = numberColor,
    )
    // This column is centered against the circle, which overrides the Row's top alignment for this
    // child only.
    Column(
      modifier = Modifier
        .padding(start = Spacing.space16)
        .align(Alignment.CenterVertically),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Text(text = description.fromHtml().toAnnotatedString())

      // A null or empty detail adds no second Text, so no blank line appears.
      if (!detail.isNullOrEmpty()) {
        Text(
          text = detail.fromHtml().toAnnotatedString(),
          color = AppTheme.colors.secondaryTextColor(),
          style = AppTheme.typography.detailTextStyle(),
        )
      }
    }
  }
}
