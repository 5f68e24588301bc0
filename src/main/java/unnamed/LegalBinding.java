package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the legal layout; every public field is non-null once bind returns.
 */
public final class LegalBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView versionText;

    private LegalBinding(LinearLayout rootView, RecyclerView recyclerView, TextView versionText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.versionText = versionText;
    }

    public static LegalBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.versionText;
        TextView versionText = ViewBindings.findChildViewById(rootView, id);
        if (versionText == null) {
            return missing(rootView, id);
        }
        return new LegalBinding((LinearLayout) rootView, recyclerView, versionText);
    }

    private static LegalBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LegalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LegalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.legal, parent, false);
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
