package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the insurance subscription's not-open state, which offers to contact the agency.
 */
public final class SubscriptionErrorLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton contactAgencyButton;

    private SubscriptionErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton contactAgencyButton) {
        this.rootView = rootView;
        this.contactAgencyButton = contactAgencyButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.subscription_insurances_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionErrorLayoutBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.contactAgencyButton;
        MaterialButton contactAgencyButton = ViewBindings.findChildViewById(rootView, id);
        if (contactAgencyButton == null) {
            return missing(rootView, id);
        }
        return new SubscriptionErrorLayoutBinding((LinearLayout) rootView, contactAgencyButton);
    }

    private static SubscriptionErrorLayoutBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
