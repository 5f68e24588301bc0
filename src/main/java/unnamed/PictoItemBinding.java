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
 * Binds picto_list_item.xml.
 */
public final class PictoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView picto;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    private PictoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView picto, @NonNull TextView label, @NonNull TextView title, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.picto = picto;
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictoItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.picto_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictoItemBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.picto;
        ImageView picto = ViewBindings.findChildViewById(rootView, id);
        if (picto == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            return missing(rootView, id);
        }
        return new PictoItemBinding((LinearLayout) rootView, picto, label, title, subtitle);
    }

    private static PictoItemBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
