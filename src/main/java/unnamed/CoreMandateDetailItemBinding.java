package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the core mandate detail header (layout core_mandate_detail_item): title, description and status labels.
 */
public final class CoreMandateDetailItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView title;
    public final TextView description;
    public final TextView statusBlockedOrNotAuthorized;
    public final TextView statusLimited;

    private CoreMandateDetailItemBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.title = (TextView) views[0];
        this.description = (TextView) views[1];
        this.statusBlockedOrNotAuthorized = (TextView) views[2];
        this.statusLimited = (TextView) views[3];
    }

    public static CoreMandateDetailItemBinding bind(View rootView) {
        return new CoreMandateDetailItemBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.title, unnamed.R.id.description, unnamed.R.id.statusBlockedOrNotAuthorized, unnamed.R.id.statusLimited));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
