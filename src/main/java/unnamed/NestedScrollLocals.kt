/*
 * Declares a modifier local whose value is null until some modifier provides one.
 */
package unnamed

import androidx.compose.ui.input.nestedscroll.c
import androidx.compose.ui.modifier.modifierLocalOf

val nestedScrollConnectionLocal = modifierLocalOf<c?> { null }
