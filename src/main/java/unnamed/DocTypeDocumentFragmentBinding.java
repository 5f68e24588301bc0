package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the doc_type_document_fragment layout; every public field is non-null once bind returns.
 */
public final class DocTypeDocumentFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final TextInputLayout typeDocumentInputLayout;
    public final TextInputEditText typeDocumentInputEdit;
    public final CardView dock;
    public final MaterialButton actionButton;

    private DocTypeDocumentFragmentBinding(LinearLayout rootView, NestedScrollView scrollView, TextInputLayout typeDocumentInputLayout, TextInputEditText typeDocumentInputEdit, CardView dock, MaterialButton actionButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.typeDocumentInputLayout = typeDocumentInputLayout;
        this.typeDocumentInputEdit = typeDocumentInputEdit;
        this.dock = dock;
        this.actionButton = actionButton;
    }

    public static DocTypeDocumentFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.typeDocumentInputLayout;
        TextInputLayout typeDocumentInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (typeDocumentInputLayout == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.typeDocumentInputEdit;
        TextInputEditText typeDocumentInputEdit = ViewBindings.findChildViewById(rootView, id);
        if (typeDocumentInputEdit == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            return missing(rootView, id);
        }
        return new DocTypeDocumentFragmentBinding((LinearLayout) rootView, scrollView, typeDocumentInputLayout, typeDocumentInputEdit, dock, actionButton);
    }

    private static DocTypeDocumentFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DocTypeDocumentFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocTypeDocumentFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.doc_type_document_fragment, parent, false);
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
