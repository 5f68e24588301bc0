package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the info row with an action (layout continue_action); every public field is non-null once bind returns.
 */
public final class ContinueActionBinding implements ViewBinding {
    private final View rootView;

    public final ImageView icon;

    public final TextView title;

    public final TextView description;

    public final TextView legal;

    public final Button action;

    private ContinueActionBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView title,
            @NonNull TextView description, @NonNull TextView legal, @NonNull Button action) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.legal = legal;
        this.action = action;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContinueActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.continue_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContinueActionBinding bind(@NonNull View rootView) {
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.description;
                TextView description = ViewBindings.findChildViewById(rootView, id);
                if (description != null) {
                    id = R.id.legal;
                    TextView legal = ViewBindings.findChildViewById(rootView, id);
                    if (legal != null) {
                        id = R.id.action;
                        Button action = ViewBindings.findChildViewById(rootView, id);
                        if (action != null) {
                            return new ContinueActionBinding(rootView, icon, title, description, legal, action);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
