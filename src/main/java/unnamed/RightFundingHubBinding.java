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
 * Binds the right funding hub screen: its tiles.
 */
public final class RightFundingHubBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView tiles;

    private RightFundingHubBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView tiles) {
        this.rootView = rootView;
        this.tiles = tiles;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RightFundingHubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RightFundingHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.right_funding_hub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RightFundingHubBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tiles;
        RecyclerView tiles = ViewBindings.findChildViewById(rootView, id);
        if (tiles != null) {
            return new RightFundingHubBinding((FrameLayout) rootView, tiles);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
