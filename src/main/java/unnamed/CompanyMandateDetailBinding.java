package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.InfoBox;

/**
 * Binds the company mandate detail screen (Activity layout company_mandate_detail): the rows, the info box and the validate/revoke actions.
 */
public final class CompanyMandateDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar loader;
    public final RecyclerView companyMandateDetailRecyclerView;
    public final InfoBox actionInfoBox;
    public final LinearLayout companyMandateActionContent;
    public final TextView validateCompanyMandateMention;
    public final MaterialButton validateCompanyMandate;
    public final MaterialButton revocateCompanyMandate;

    private CompanyMandateDetailBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.loader = (ContentLoadingProgressBar) views[0];
        this.companyMandateDetailRecyclerView = (RecyclerView) views[1];
        this.actionInfoBox = (InfoBox) views[2];
        this.companyMandateActionContent = (LinearLayout) views[3];
        this.validateCompanyMandateMention = (TextView) views[4];
        this.validateCompanyMandate = (MaterialButton) views[5];
        this.revocateCompanyMandate = (MaterialButton) views[6];
    }

    public static CompanyMandateDetailBinding bind(View rootView) {
        return new CompanyMandateDetailBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.loader, unnamed.R.id.companyMandateDetailRecyclerView, unnamed.R.id.actionInfoBox, unnamed.R.id.companyMandateActionContent, unnamed.R.id.validateCompanyMandateMention, unnamed.R.id.validateCompanyMandate, unnamed.R.id.revocateCompanyMandate));
    }

    public static CompanyMandateDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CompanyMandateDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.company_mandate_detail, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
