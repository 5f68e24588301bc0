package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the update screen shown before a bug report when a newer version of the app is out.
 */
public final class UpdateAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton updateButton;

    @NonNull
    public final MaterialButton closeButton;

    private UpdateAppBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton updateButton, @NonNull MaterialButton closeButton) {
        this.rootView = rootView;
        this.updateButton = updateButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateAppBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.update_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateAppBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.updateButton;
        MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
        if (updateButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.closeButton;
        MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            return missing(rootView, id);
        }
        return new UpdateAppBinding((LinearLayout) rootView, updateButton, closeButton);
    }

    private static UpdateAppBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
