package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an operations search suggestion (layout item_operation_trays_search): icon and text.
 */
public final class ItemOperationTraysSearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView icon;
    public final TextView text;

    private ItemOperationTraysSearchBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.icon = (ImageView) views[0];
        this.text = (TextView) views[1];
    }

    public static ItemOperationTraysSearchBinding bind(View rootView) {
        return new ItemOperationTraysSearchBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.icon, unnamed.R.id.text));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
