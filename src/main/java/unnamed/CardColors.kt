package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Represents the container and content colors used in a card in different states.
 *
 * @property enabledContainerColor the container color of this card when enabled.
 * @property disabledContainerColor the container color of this card when not enabled.
 *
 * @property enabledContentColor the content color of this card when enabled.
 * @property disabledContentColor the content color of this card when not enabled.
 */
class CardColors constructor(
   private val enabledContainerColor: Color,
   private val enabledContentColor: Color,
   private val disabledContainerColor: Color,
   private val disabledContentColor: Color
) {
   /**
    * Represents the container color for this card, depending on [enabled].
    *
    * @param enabled whether the card is enabled
    */
   @Composable
   fun containerColor(enabled: Boolean): State<Color> {
      // rememberUpdatedState keeps returning the same State holder across recompositions and only
      // updates its value, so readers see a change of enabled without the holder being replaced.
      return rememberUpdatedState(if (enabled) enabledContainerColor else disabledContainerColor)
   }

   /**
    * Represents the content color for this card, depending on [enabled].
    *
    * @param enabled whether the card is enabled
    */
   @Composable
   fun contentColor(enabled: Boolean): State<Color> {
      return rememberUpdatedState(if (enabled) enabledContentColor else disabledContentColor)
   }

   /**
    * Two instances are equal only when all four colors match. Same-instance comparisons return
    * early.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CardColors) return false
      if (this.enabledContainerColor != other.enabledContainerColor) return false
      if (this.enabledContentColor != other.enabledContentColor) return false
      if (this.disabledContainerColor != other.disabledContainerColor) return false
      if (this.disabledContentColor != other.disabledContentColor) return false
      return true
   }

   /**
    * Hashes the same four fields that equals compares, with the usual 31 multiplier, so equal
    * instances always hash alike.
    */
   override fun hashCode(): Int {
      var result = enabledContainerColor.hashCode()
      result = 31 * result + enabledContentColor.hashCode()
      result = 31 * result + disabledContainerColor.hashCode()
      result = 31 * result + disabledContentColor.hashCode()
      return result
   }
}
