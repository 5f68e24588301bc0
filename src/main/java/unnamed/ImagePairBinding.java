package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Binds the image_pair_item layout; every public field is non-null once bind returns.
 */
public final class ImagePairBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView startImageView;

    public final ImageView endImageView;

    private ImagePairBinding(LinearLayout rootView, ImageView startImageView, ImageView endImageView) {
        this.rootView = rootView;
        this.startImageView = startImageView;
        this.endImageView = endImageView;
    }

    public static ImagePairBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.startImageView;
        ImageView startImageView = ViewBindings.findChildViewById(rootView, id);
        if (startImageView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.endImageView;
        ImageView endImageView = ViewBindings.findChildViewById(rootView, id);
        if (endImageView == null) {
            return missing(rootView, id);
        }
        return new ImagePairBinding((LinearLayout) rootView, startImageView, endImageView);
    }

    private static ImagePairBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImagePairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImagePairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.image_pair_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
