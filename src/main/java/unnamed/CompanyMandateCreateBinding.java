package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the company mandate creation screen (Activity layout company_mandate_create).
 */
public final class CompanyMandateCreateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar loader;
    public final ToasterLoadingProgressBar toaster;
    public final TextInputEditText accountInput;
    public final TextInputLayout companyMandateNameLayout;
    public final TextInputLayout companyMandateIbanLayout;
    public final TextInputLayout companyMandateIcsLayout;
    public final TextInputLayout companyMandateRumLayout;
    public final TextInputLayout companyMandateDateLayout;
    public final CompanyMandateFrequencyBinding frequency;
    public final CompanyMandateToggleBinding toggle;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    private CompanyMandateCreateBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.loader = (ContentLoadingProgressBar) views[0];
        this.toaster = (ToasterLoadingProgressBar) views[1];
        this.accountInput = (TextInputEditText) views[2];
        this.companyMandateNameLayout = (TextInputLayout) views[3];
        this.companyMandateIbanLayout = (TextInputLayout) views[4];
        this.companyMandateIcsLayout = (TextInputLayout) views[5];
        this.companyMandateRumLayout = (TextInputLayout) views[6];
        this.companyMandateDateLayout = (TextInputLayout) views[7];
        this.frequency = CompanyMandateFrequencyBinding.bind(views[8]);
        this.toggle = CompanyMandateToggleBinding.bind(views[9]);
        this.confirmButton = (MaterialButton) views[10];
        this.cancelButton = (MaterialButton) views[11];
    }

    public static CompanyMandateCreateBinding bind(View rootView) {
        return new CompanyMandateCreateBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.loader, unnamed.R.id.toaster, unnamed.R.id.accountInput, unnamed.R.id.companyMandateNameLayout, unnamed.R.id.companyMandateIbanLayout, unnamed.R.id.companyMandateIcsLayout, unnamed.R.id.companyMandateRumLayout, unnamed.R.id.companyMandateDateLayout, unnamed.R.id.frequency, unnamed.R.id.toggle, unnamed.R.id.confirmButton, unnamed.R.id.cancelButton));
    }

    public static CompanyMandateCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CompanyMandateCreateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.company_mandate_create, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
