/*
 * Shows carbon amounts converted into footprint equivalents, as a horizontal pager whose pages are
 * two-column grids of cards. HorizontalGridViewPager gives each inner list to FourCards as one
 * page. FourCards parses the carbon text and pads the page to four cells. CardItem divides the
 * amount by the footprint's total and formats the result. Card and page sizes come from
 * ConvertorActivity.getMinWidth and getMaxWidth.
 */
package fr.lantabex.pulsar.greencoach.ui.co2convertor.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import fr.lantabex.pulsar.compose.ui.CardNeo
import fr.lantabex.pulsar.greencoach.ui.co2convertor.ConvertorActivity
import android.text.TextUtils
import unnamed.AmountFormatter
import unnamed.FootPrint
import unnamed.Spacing
import unnamed.SpacingTokens
import unnamed.bodyMd
import unnamed.bodySm

@Composable
fun CardItem(modifier: Modifier = Modifier, card: FootPrint, carbon: Int) {
  // A zero amount yields 0.0 without dividing; otherwise, for example, carbon 300 and a total of
  // 150 give 2 before formatting.
  val result = if (carbon != 0) carbon / card.total else 0.0
  CardNeo(modifier = modifier, spacing = SpacingTokens.smallGap, shape = RoundedCornerShape(Spacing.space16)) {
    Column(modifier = Modifier
      .padding(vertical = Spacing.space24)
      .fillMaxWidth(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally) {
      Icon(painter = painterResource(id = card.iconRes), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
      Text(text = AmountFormatter.format(result), modifier = Modifier.padding(bottom = Spacing.space16), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMd)
      Text(text = stringResource(id = card.label), modifier = Modifier.padding(horizontal = Spacing.space24), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySm)
    }
  }
}

@Composable
fun EmptyCardItem(modifier: Modifier = Modifier) {
  Box(modifier = modifier)
}

@Composable
fun FourCards(modifier: Modifier = Modifier, cards: List<FootPrint>, carbon: String) {
  // Two fixed columns make four cells lay out as a 2x2 page.
  LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = modifier) {
    items(cards) { card ->
      var carbonValue = 0
      // The isNotEmpty check is needed because TextUtils.isDigitsOnly returns true for an empty
      // string, and toInt would then throw. Text such as "-5" or "1.5" fails the digit check, so
      // the card shows 0.
      if (carbon.isNotEmpty() && TextUtils.isDigitsOnly(carbon)) {
        carbonValue = carbon.toInt()
      }
      CardItem(modifier = Modifier
        .size(ConvertorActivity.getMinWidth(), ConvertorActivity.getMaxWidth())
        .padding(Spacing.space16),
        card = card, carbon = carbonValue)
    }
    // Fill the remaining cells so every page shows four slots
    if (cards.size != 4) {
      // A page holding three cards gets one empty cell here.
      items(4 - cards.size) {
        EmptyCardItem()
      }
    }
  }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HorizontalGridViewPager(list: List<List<FootPrint>>, carbon: String, pagerState: PagerState) {
  // Page count equals the number of inner lists. Each page is sized at twice a card's size so the
  // 2x2 grid fits. Only the first page gets a 12 dp start inset.
  HorizontalPager(
    count = list.size,
    state = pagerState,
    contentPadding = PaddingValues(end = Spacing.space8)
  ) { index ->
    FourCards(
      modifier = Modifier
        .fillMaxWidth()
        .size(ConvertorActivity.getMinWidth() * 2, ConvertorActivity.getMaxWidth() * 2)
        .padding(start = (if (index == 0) 12 else 0).dp), cards = list[index], carbon = carbon
    )
  }
}
