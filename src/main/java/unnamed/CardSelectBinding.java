package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the card_select row: a card the coach notifications can be set on, with its checkbox.
 */
public final class CardSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView pan;

    @NonNull
    public final TextView cardDeferred;

    @NonNull
    public final CheckBox checkbox;

    private CardSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardIcon, @NonNull TextView name, @NonNull TextView subtitle, @NonNull TextView pan, @NonNull TextView cardDeferred, @NonNull CheckBox checkbox) {
        this.rootView = rootView;
        this.cardIcon = cardIcon;
        this.name = name;
        this.subtitle = subtitle;
        this.pan = pan;
        this.cardDeferred = cardDeferred;
        this.checkbox = checkbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSelectBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.cardIcon;
        ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
        if (cardIcon != null) {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name != null) {
                id = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.pan;
                    TextView pan = ViewBindings.findChildViewById(rootView, id);
                    if (pan != null) {
                        id = R.id.cardDeferred;
                        TextView cardDeferred = ViewBindings.findChildViewById(rootView, id);
                        if (cardDeferred != null) {
                            id = R.id.checkbox;
                            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
                            if (checkbox != null) {
                                return new CardSelectBinding((LinearLayout) rootView, cardIcon, name, subtitle, pan, cardDeferred, checkbox);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
