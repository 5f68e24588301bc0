package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/generic_message.xml; every public field is non-null once bind returns.
 */
public final class GenericMessageBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout content;
    public final ImageView image;
    public final TextView title;
    public final TextView message;
    public final MaterialButton primaryAction;
    public final MaterialButton secondaryAction;
    public final ContentLoadingProgressBar blockingOrderLoader;

    private GenericMessageBinding(FrameLayout rootView, LinearLayout content, ImageView image, TextView title, TextView message, MaterialButton primaryAction, MaterialButton secondaryAction, ContentLoadingProgressBar blockingOrderLoader) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
        this.title = title;
        this.message = message;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.blockingOrderLoader = blockingOrderLoader;
    }

    public static GenericMessageBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.content;
        LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.message;
        TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.primaryAction;
        MaterialButton primaryAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (primaryAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.secondaryAction;
        MaterialButton secondaryAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (secondaryAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.blockingOrderLoader;
        ContentLoadingProgressBar blockingOrderLoader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (blockingOrderLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new GenericMessageBinding((FrameLayout) rootView, content, image, title, message, primaryAction, secondaryAction, blockingOrderLoader);
    }

    public static GenericMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GenericMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.generic_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
