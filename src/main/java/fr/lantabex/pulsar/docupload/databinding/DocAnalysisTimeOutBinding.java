package fr.lantabex.pulsar.docupload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingPercentageProgressBar;

/**
 * Binds the doc_analysis_time_out layout; every public field is non-null once bind returns.
 */
public final class DocAnalysisTimeOutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final TextView title;
    public final TextView description;
    public final TextView error;
    public final ContentLoadingPercentageProgressBar loader;
    public final CardView dock;
    public final MaterialButton primaryButton;
    public final MaterialButton firstSecondaryButton;
    public final MaterialButton secondSecondaryButton;
    public final MaterialButton tertiaryButton;

    private DocAnalysisTimeOutBinding(LinearLayout rootView, NestedScrollView scrollView, TextView title, TextView description, TextView error, ContentLoadingPercentageProgressBar loader, CardView dock, MaterialButton primaryButton, MaterialButton firstSecondaryButton, MaterialButton secondSecondaryButton, MaterialButton tertiaryButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.title = title;
        this.description = description;
        this.error = error;
        this.loader = loader;
        this.dock = dock;
        this.primaryButton = primaryButton;
        this.firstSecondaryButton = firstSecondaryButton;
        this.secondSecondaryButton = secondSecondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    public static DocAnalysisTimeOutBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.error;
        TextView error = ViewBindings.findChildViewById(rootView, id);
        if (error == null) {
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
        return new DocAnalysisTimeOutBinding((LinearLayout) rootView, scrollView, title, description, error, loader, dock, primaryButton, firstSecondaryButton, secondSecondaryButton, tertiaryButton);
    }

    private static DocAnalysisTimeOutBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DocAnalysisTimeOutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocAnalysisTimeOutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.doc_analysis_time_out, parent, false);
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
