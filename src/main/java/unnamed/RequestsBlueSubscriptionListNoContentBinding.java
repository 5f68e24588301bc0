package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the empty state of the subscription list: a message, no view looked up.
 */
public final class RequestsBlueSubscriptionListNoContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private RequestsBlueSubscriptionListNoContentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestsBlueSubscriptionListNoContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestsBlueSubscriptionListNoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.requests_blue_subscription_list_no_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequestsBlueSubscriptionListNoContentBinding bind(@NonNull View rootView) {
        return new RequestsBlueSubscriptionListNoContentBinding((LinearLayout) rootView);
    }
}
