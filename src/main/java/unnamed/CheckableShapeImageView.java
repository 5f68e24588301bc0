/*
 * Shows a drawable built from fill and outline shape lists and adds a checked state to the view's
 * drawable state, so state-aware drawables can react to checking. Requests for a clip border
 * radius are passed to a ClipDelegate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import java.util.List;

/**
 * A checkable image view whose image is built from lists of shape drawables.
 */
public class CheckableShapeImageView extends ImageView implements Checkable, ClipPathRadiusTarget {

    /**
     * Merged into the drawable state whenever the view is checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private final ClipDelegate clipDelegate = new ClipDelegate();

    private boolean checked = false;

    public CheckableShapeImageView(Context context,
                                   List<ShapeDrawables> fillShapeDrawables,
                                   List<ShapeDrawables> shapeDrawables,
                                   ShapeStyle.Appearance shapeAppearance,
                                   ShapeStyle.Appearance borderAppearance) {
        super(context);
        // The view is built in code rather than inflated, so it gets a generated id to have a
        // unique one in its hierarchy.
        setId(View.generateViewId());

        setScaleType(ScaleType.CENTER_INSIDE);
        setImageDrawable(ShapeDrawables.createDrawable(context, fillShapeDrawables, shapeDrawables, shapeAppearance, borderAppearance));
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that merging the checked state fits into the array
        // returned by the superclass.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Equal values are skipped to avoid a needless drawable state refresh; toggle also goes
        // through this path.
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setClipPathBorderRadius(float radius) {
        clipDelegate.applyBorderRadius(this, radius);
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }
}
