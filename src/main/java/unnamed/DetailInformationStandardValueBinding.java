package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ItemTitleWithValue;

/**
 * Binds the standard values of a request's detail (layout detail_information_standard_value).
 */
public final class DetailInformationStandardValueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemTitleWithValue creationDate;

    @NonNull
    public final ItemTitleWithValue salesMode;

    @NonNull
    public final ItemTitleWithValue detailExpiryDate;

    private DetailInformationStandardValueBinding(@NonNull LinearLayout rootView, @NonNull ItemTitleWithValue creationDate, @NonNull ItemTitleWithValue salesMode, @NonNull ItemTitleWithValue detailExpiryDate) {
        this.rootView = rootView;
        this.creationDate = creationDate;
        this.salesMode = salesMode;
        this.detailExpiryDate = detailExpiryDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailInformationStandardValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailInformationStandardValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_information_standard_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailInformationStandardValueBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.creationDate;
            ItemTitleWithValue creationDate = ViewBindings.findChildViewById(rootView, id);
            if (creationDate == null) {
                break missingId;
            }

            id = R.id.salesMode;
            ItemTitleWithValue salesMode = ViewBindings.findChildViewById(rootView, id);
            if (salesMode == null) {
                break missingId;
            }

            id = R.id.detailExpiryDate;
            ItemTitleWithValue detailExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (detailExpiryDate == null) {
                break missingId;
            }

            return new DetailInformationStandardValueBinding((LinearLayout) rootView, creationDate, salesMode, detailExpiryDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
