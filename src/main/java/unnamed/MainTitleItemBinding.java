package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/main_title_item.xml; every public field is non-null once bind returns.
 */
public final class MainTitleItemBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView title;

    private MainTitleItemBinding(android.widget.LinearLayout rootView, android.widget.TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public static MainTitleItemBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.title;
        android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MainTitleItemBinding((android.widget.LinearLayout) rootView, title);
    }

    public static MainTitleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainTitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.main_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
