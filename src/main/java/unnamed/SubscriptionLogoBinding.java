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

/**
 * Binds the subscription_logo row: a subscription's logo, name, number of transactions and amount.
 */
public final class SubscriptionLogoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView amountText;

    private SubscriptionLogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView nameText, @NonNull TextView countText, @NonNull TextView amountText) {
        this.rootView = rootView;
        this.icon = icon;
        this.nameText = nameText;
        this.countText = countText;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscription_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionLogoBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = R.id.countText;
                TextView countText = ViewBindings.findChildViewById(rootView, id);
                if (countText != null) {
                    id = R.id.amountText;
                    TextView amountText = ViewBindings.findChildViewById(rootView, id);
                    if (amountText != null) {
                        return new SubscriptionLogoBinding((LinearLayout) rootView, icon, nameText, countText, amountText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
