package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the company mandate validation/revocation screen (Activity layout company_mandate_confirmation).
 */
public final class CompanyMandateConfirmationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;
    public final ContentLoadingProgressBar loader;
    public final RecyclerView companyMandateConfirmationRecyclerView;
    public final LinearLayout companyMandateActionContent;
    public final MaterialButton confirmationCompanyMandate;
    public final MaterialButton cancelCompanyMandate;
    public final MaterialButton closeCompanyMandate;

    private CompanyMandateConfirmationBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.toolbar = (MaterialToolbar) views[0];
        this.loader = (ContentLoadingProgressBar) views[1];
        this.companyMandateConfirmationRecyclerView = (RecyclerView) views[2];
        this.companyMandateActionContent = (LinearLayout) views[3];
        this.confirmationCompanyMandate = (MaterialButton) views[4];
        this.cancelCompanyMandate = (MaterialButton) views[5];
        this.closeCompanyMandate = (MaterialButton) views[6];
    }

    public static CompanyMandateConfirmationBinding bind(View rootView) {
        return new CompanyMandateConfirmationBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.toolbar, unnamed.R.id.loader, unnamed.R.id.companyMandateConfirmationRecyclerView, unnamed.R.id.companyMandateActionContent, unnamed.R.id.confirmationCompanyMandate, unnamed.R.id.cancelCompanyMandate, unnamed.R.id.closeCompanyMandate));
    }

    public static CompanyMandateConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CompanyMandateConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.company_mandate_confirmation, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
