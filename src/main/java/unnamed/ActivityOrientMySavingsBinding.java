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
 * Binds the orient my savings screen: its list.
 */
public final class ActivityOrientMySavingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView orientMySavingsList;

    private ActivityOrientMySavingsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView orientMySavingsList) {
        this.rootView = rootView;
        this.orientMySavingsList = orientMySavingsList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrientMySavingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrientMySavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_orient_my_savings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrientMySavingsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.orientMySavingsList;
        RecyclerView orientMySavingsList = ViewBindings.findChildViewById(rootView, id);
        if (orientMySavingsList != null) {
            return new ActivityOrientMySavingsBinding((FrameLayout) rootView, orientMySavingsList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
