package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/mention_text_item.xml; every public field is non-null once bind returns.
 */
public final class MentionTextItemBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView mention;

    private MentionTextItemBinding(android.widget.LinearLayout rootView, android.widget.TextView mention) {
        this.rootView = rootView;
        this.mention = mention;
    }

    public static MentionTextItemBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.mention;
        android.widget.TextView mention = ViewBindings.findChildViewById(rootView, id);
        if (mention == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MentionTextItemBinding((android.widget.LinearLayout) rootView, mention);
    }

    public static MentionTextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MentionTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.mention_text_item, parent, false);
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
