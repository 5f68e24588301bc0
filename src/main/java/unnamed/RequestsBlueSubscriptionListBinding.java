package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the subscription list screen: its content, its empty state and the loader shown over them.
 */
public final class RequestsBlueSubscriptionListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RequestsBlueSubscriptionListContentBinding content;

    @NonNull
    public final RequestsBlueSubscriptionListNoContentBinding noContent;

    @NonNull
    public final ContentLoadingProgressBar loader;

    private RequestsBlueSubscriptionListBinding(@NonNull FrameLayout rootView, @NonNull RequestsBlueSubscriptionListContentBinding content, @NonNull RequestsBlueSubscriptionListNoContentBinding noContent, @NonNull ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.content = content;
        this.noContent = noContent;
        this.loader = loader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestsBlueSubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestsBlueSubscriptionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.requests_blue_subscription_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequestsBlueSubscriptionListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            RequestsBlueSubscriptionListContentBinding content = RequestsBlueSubscriptionListContentBinding.bind(contentView);
            id = R.id.noContent;
            View noContentView = ViewBindings.findChildViewById(rootView, id);
            if (noContentView == null) {
                break missingId;
            }
            RequestsBlueSubscriptionListNoContentBinding noContent = RequestsBlueSubscriptionListNoContentBinding.bind(noContentView);
            id = R.id.loader;
            ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            return new RequestsBlueSubscriptionListBinding((FrameLayout) rootView, content, noContent, loader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
