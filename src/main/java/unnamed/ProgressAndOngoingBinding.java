package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.sdk.ui.widget.ThresholdOngoing;
import fr.lantabex.pulsar.ui.widget.ThresholdProgress;

/**
 * Binds progress_and_ongoing.xml.
 */
public final class ProgressAndOngoingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Guideline gravityGuideline;

    @NonNull
    public final ThresholdProgress paymentProgress;

    @NonNull
    public final ThresholdOngoing withdrawalOngoing;

    private ProgressAndOngoingBinding(@NonNull View rootView, @NonNull Guideline gravityGuideline, @NonNull ThresholdProgress paymentProgress, @NonNull ThresholdOngoing withdrawalOngoing) {
        this.rootView = rootView;
        this.gravityGuideline = gravityGuideline;
        this.paymentProgress = paymentProgress;
        this.withdrawalOngoing = withdrawalOngoing;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressAndOngoingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.progress_and_ongoing, parent);
        return bind(parent);
    }

    @NonNull
    public static ProgressAndOngoingBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.gravityGuideline;
        Guideline gravityGuideline = ViewBindings.findChildViewById(rootView, id);
        if (gravityGuideline == null) {
            return missing(rootView, id);
        }
        id = R.id.paymentProgress;
        ThresholdProgress paymentProgress = ViewBindings.findChildViewById(rootView, id);
        if (paymentProgress == null) {
            return missing(rootView, id);
        }
        id = R.id.withdrawalOngoing;
        ThresholdOngoing withdrawalOngoing = ViewBindings.findChildViewById(rootView, id);
        if (withdrawalOngoing == null) {
            return missing(rootView, id);
        }
        return new ProgressAndOngoingBinding(rootView, gravityGuideline, paymentProgress, withdrawalOngoing);
    }

    private static ProgressAndOngoingBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
