package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the classic history's search row: the search field, the filter button and the badge telling a filter is applied.
 */
public final class OperationSearchFilterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SearchView search;
    public final MaterialButton filter;
    public final View badge;

    private OperationSearchFilterBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.search = (SearchView) views[0];
        this.filter = (MaterialButton) views[1];
        this.badge = views[2];
    }

    public static OperationSearchFilterBinding bind(View rootView) {
        int[] ids = {unnamed.R.id.search, unnamed.R.id.filter, unnamed.R.id.badge};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new OperationSearchFilterBinding((LinearLayout) rootView, views);
    }

    public static OperationSearchFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OperationSearchFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.operation_search_filter, parent, false);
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
