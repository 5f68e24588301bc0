package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the optimal offer bottom sheet: the list of its rows.
 */
public final class OptimalOfferSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView optimalInformationContent;

    private OptimalOfferSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView optimalInformationContent) {
        this.rootView = rootView;
        this.optimalInformationContent = optimalInformationContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptimalOfferSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptimalOfferSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.optimal_offer_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptimalOfferSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.optimalInformationContent;
            RecyclerView optimalInformationContent = ViewBindings.findChildViewById(rootView, id);
            if (optimalInformationContent == null) {
                break missingId;
            }
            return new OptimalOfferSheetBinding((LinearLayout) rootView, optimalInformationContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
