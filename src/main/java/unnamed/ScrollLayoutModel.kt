/*
 * Builds a scroll-layout model around one child model and a scroll direction. The common styling,
 * visibility, event and behavior settings go to the base class tagged BlockType.SCROLL_LAYOUT.
 * When asked for a view, x creates a ScrollLayoutView bound to this model.
 */
package unnamed

import android.content.Context
import com.urbanairship.android.layout.model.b
import unnamed.BlockType
import unnamed.BlockAction
import unnamed.Background
import unnamed.BlockVisibility
import unnamed.BlockFilter
import unnamed.Attribute
import unnamed.PagerModelProperties
import unnamed.WebViewHost
import unnamed.ScrollLayoutInfo

public class ScrollLayoutModel : b<ScrollLayoutView, b.a> {
    public val view: b<*, *>
    public val direction: Direction

    /**
     * Unpacks each field of info in the order the main constructor expects, so both paths set the
     * same state.
     */
    public constructor(
        info: ScrollLayoutInfo,
        view: b<*, *>,
        env: com.urbanairship.android.layout.environment.a,
        props: PagerModelProperties
    ) : this(view, info.direction, info.backgroundColor, info.border, info.visibility, info.eventHandlers, info.enableBehaviors, env, props)

    public constructor(
        view: b<*, *>,
        direction: Direction,
        backgroundColor: BlockAction?,
        border: Background?,
        visibility: BlockVisibility?,
        eventHandlers: List<BlockFilter>?,
        enableBehaviors: List<Attribute>?,
        environment: com.urbanairship.android.layout.environment.a,
        properties: PagerModelProperties
    ) : super(BlockType.SCROLL_LAYOUT, backgroundColor, border, visibility, eventHandlers, enableBehaviors, environment, properties) {
        this.view = view
        this.direction = direction
    }

    protected override fun x(
        context: Context,
        viewEnvironment: WebViewHost
    ): ScrollLayoutView {
        // Inside apply the receiver is the new view, so this@ScrollLayoutModel is needed to call
        // q() on the model and not on the view.
        return ScrollLayoutView(context, this, viewEnvironment).apply {
            this.setId(this@ScrollLayoutModel.q())
        }
    }
}
