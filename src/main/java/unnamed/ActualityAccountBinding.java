package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the account row of the actuality list (layout item_actuality_account): the account selector.
 */
public final class ActualityAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountSelection;

    private ActualityAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView accountSelection) {
        this.rootView = rootView;
        this.accountSelection = accountSelection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActualityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActualityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_actuality_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActualityAccountBinding bind(@NonNull View rootView) {
        int id = R.id.accountSelection;
        TextView accountSelection = ViewBindings.findChildViewById(rootView, id);
        if (accountSelection != null) {
            return new ActualityAccountBinding((LinearLayout) rootView, accountSelection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
