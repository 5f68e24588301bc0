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
 * Binds the identification_item row of the settings: the user's identifier and the previous one.
 */
public final class IdentificationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView identificationTitle;

    @NonNull
    public final TextView identificationValue;

    @NonNull
    public final TextView identificationHistoryTitle;

    @NonNull
    public final TextView identificationHistoryValue;

    private IdentificationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView identificationTitle, @NonNull TextView identificationValue, @NonNull TextView identificationHistoryTitle, @NonNull TextView identificationHistoryValue) {
        this.rootView = rootView;
        this.identificationTitle = identificationTitle;
        this.identificationValue = identificationValue;
        this.identificationHistoryTitle = identificationHistoryTitle;
        this.identificationHistoryValue = identificationHistoryValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IdentificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IdentificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.identification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IdentificationItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.identificationTitle;
        TextView identificationTitle = ViewBindings.findChildViewById(rootView, id);
        if (identificationTitle != null) {
            id = R.id.identificationValue;
            TextView identificationValue = ViewBindings.findChildViewById(rootView, id);
            if (identificationValue != null) {
                id = R.id.identificationHistoryTitle;
                TextView identificationHistoryTitle = ViewBindings.findChildViewById(rootView, id);
                if (identificationHistoryTitle != null) {
                    id = R.id.identificationHistoryValue;
                    TextView identificationHistoryValue = ViewBindings.findChildViewById(rootView, id);
                    if (identificationHistoryValue != null) {
                        return new IdentificationItemBinding((LinearLayout) rootView, identificationTitle, identificationValue, identificationHistoryTitle, identificationHistoryValue);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
