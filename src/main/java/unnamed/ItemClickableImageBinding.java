package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the clickable image row (layout item_clickable_image): the image and the placeholder view
 * over it that takes the clicks; every public field is non-null once bind returns.
 */
public final class ItemClickableImageBinding implements ViewBinding {
    private final View rootView;

    public final ImageView imageView;
    public final View viewReportPlaceholder;

    private ItemClickableImageBinding(@NonNull View rootView, @NonNull ImageView imageView, @NonNull View viewReportPlaceholder) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.viewReportPlaceholder = viewReportPlaceholder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClickableImageBinding bind(@NonNull View rootView) {
        int id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.viewReportPlaceholder;
        View viewReportPlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (viewReportPlaceholder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemClickableImageBinding(rootView, imageView, viewReportPlaceholder);
    }
}
