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
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the green coach news screen: its rows and the loader.
 */
public final class ActualityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView actualityRecyclerView;

    @NonNull
    public final ContentLoadingProgressBar loader;

    private ActualityBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView actualityRecyclerView, @NonNull ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.actualityRecyclerView = actualityRecyclerView;
        this.loader = loader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActualityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.actuality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActualityBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.actualityRecyclerView;
        RecyclerView actualityRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (actualityRecyclerView != null) {
            id = R.id.loader;
            ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader != null) {
                return new ActualityBinding((FrameLayout) rootView, actualityRecyclerView, loader);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
