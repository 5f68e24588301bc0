/*
 * Holds a g privately; the class exposes no members that use it.
 */
package unnamed

import androidx.compose.ui.focus.g

class FocusPropertiesWrapper(private val focusProperties: g)
