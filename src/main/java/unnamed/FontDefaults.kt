/*
 * Top-level vals that each build one instance once, shared by every reader.
 */
package unnamed

import androidx.compose.ui.text.font.f
import androidx.compose.ui.text.font.g0

val typefaceFactory: g0 = g0()

val fontListAdapter: f = f()
