/*
 * Defines a state-controller block model that takes its background, border, visibility, event
 * handlers and enable behaviours from its arguments. It delegates view creation to another model
 * that it holds. The secondary constructor unpacks those styling fields from a ControllerInfo.
 */
package unnamed

import android.content.Context
import android.view.View
import com.urbanairship.android.layout.environment.a
import com.urbanairship.android.layout.model.b

/**
 * Wraps a [b] in a state controller model whose view is created by the wrapped model.
 */
class LayoutModelWrapper(
    view: b<*, *>,
    backgroundColor: ColorSpec?,
    border: BorderSpec?,
    visibility: VisibilitySpec?,
    eventHandlers: List<EventHandlerSpec>?,
    enableBehaviors: List<EnableBehavior>?,
    environment: a,
    properties: PagerModelProperties
) : b<View, b.a>(
    BlockType.STATE_CONTROLLER,
    backgroundColor,
    border,
    visibility,
    eventHandlers,
    enableBehaviors,
    environment,
    properties
) {

    private val wrappedView = view

    constructor(
        info: ControllerInfo,
        view: b<*, *>,
        env: a,
        props: PagerModelProperties
    ) : this(
        view,
        info.backgroundColor,
        info.border,
        info.visibility,
        info.eventHandlers,
        info.enableBehaviors,
        env,
        props
    )

    /**
     * Returns the view built by the wrapped model's h, called with the same context and
     * environment, so this wrapper adds no view of its own.
     */
    override fun x(context: Context, viewEnvironment: WebViewHost): View =
        wrappedView.h(context, viewEnvironment)
}
