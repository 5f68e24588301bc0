package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a two-label row (layout contact_row).
 */
public final class ContactRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView firstLabel;
    public final TextView secondLabel;

    private ContactRowBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.firstLabel = (TextView) views[0];
        this.secondLabel = (TextView) views[1];
    }

    public static ContactRowBinding bind(View rootView) {
        return new ContactRowBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.firstLabel, unnamed.R.id.secondLabel));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
