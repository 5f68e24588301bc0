package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a clickable section header (layout clickable_model_item): title, subtitle and the expand arrow.
 */
public final class ClickableModelItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView arrowView;

    private ClickableModelItemBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.titleView = (TextView) views[0];
        this.subtitleView = (TextView) views[1];
        this.arrowView = (ImageView) views[2];
    }

    public static ClickableModelItemBinding bind(View rootView) {
        return new ClickableModelItemBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.titleView, unnamed.R.id.subtitleView, unnamed.R.id.arrowView));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
