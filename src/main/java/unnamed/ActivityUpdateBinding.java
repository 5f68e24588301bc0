package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.country.CountryCodePicker;

/**
 * Binds the activity_update layout; every public field is non-null once bind returns.
 */
public final class ActivityUpdateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView currentMobilePhone;
    public final CountryCodePicker countryCodePicker;
    public final TextInputLayout mobileInput;
    public final TextInputEditText mobileEditText;
    public final CardView dock;
    public final MaterialButton submitButton;
    public final ToasterLoadingProgressBar stepUpView;

    private ActivityUpdateBinding(LinearLayout rootView, NestedScrollView scrollView, TextView titleText, TextView currentMobilePhone, CountryCodePicker countryCodePicker, TextInputLayout mobileInput, TextInputEditText mobileEditText, CardView dock, MaterialButton submitButton, ToasterLoadingProgressBar stepUpView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.currentMobilePhone = currentMobilePhone;
        this.countryCodePicker = countryCodePicker;
        this.mobileInput = mobileInput;
        this.mobileEditText = mobileEditText;
        this.dock = dock;
        this.submitButton = submitButton;
        this.stepUpView = stepUpView;
    }

    public static ActivityUpdateBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.currentMobilePhone;
        TextView currentMobilePhone = ViewBindings.findChildViewById(rootView, id);
        if (currentMobilePhone == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.countryCodePicker;
        CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
        if (countryCodePicker == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.mobileInput;
        TextInputLayout mobileInput = ViewBindings.findChildViewById(rootView, id);
        if (mobileInput == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.mobileEditText;
        TextInputEditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
        if (mobileEditText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.submitButton;
        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.stepUpView;
        ToasterLoadingProgressBar stepUpView = ViewBindings.findChildViewById(rootView, id);
        if (stepUpView == null) {
            return missing(rootView, id);
        }
        return new ActivityUpdateBinding((LinearLayout) rootView, scrollView, titleText, currentMobilePhone, countryCodePicker, mobileInput, mobileEditText, dock, submitButton, stepUpView);
    }

    private static ActivityUpdateBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.activity_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
