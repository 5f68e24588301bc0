package fr.lantabex.pulsar.docupload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.InfoBox;

/**
 * Binds the doc_selection_document_fragment layout; every public field is non-null once bind returns.
 */
public final class DocSelectionDocumentFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final TextView title;
    public final TextView selectDocumentDetails;
    public final TextView instructions;
    public final InfoBox digitalCardDisplayDescriptionInfoBox;
    public final RecyclerView recycler;
    public final CardView dock;
    public final MaterialButton primaryAction;
    public final MaterialButton secondaryAction;

    private DocSelectionDocumentFragmentBinding(LinearLayout rootView, NestedScrollView scrollView, TextView title, TextView selectDocumentDetails, TextView instructions, InfoBox digitalCardDisplayDescriptionInfoBox, RecyclerView recycler, CardView dock, MaterialButton primaryAction, MaterialButton secondaryAction) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.title = title;
        this.selectDocumentDetails = selectDocumentDetails;
        this.instructions = instructions;
        this.digitalCardDisplayDescriptionInfoBox = digitalCardDisplayDescriptionInfoBox;
        this.recycler = recycler;
        this.dock = dock;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    public static DocSelectionDocumentFragmentBinding bind(View rootView) {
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
        id = unnamed.R.id.selectDocumentDetails;
        TextView selectDocumentDetails = ViewBindings.findChildViewById(rootView, id);
        if (selectDocumentDetails == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.instructions;
        TextView instructions = ViewBindings.findChildViewById(rootView, id);
        if (instructions == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.digitalCardDisplayDescriptionInfoBox;
        InfoBox digitalCardDisplayDescriptionInfoBox = ViewBindings.findChildViewById(rootView, id);
        if (digitalCardDisplayDescriptionInfoBox == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.primaryAction;
        MaterialButton primaryAction = ViewBindings.findChildViewById(rootView, id);
        if (primaryAction == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.secondaryAction;
        MaterialButton secondaryAction = ViewBindings.findChildViewById(rootView, id);
        if (secondaryAction == null) {
            return missing(rootView, id);
        }
        return new DocSelectionDocumentFragmentBinding((LinearLayout) rootView, scrollView, title, selectDocumentDetails, instructions, digitalCardDisplayDescriptionInfoBox, recycler, dock, primaryAction, secondaryAction);
    }

    private static DocSelectionDocumentFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DocSelectionDocumentFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocSelectionDocumentFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.doc_selection_document_fragment, parent, false);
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
