package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the item_home_section row of the coach home: a section's icon and title.
 */
public final class HomeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView homeItemIcon;

    @NonNull
    public final TextView homeItemTitle;

    private HomeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeItemIcon, @NonNull TextView homeItemTitle) {
        this.rootView = rootView;
        this.homeItemIcon = homeItemIcon;
        this.homeItemTitle = homeItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.homeItemIcon;
        ImageView homeItemIcon = ViewBindings.findChildViewById(rootView, id);
        if (homeItemIcon != null) {
            id = R.id.homeItemTitle;
            TextView homeItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeItemTitle != null) {
                return new HomeItemBinding((LinearLayout) rootView, homeItemIcon, homeItemTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
