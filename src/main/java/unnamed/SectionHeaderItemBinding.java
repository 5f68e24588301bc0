package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a section header (layout section_header_item).
 */
public final class SectionHeaderItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView headline;

    private SectionHeaderItemBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.headline = (TextView) views[0];
    }

    public static SectionHeaderItemBinding bind(View rootView) {
        return new SectionHeaderItemBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.headline));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
