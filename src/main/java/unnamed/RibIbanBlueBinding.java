package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the rib_iban_blue layout; every public field is non-null once bind returns.
 */
public final class RibIbanBlueBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SearchView search;
    public final RecyclerView recyclerViewRibIbans;
    public final ContentLoadingProgressBar ribIbansLoader;

    private RibIbanBlueBinding(LinearLayout rootView, SearchView search, RecyclerView recyclerViewRibIbans, ContentLoadingProgressBar ribIbansLoader) {
        this.rootView = rootView;
        this.search = search;
        this.recyclerViewRibIbans = recyclerViewRibIbans;
        this.ribIbansLoader = ribIbansLoader;
    }

    public static RibIbanBlueBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.search;
        SearchView search = ViewBindings.findChildViewById(rootView, id);
        if (search == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.recyclerViewRibIbans;
        RecyclerView recyclerViewRibIbans = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewRibIbans == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.ribIbansLoader;
        ContentLoadingProgressBar ribIbansLoader = ViewBindings.findChildViewById(rootView, id);
        if (ribIbansLoader == null) {
            return missing(rootView, id);
        }
        return new RibIbanBlueBinding((LinearLayout) rootView, search, recyclerViewRibIbans, ribIbansLoader);
    }

    private static RibIbanBlueBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RibIbanBlueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RibIbanBlueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.rib_iban_blue, parent, false);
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
