package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a Visa benefit card (layout website_card); every public field is non-null once bind returns.
 */
public final class WebsiteCardBinding implements ViewBinding {
    private final View rootView;

    public final TextView textView;

    public final Button goToWebsiteButton;

    public final ImageView cardImage;

    private WebsiteCardBinding(@NonNull View rootView, @NonNull TextView textView, @NonNull Button goToWebsiteButton, @NonNull ImageView cardImage) {
        this.rootView = rootView;
        this.textView = textView;
        this.goToWebsiteButton = goToWebsiteButton;
        this.cardImage = cardImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebsiteCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.website_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebsiteCardBinding bind(@NonNull View rootView) {
        int id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.goToWebsiteButton;
        Button goToWebsiteButton = ViewBindings.findChildViewById(rootView, id);
        if (goToWebsiteButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.cardImage;
        ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
        if (cardImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new WebsiteCardBinding(rootView, textView, goToWebsiteButton, cardImage);
    }
}
