package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.ChipGroup;

/**
 * Binds the status filter (layout status_filter): one chip per status.
 */
public final class StatusFilterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ChipGroup chipGroup;

    private StatusFilterBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.chipGroup = (ChipGroup) views[0];
    }

    public static StatusFilterBinding bind(View rootView) {
        return new StatusFilterBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.chipGroup));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
