/*
 * Base model for toggle components. It exposes style, toggle type and content description, and
 * passes the remaining constructor arguments to BaseModel. updateChecked and updateEnabled forward
 * state to the result of n(). They return null without acting when that result is null, so updates
 * made while it is null are dropped.
 */
package unnamed

import android.view.View
import com.urbanairship.android.layout.environment.ModelEnvironment
import com.urbanairship.android.layout.model.BaseModel

public abstract class ToggleModel<T : View> public constructor(
    viewType: BlockType,
    public val style: bh9,
    public val toggleType: ch9,
    public val contentDescription: String?,
    backgroundColor: BlockAction?,
    border: Background?,
    visibility: BlockVisibility?,
    eventHandlers: List<BlockFilter>?,
    enableBehaviors: List<Attribute>?,
    environment: ModelEnvironment,
    properties: PagerModelProperties
) : BaseModel<T, ToggleModel.ToggleView>(
    viewType,
    backgroundColor,
    border,
    visibility,
    eventHandlers,
    enableBehaviors,
    environment,
    properties
) {

    /**
     * Generated once per model instance and fixed for its lifetime.
     */
    internal val viewId: Int = View.generateViewId()

    public fun updateChecked(isChecked: Boolean): Unit? {
        return n()?.setChecked(isChecked)
    }

    public fun updateEnabled(isEnabled: Boolean): Unit? {
        return n()?.setEnabled(isEnabled)
    }

    public interface ToggleView : BaseModel.Listener {
        fun setChecked(isChecked: Boolean)
    }
}
