package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the understand the issues screen: its tiles.
 */
public final class UnderstandIssuesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView tiles;

    private UnderstandIssuesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView tiles) {
        this.rootView = rootView;
        this.tiles = tiles;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnderstandIssuesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnderstandIssuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.understand_issues, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnderstandIssuesBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tiles;
        RecyclerView tiles = ViewBindings.findChildViewById(rootView, id);
        if (tiles != null) {
            return new UnderstandIssuesBinding((FrameLayout) rootView, tiles);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
