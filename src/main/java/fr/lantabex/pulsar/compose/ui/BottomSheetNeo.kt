/*
 * Wraps the Material ModalBottomSheetLayout so the sheet gets a preset shape, the surface
 * background and a height bounded by the screen height; the caller owns the sheet state, and so
 * when it opens or closes, while content stays behind the sheet.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import unnamed.AppTheme
import unnamed.PaddingPresets
import androidx.compose.ui.unit.Dp
import unnamed.sheetShape

@Composable
fun BottomSheetNeo(
  sheetState: ModalBottomSheetState,
  sheetContent: @Composable () -> Unit,
  content: @Composable () -> Unit,
) {
  // The configuration is read from the composition, so the bounds follow changes to the screen
  // height; for a height of 800 dp the sheet spans 200 to 600 dp.
  val configuration = LocalConfiguration.current
  val shape = PaddingPresets.defaultPadding.sheetShape()

  ModalBottomSheetLayout(
    sheetState = sheetState,
    sheetShape = shape,
    content = content,
    sheetContent = {
      // Sheet height is kept between a quarter and three quarters of the screen height
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .heightIn(
            min = Dp((configuration.screenHeightDp * 0.25).toFloat()),
            max = Dp((configuration.screenHeightDp * 0.75).toFloat()),
          )
          .background(AppTheme.colors.surface),
        contentAlignment = Alignment.TopStart,
      ) { sheetContent() }
    },
  )
}
