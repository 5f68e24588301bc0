/*
 * Model for a linear layout block. It keeps its child items and direction, and passes the styling,
 * visibility, event, behavior, environment and properties arguments to its parent together with
 * BlockType.LINEAR_LAYOUT. The secondary constructor unpacks the same values from a
 * LinearLayoutInfo.
 */
package unnamed

import android.content.Context
import com.urbanairship.android.layout.environment.a
import com.urbanairship.android.layout.model.b

internal class LinearLayoutModel(
    val items: List<LayoutItem>,
    val direction: Direction,
    backgroundColor: LayoutColor?,
    border: Border?,
    visibility: BlockVisibility?,
    eventHandlers: List<BlockFilter>?,
    enableBehaviors: List<Attribute>?,
    environment: a,
    properties: PagerModelProperties
) : b<LinearLayoutView, b.a>(
    BlockType.LINEAR_LAYOUT,
    backgroundColor,
    border,
    visibility,
    eventHandlers,
    enableBehaviors,
    environment,
    properties
) {

    /**
     * Builds a LinearLayoutView bound to this model and sets the view id from q().
     */
    override fun x(context: Context, viewEnvironment: WebViewHost): LinearLayoutView = LinearLayoutView(context, this, viewEnvironment).apply { id = q() }

    constructor(info: LinearLayoutInfo, items: List<LayoutItem>, env: a, props: PagerModelProperties) : this(
        items,
        info.direction,
        info.backgroundColor,
        info.border,
        info.visibility,
        info.eventHandlers,
        info.enableBehaviors,
        env,
        props
    )

    /**
     * Pairs an item's LinearLayoutItemInfo with its model; equality and the 31-based hash use both
     * fields.
     */
    class LayoutItem(val info: LinearLayoutItemInfo, val model: b<*, *>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LayoutItem) return false

            if (info != other.info) return false
            if (model != other.model) return false

            return true
        }

        override fun hashCode(): Int {
            var result = info.hashCode()
            result = 31 * result + model.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(info=$info, model=$model)"
        }
    }
}
