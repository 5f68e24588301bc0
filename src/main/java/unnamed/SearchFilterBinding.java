package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the search and filter row: search button, filter button and the badge telling a filter is applied.
 */
public final class SearchFilterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton searchButton;
    public final MaterialButton filterButton;
    public final View badge;

    private SearchFilterBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.searchButton = (MaterialButton) views[0];
        this.filterButton = (MaterialButton) views[1];
        this.badge = views[2];
    }

    public static SearchFilterBinding bind(View rootView) {
        int[] ids = {unnamed.R.id.searchButton, unnamed.R.id.filterButton, unnamed.R.id.badge};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new SearchFilterBinding((LinearLayout) rootView, views);
    }

    public static SearchFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.search_filter, parent, false);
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
