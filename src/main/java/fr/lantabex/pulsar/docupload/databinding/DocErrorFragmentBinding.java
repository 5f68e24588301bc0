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

/**
 * Binds the doc_error_fragment layout; every public field is non-null once bind returns.
 */
public final class DocErrorFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final CardView dock;
    public final MaterialButton openButton;
    public final MaterialButton closeButton;

    private DocErrorFragmentBinding(LinearLayout rootView, NestedScrollView scrollView, CardView dock, MaterialButton openButton, MaterialButton closeButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.dock = dock;
        this.openButton = openButton;
        this.closeButton = closeButton;
    }

    public static DocErrorFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.openButton;
        MaterialButton openButton = ViewBindings.findChildViewById(rootView, id);
        if (openButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.closeButton;
        MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            return missing(rootView, id);
        }
        return new DocErrorFragmentBinding((LinearLayout) rootView, scrollView, dock, openButton, closeButton);
    }

    private static DocErrorFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DocErrorFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocErrorFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.doc_error_fragment, parent, false);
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
