package fr.lantabex.pulsar.docupload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingPercentageProgressBar;

/**
 * Binds the process_result_fragment layout; every public field is non-null once bind returns.
 */
public final class ProcessResultFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final ContentLoadingPercentageProgressBar loader;
    public final CardView dock;
    public final MaterialButton primaryButton;
    public final MaterialButton firstSecondaryButton;
    public final MaterialButton secondSecondaryButton;
    public final MaterialButton tertiaryButton;

    private ProcessResultFragmentBinding(LinearLayout rootView, NestedScrollView scrollView, ContentLoadingPercentageProgressBar loader, CardView dock, MaterialButton primaryButton, MaterialButton firstSecondaryButton, MaterialButton secondSecondaryButton, MaterialButton tertiaryButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.loader = loader;
        this.dock = dock;
        this.primaryButton = primaryButton;
        this.firstSecondaryButton = firstSecondaryButton;
        this.secondSecondaryButton = secondSecondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    public static ProcessResultFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loader;
        ContentLoadingPercentageProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.primaryButton;
        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.firstSecondaryButton;
        MaterialButton firstSecondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (firstSecondaryButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.secondSecondaryButton;
        MaterialButton secondSecondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondSecondaryButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.tertiaryButton;
        MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
        if (tertiaryButton == null) {
            return missing(rootView, id);
        }
        return new ProcessResultFragmentBinding((LinearLayout) rootView, scrollView, loader, dock, primaryButton, firstSecondaryButton, secondSecondaryButton, tertiaryButton);
    }

    private static ProcessResultFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProcessResultFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProcessResultFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.process_result_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
