package fr.lantabex.pulsar.subscriptionmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.R;

/**
 * Binds offers_categories_fragment.xml.
 */
public final class OffersCategoriesFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView search;

    @NonNull
    public final ComposeView composeView;

    private OffersCategoriesFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView search, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.search = search;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OffersCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OffersCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.offers_categories_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OffersCategoriesFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.search;
        TextView search = ViewBindings.findChildViewById(rootView, id);
        if (search == null) {
            return missing(rootView, id);
        }
        id = R.id.composeView;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            return missing(rootView, id);
        }
        return new OffersCategoriesFragmentBinding((LinearLayout) rootView, search, composeView);
    }

    private static OffersCategoriesFragmentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
