package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the item_stepper row: the period shown, its amount and footer, and the arrows to the previous and next periods.
 */
public final class ItemStepperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView header;

    @NonNull
    public final ImageButton backward;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final ImageButton forward;

    private ItemStepperBinding(@NonNull LinearLayout rootView, @NonNull TextView header, @NonNull ImageButton backward, @NonNull TextView primaryLabel, @NonNull TextView secondaryLabel, @NonNull ImageButton forward) {
        this.rootView = rootView;
        this.header = header;
        this.backward = backward;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.forward = forward;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStepperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_stepper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStepperBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.header;
        TextView header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = R.id.backward;
            ImageButton backward = ViewBindings.findChildViewById(rootView, id);
            if (backward != null) {
                id = R.id.primaryLabel;
                TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
                if (primaryLabel != null) {
                    id = R.id.secondaryLabel;
                    TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryLabel != null) {
                        id = R.id.forward;
                        ImageButton forward = ViewBindings.findChildViewById(rootView, id);
                        if (forward != null) {
                            return new ItemStepperBinding((LinearLayout) rootView, header, backward, primaryLabel, secondaryLabel, forward);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
