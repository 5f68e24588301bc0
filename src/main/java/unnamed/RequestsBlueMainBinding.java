package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds activity_requests_blue_main.xml.
 */
public final class RequestsBlueMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewMenuItem;

    @NonNull
    public final ContentLoadingProgressBar loader;

    private RequestsBlueMainBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerViewMenuItem, @NonNull ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.recyclerViewMenuItem = recyclerViewMenuItem;
        this.loader = loader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestsBlueMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestsBlueMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_requests_blue_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequestsBlueMainBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.recyclerViewMenuItem;
        RecyclerView recyclerViewMenuItem = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewMenuItem == null) {
            return missing(rootView, id);
        }
        id = R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        return new RequestsBlueMainBinding((FrameLayout) rootView, recyclerViewMenuItem, loader);
    }

    private static RequestsBlueMainBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
