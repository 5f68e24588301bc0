package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds a news and tips promo card: its picto, title, illustration, description and action button.
 */
public final class PromoNewsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView picto;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView illustration;

    @NonNull
    public final TextView description;

    @NonNull
    public final MaterialButton primaryButton;

    private PromoNewsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView picto, @NonNull TextView title, @NonNull ImageView illustration, @NonNull TextView description, @NonNull MaterialButton primaryButton) {
        this.rootView = rootView;
        this.picto = picto;
        this.title = title;
        this.illustration = illustration;
        this.description = description;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pulsar_promo_news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoNewsItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.picto;
        ImageView picto = ViewBindings.findChildViewById(rootView, id);
        if (picto != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.illustration;
                ImageView illustration = ViewBindings.findChildViewById(rootView, id);
                if (illustration != null) {
                    id = R.id.description;
                    TextView description = ViewBindings.findChildViewById(rootView, id);
                    if (description != null) {
                        id = R.id.primaryButton;
                        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                        if (primaryButton != null) {
                            return new PromoNewsItemBinding((LinearLayout) rootView, picto, title, illustration, description, primaryButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
