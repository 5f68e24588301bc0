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
 * Binds item_create_and_reorder.xml: the row under the tabs with its create and reorder buttons.
 */
public final class CreateAndReorderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton createButton;

    @NonNull
    public final MaterialButton reorderButton;

    private CreateAndReorderBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton createButton, @NonNull MaterialButton reorderButton) {
        this.rootView = rootView;
        this.createButton = createButton;
        this.reorderButton = reorderButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateAndReorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateAndReorderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.item_create_and_reorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateAndReorderBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.create_button;
        MaterialButton createButton = ViewBindings.findChildViewById(rootView, id);
        if (createButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reorder_button;
        MaterialButton reorderButton = ViewBindings.findChildViewById(rootView, id);
        if (reorderButton == null) {
            return missing(rootView, id);
        }
        return new CreateAndReorderBinding((LinearLayout) rootView, createButton, reorderButton);
    }

    private static CreateAndReorderBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
