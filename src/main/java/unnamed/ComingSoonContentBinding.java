package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds coming_soon_content.xml.
 */
public final class ComingSoonContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView illustration;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    private ComingSoonContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView illustration, @NonNull TextView title, @NonNull TextView message) {
        this.rootView = rootView;
        this.illustration = illustration;
        this.title = title;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComingSoonContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComingSoonContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coming_soon_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComingSoonContentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.illustration;
        ImageView illustration = ViewBindings.findChildViewById(rootView, id);
        if (illustration == null) {
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            return missing(rootView, id);
        }
        return new ComingSoonContentBinding((LinearLayout) rootView, illustration, title, message);
    }

    private static ComingSoonContentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
