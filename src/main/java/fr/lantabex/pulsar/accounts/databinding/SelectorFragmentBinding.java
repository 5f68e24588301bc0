package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds selector_fragment.xml: the selector sheet (its toolbar and the list of choices).
 */
public final class SelectorFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar appBar;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    private SelectorFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar appBar, @NonNull RecyclerView itemsRecyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.itemsRecyclerView = itemsRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectorFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(fr.lantabex.pulsar.accounts.R.layout.selector_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectorFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = fr.lantabex.pulsar.accounts.R.id.app_bar;
        MaterialToolbar appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.accounts.R.id.items_recycler_view;
        RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (itemsRecyclerView == null) {
            return missing(rootView, id);
        }
        return new SelectorFragmentBinding((LinearLayout) rootView, appBar, itemsRecyclerView);
    }

    private static SelectorFragmentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
