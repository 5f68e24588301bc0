package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_coming_soon.xml.
 */
public final class ActivityComingSoonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComingSoonContentBinding content;

    private ActivityComingSoonBinding(@NonNull LinearLayout rootView, @NonNull ComingSoonContentBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_coming_soon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComingSoonBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.content;
        View contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView == null) {
            return missing(rootView, id);
        }
        ComingSoonContentBinding content = ComingSoonContentBinding.bind(contentView);
        return new ActivityComingSoonBinding((LinearLayout) rootView, content);
    }

    private static ActivityComingSoonBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
