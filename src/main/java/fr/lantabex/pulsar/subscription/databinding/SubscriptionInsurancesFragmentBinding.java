package fr.lantabex.pulsar.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import unnamed.SubscriptionErrorLayoutBinding;

/**
 * Binds the insurance subscription list: the offers, the loader and the not-open state.
 */
public final class SubscriptionInsurancesFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ContentLoadingProgressBar loadingView;

    @NonNull
    public final SubscriptionErrorLayoutBinding errorLayout;

    private SubscriptionInsurancesFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ContentLoadingProgressBar loadingView, @NonNull SubscriptionErrorLayoutBinding errorLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.errorLayout = errorLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionInsurancesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionInsurancesFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.subscription_insurances_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionInsurancesFragmentBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loadingView;
        ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.errorLayout;
        View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (errorLayoutView == null) {
            return missing(rootView, id);
        }
        SubscriptionErrorLayoutBinding errorLayout = SubscriptionErrorLayoutBinding.bind(errorLayoutView);
        return new SubscriptionInsurancesFragmentBinding((FrameLayout) rootView, recyclerView, loadingView, errorLayout);
    }

    private static SubscriptionInsurancesFragmentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
