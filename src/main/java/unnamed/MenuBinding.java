package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds tutorial_menu.xml.
 */
public final class MenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView initials;
    @NonNull
    public final TextView label;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button disconnect;

    private MenuBinding(@NonNull LinearLayout rootView, @NonNull TextView initials, @NonNull TextView label, @NonNull LinearLayout content, @NonNull TextView title, @NonNull RecyclerView recyclerView, @NonNull Button disconnect) {
        this.rootView = rootView;
        this.initials = initials;
        this.label = label;
        this.content = content;
        this.title = title;
        this.recyclerView = recyclerView;
        this.disconnect = disconnect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.tutorial_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.initials;
        TextView initials = ViewBindings.findChildViewById(rootView, id);
        if (initials == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.disconnect;
        Button disconnect = ViewBindings.findChildViewById(rootView, id);
        if (disconnect == null) {
            return missing(rootView, id);
        }
        return new MenuBinding((LinearLayout) rootView, initials, label, content, title, recyclerView, disconnect);
    }

    private static MenuBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
