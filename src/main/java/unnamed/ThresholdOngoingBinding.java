package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds threshold_ongoing.xml.
 */
public final class ThresholdOngoingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView ongoingLabel;

    @NonNull
    public final TextView thresholdLabel;

    @NonNull
    public final TextView thresholds;

    private ThresholdOngoingBinding(@NonNull View rootView, @NonNull TextView ongoingLabel, @NonNull TextView thresholdLabel, @NonNull TextView thresholds) {
        this.rootView = rootView;
        this.ongoingLabel = ongoingLabel;
        this.thresholdLabel = thresholdLabel;
        this.thresholds = thresholds;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThresholdOngoingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.threshold_ongoing, parent);
        return bind(parent);
    }

    @NonNull
    public static ThresholdOngoingBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ongoingLabel;
        TextView ongoingLabel = ViewBindings.findChildViewById(rootView, id);
        if (ongoingLabel == null) {
            return missing(rootView, id);
        }
        id = R.id.thresholdLabel;
        TextView thresholdLabel = ViewBindings.findChildViewById(rootView, id);
        if (thresholdLabel == null) {
            return missing(rootView, id);
        }
        id = R.id.thresholds;
        TextView thresholds = ViewBindings.findChildViewById(rootView, id);
        if (thresholds == null) {
            return missing(rootView, id);
        }
        return new ThresholdOngoingBinding(rootView, ongoingLabel, thresholdLabel, thresholds);
    }

    private static ThresholdOngoingBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
