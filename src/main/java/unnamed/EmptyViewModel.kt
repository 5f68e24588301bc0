/*
 * Layout model for an empty-view block. It tags itself with BlockType.EMPTY_VIEW and passes every
 * other input to the base model unchanged. Its only rendering work is producing a LayoutModelView
 * tied to itself.
 */
package unnamed

import android.content.Context

class EmptyViewModel(
    backgroundColor: BlockAction?,
    border: Background?,
    visibility: BlockVisibility?,
    eventHandlers: List<BlockFilter>?,
    enableBehaviors: List<Attribute>?,
    environment: com.urbanairship.android.layout.environment.a,
    properties: ModelEnvironment
) : com.urbanairship.android.layout.model.b<LayoutModelView, com.urbanairship.android.layout.model.b.a>(
    BlockType.EMPTY_VIEW,
    backgroundColor,
    border,
    visibility,
    eventHandlers,
    enableBehaviors,
    environment,
    properties
) {

    /**
     * Builds the model from a parsed message wrapper. It feeds the wrapper's layout, attributes,
     * visibility, actions and buttons into the primary constructor's slots in that order.
     */
    constructor(
        info: InAppMessageJsonWrapper,
        env: com.urbanairship.android.layout.environment.a,
        props: ModelEnvironment
    ) : this(
        backgroundColor = info.layout,
        border = info.attributes,
        visibility = info.visibility,
        eventHandlers = info.actions,
        enableBehaviors = info.buttons,
        environment = env,
        properties = props
    )

    /**
     * Creates a LayoutModelView bound to this model and sets its id to what q() returns before
     * handing it back.
     */
    override fun x(context: Context, viewEnvironment: AirshipViewEnvironment): LayoutModelView =
        LayoutModelView(context, this).apply {
            id = this@EmptyViewModel.q()
        }
}
