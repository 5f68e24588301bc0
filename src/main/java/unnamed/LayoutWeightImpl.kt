/*
 * A layout modifier element that writes its weight and fill flag into a row or column child's
 * parent data. It reuses any RowColumnParams already there. Equality and hashing cover only weight
 * and fill, never the inspector info.
 */
package unnamed
import androidx.compose.ui.unit.Density

class LayoutWeightImpl(
    private val weight: Float,
    private val fill: Boolean,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorInfoHolder(inspectorInfo), ParentDataProvider {
    override fun Density.modifyParentData(parentData: Any?): RowColumnParams {
        // Null or any other parent data type gets a fresh RowColumnParams, so only weight and fill
        // are set on it.
        val sw = (parentData as? RowColumnParams) ?: RowColumnParams()
        sw.weight = weight
        sw.fill = fill
        return sw
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? LayoutWeightImpl ?: return false
        return weight == otherModifier.weight &&
                fill == otherModifier.fill
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        return result
    }

    override fun toString(): String =
        "LayoutWeightImpl(weight=$weight, fill=$fill)"
}
