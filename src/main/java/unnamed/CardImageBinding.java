package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a card picture row (layout item_card_image); every public field is non-null once bind returns.
 */
public final class CardImageBinding implements ViewBinding {
    private final View rootView;

    public final ImageView cardImage;

    private CardImageBinding(@NonNull View rootView, @NonNull ImageView cardImage) {
        this.rootView = rootView;
        this.cardImage = cardImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_card_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardImageBinding bind(@NonNull View rootView) {
        int id = R.id.cardImage;
        ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
        if (cardImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new CardImageBinding(rootView, cardImage);
    }
}
