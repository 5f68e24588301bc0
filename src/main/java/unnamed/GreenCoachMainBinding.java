package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the green coach home screen: its header image, its menu and the loader.
 */
public final class GreenCoachMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView greenCoachMainImageView;

    @NonNull
    public final RecyclerView greenCoachMainRecyclerView;

    @NonNull
    public final ContentLoadingProgressBar greenCoachMainLoader;

    private GreenCoachMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView greenCoachMainImageView, @NonNull RecyclerView greenCoachMainRecyclerView, @NonNull ContentLoadingProgressBar greenCoachMainLoader) {
        this.rootView = rootView;
        this.greenCoachMainImageView = greenCoachMainImageView;
        this.greenCoachMainRecyclerView = greenCoachMainRecyclerView;
        this.greenCoachMainLoader = greenCoachMainLoader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreenCoachMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreenCoachMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.green_coach_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreenCoachMainBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.greenCoachMainImageView;
        ImageView greenCoachMainImageView = ViewBindings.findChildViewById(rootView, id);
        if (greenCoachMainImageView != null) {
            id = R.id.greenCoachMainRecyclerView;
            RecyclerView greenCoachMainRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (greenCoachMainRecyclerView != null) {
                id = R.id.greenCoachMainLoader;
                ContentLoadingProgressBar greenCoachMainLoader = ViewBindings.findChildViewById(rootView, id);
                if (greenCoachMainLoader != null) {
                    return new GreenCoachMainBinding((FrameLayout) rootView, greenCoachMainImageView, greenCoachMainRecyclerView, greenCoachMainLoader);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
