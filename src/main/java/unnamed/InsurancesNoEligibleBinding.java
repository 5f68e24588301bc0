package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the insurance simulations' not-eligible state, which only offers to contact the agency.
 */
public final class InsurancesNoEligibleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton contactButton;

    private InsurancesNoEligibleBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton contactButton) {
        this.rootView = rootView;
        this.contactButton = contactButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsurancesNoEligibleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsurancesNoEligibleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.insurances_no_eligible, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsurancesNoEligibleBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.contactButton;
        MaterialButton contactButton = ViewBindings.findChildViewById(rootView, id);
        if (contactButton == null) {
            return missing(rootView, id);
        }
        return new InsurancesNoEligibleBinding((LinearLayout) rootView, contactButton);
    }

    private static InsurancesNoEligibleBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
