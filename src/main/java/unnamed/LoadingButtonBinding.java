package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the loading_button layout; every public field is non-null once bind returns.
 */
public final class LoadingButtonBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final MaterialButton button;

    public final ProgressBar progress;

    private LoadingButtonBinding(FrameLayout rootView, MaterialButton button, ProgressBar progress) {
        this.rootView = rootView;
        this.button = button;
        this.progress = progress;
    }

    public static LoadingButtonBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            return missing(rootView, id);
        }
        return new LoadingButtonBinding((FrameLayout) rootView, button, progress);
    }

    private static LoadingButtonBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoadingButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.loading_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
