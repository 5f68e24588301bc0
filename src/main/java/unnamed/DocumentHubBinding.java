package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the document_hub layout; every public field is non-null once bind returns.
 */
public final class DocumentHubBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerViewMenuItem;
    public final ToasterLoadingProgressBar toaster;

    private DocumentHubBinding(LinearLayout rootView, RecyclerView recyclerViewMenuItem, ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.recyclerViewMenuItem = recyclerViewMenuItem;
        this.toaster = toaster;
    }

    public static DocumentHubBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.recyclerViewMenuItem;
        RecyclerView recyclerViewMenuItem = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewMenuItem == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.toaster;
        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
        if (toaster == null) {
            return missing(rootView, id);
        }
        return new DocumentHubBinding((LinearLayout) rootView, recyclerViewMenuItem, toaster);
    }

    private static DocumentHubBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DocumentHubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentHubBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.document_hub, parent, false);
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
