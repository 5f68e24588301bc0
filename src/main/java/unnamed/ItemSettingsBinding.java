package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binds the item_settings row of the account choice: the account section, checkable, and the icon that expands it.
 */
public final class ItemSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCheckBox titleView;

    @NonNull
    public final ImageView expandableIcon;

    private ItemSettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox titleView, @NonNull ImageView expandableIcon) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.expandableIcon = expandableIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.titleView;
        MaterialCheckBox titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = R.id.expandableIcon;
            ImageView expandableIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandableIcon != null) {
                return new ItemSettingsBinding((LinearLayout) rootView, titleView, expandableIcon);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
