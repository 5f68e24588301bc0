package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the aggregation deep link screen (layout activity_aggregation_deeplink): toolbar, loader, and the error message with its action.
 */
public final class ActivityAggregationDeeplinkBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;
    public final ContentLoadingProgressBar loader;
    public final TextView message;
    public final MaterialButton action;

    private ActivityAggregationDeeplinkBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.toolbar = (Toolbar) views[0];
        this.loader = (ContentLoadingProgressBar) views[1];
        this.message = (TextView) views[2];
        this.action = (MaterialButton) views[3];
    }

    public static ActivityAggregationDeeplinkBinding bind(View rootView) {
        return new ActivityAggregationDeeplinkBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.toolbar, unnamed.R.id.loader, unnamed.R.id.message, unnamed.R.id.action));
    }

    public static ActivityAggregationDeeplinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAggregationDeeplinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.activity_aggregation_deeplink, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
