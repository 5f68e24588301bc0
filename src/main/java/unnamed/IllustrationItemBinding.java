package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/illustration_item.xml; every public field is non-null once bind returns.
 */
public final class IllustrationItemBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final android.widget.ImageView illustration;

    private IllustrationItemBinding(android.widget.LinearLayout rootView, android.widget.ImageView illustration) {
        this.rootView = rootView;
        this.illustration = illustration;
    }

    public static IllustrationItemBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.illustration;
        android.widget.ImageView illustration = ViewBindings.findChildViewById(rootView, id);
        if (illustration == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new IllustrationItemBinding((android.widget.LinearLayout) rootView, illustration);
    }

    public static IllustrationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IllustrationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.illustration_item, parent, false);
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
