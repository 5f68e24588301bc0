package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.LinearLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_generic_message_fragment.xml; every public field is non-null once bind returns.
 */
public final class CardGenericMessageFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView image;
    public final ImageView img;
    public final ImageView icon;
    public final ImageView genericMessageIcon;
    public final ImageView ivIllustration;
    public final ImageView imageView;
    public final TextView title;
    public final TextView textTitle;
    public final TextView titleView;
    public final TextView message;
    public final TextView description;
    public final TextView tvDescription;
    public final TextView messageView;
    public final MaterialButton primaryAction;
    public final MaterialButton secondaryAction;
    public final LinearLayout content;
    public final ContentLoadingProgressBar blockingOrderLoader;

    private CardGenericMessageFragmentBinding(FrameLayout rootView, ImageView image, ImageView img, ImageView icon, ImageView genericMessageIcon, ImageView ivIllustration, ImageView imageView, TextView title, TextView textTitle, TextView titleView, TextView message, TextView description, TextView tvDescription, TextView messageView, MaterialButton primaryAction, MaterialButton secondaryAction, LinearLayout content, ContentLoadingProgressBar blockingOrderLoader) {
        this.rootView = rootView;
        this.image = image;
        this.img = img;
        this.icon = icon;
        this.genericMessageIcon = genericMessageIcon;
        this.ivIllustration = ivIllustration;
        this.imageView = imageView;
        this.title = title;
        this.textTitle = textTitle;
        this.titleView = titleView;
        this.message = message;
        this.description = description;
        this.tvDescription = tvDescription;
        this.messageView = messageView;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.content = content;
        this.blockingOrderLoader = blockingOrderLoader;
    }

    public static CardGenericMessageFragmentBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.img;
        ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (img == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.genericMessageIcon;
        ImageView genericMessageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (genericMessageIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.ivIllustration;
        ImageView ivIllustration = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivIllustration == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.textTitle;
        TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.titleView;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.message;
        TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.tvDescription;
        TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.messageView;
        TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (messageView == null) {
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
        id = unnamed.R.id.content;
        LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.blockingOrderLoader;
        ContentLoadingProgressBar blockingOrderLoader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (blockingOrderLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardGenericMessageFragmentBinding((FrameLayout) rootView, image, img, icon, genericMessageIcon, ivIllustration, imageView, title, textTitle, titleView, message, description, tvDescription, messageView, primaryAction, secondaryAction, content, blockingOrderLoader);
    }

    public static CardGenericMessageFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardGenericMessageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_generic_message_fragment, parent, false);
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
