/*
 * Passes an inspector info builder to InspectorValueInfo and holds one inner element.
 */
package unnamed

import androidx.compose.ui.d

class InspectorInfoModifier(
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), d.b {

    val node = InnerElement()

    inner class InnerElement : d.b
}
