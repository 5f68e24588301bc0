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
 * Binds the mobility help screen: the list of help sources.
 */
public final class MobilityHelpAvailableBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView helpSourcesRecyclerView;

    private MobilityHelpAvailableBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView helpSourcesRecyclerView) {
        this.rootView = rootView;
        this.helpSourcesRecyclerView = helpSourcesRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MobilityHelpAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MobilityHelpAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mobility_help_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MobilityHelpAvailableBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.helpSourcesRecyclerView;
        RecyclerView helpSourcesRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (helpSourcesRecyclerView != null) {
            return new MobilityHelpAvailableBinding((FrameLayout) rootView, helpSourcesRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
