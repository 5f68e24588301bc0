/*
 * Describes a container block: a list of child items, each pairing layout info with a child model.
 * It also passes the common block settings to the base model with BlockType.CONTAINER. The
 * secondary constructor reads those settings from a ContainerInfo, and x builds the view.
 */
package unnamed

import android.content.Context

/** Model of a container layout holding [items]. */
class ContainerModel(
        val items: List<ContainerModel.Item>,
        backgroundColor: BlockAction?,
        border: Background?,
        visibility: BlockVisibility?,
        eventHandlers: List<BlockFilter>?,
        enableBehaviors: List<out Attribute>?,
        environment: com.urbanairship.android.layout.environment.a,
        properties: PagerModelProperties
) : com.urbanairship.android.layout.model.b<ContainerView, com.urbanairship.android.layout.model.b.a>(
        BlockType.CONTAINER,
        backgroundColor,
        border,
        visibility,
        eventHandlers,
        enableBehaviors,
        environment,
        properties
) {
    /**
     * Reads the background, border, visibility, event handlers and enable behaviors from info, in
     * the order the primary constructor expects them.
     */
    constructor(
        info: ContainerInfo,
        items: List<ContainerModel.Item>,
        env: com.urbanairship.android.layout.environment.a,
        props: PagerModelProperties
    ) : this(
        items,
        info.backgroundColor(),
        info.border(),
        info.getVisibility(),
        info.eventHandlers(),
        info.enableBehaviors(),
        env,
        props
    )

    /**
     * Creates a new ContainerView bound to this model and the given environment on every call, and
     * sets its id from q() before returning it.
     */
    override fun x(
            context: Context,
            viewEnvironment: WebViewHost
    ): ContainerView {
        return ContainerView(context, this, viewEnvironment).apply {
            id = q()
        }
    }

    class Item(
            val info: ViewLayoutInfo,
            val model: com.urbanairship.android.layout.model.b<*, *>
    ) {
        /**
         * Two items are equal when both their info and their model are equal, so separate
         * instances wrapping the same pair compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContainerModel.Item) return false
            if (info != other.info) return false
            if (model != other.model) return false
            return true
        }

        override fun hashCode(): Int {
            var result = info.hashCode()
            // Combines the two hashes with the usual multiplier of 31, which keeps hashCode
            // consistent with equals.
            result = 31 * result + model.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(info=$info, model=$model)"
        }
    }
}
