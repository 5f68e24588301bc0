package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds search_item.xml: the synthesis search row (search field or button, filter and its badge).
 */
public final class SearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SearchView search;

    @NonNull
    public final TextView searchButton;

    @NonNull
    public final ImageView filter;

    @NonNull
    public final View badge;

    private SearchItemBinding(@NonNull LinearLayout rootView, @NonNull SearchView search, @NonNull TextView searchButton, @NonNull ImageView filter, @NonNull View badge) {
        this.rootView = rootView;
        this.search = search;
        this.searchButton = searchButton;
        this.filter = filter;
        this.badge = badge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchItemBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.search;
        SearchView search = ViewBindings.findChildViewById(rootView, id);
        if (search == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.search_button;
        TextView searchButton = ViewBindings.findChildViewById(rootView, id);
        if (searchButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.filter;
        ImageView filter = ViewBindings.findChildViewById(rootView, id);
        if (filter == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.badge;
        View badge = ViewBindings.findChildViewById(rootView, id);
        if (badge == null) {
            return missing(rootView, id);
        }
        return new SearchItemBinding((LinearLayout) rootView, search, searchButton, filter, badge);
    }

    private static SearchItemBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
