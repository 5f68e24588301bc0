package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a company mandate row (layout item_company_mandate): creditor, account, reference and status.
 */
public final class ItemCompanyMandateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView label;
    public final TextView accountLabel;
    public final TextView accountId;
    public final TextView uniqueMandatReference;
    public final TextView status;

    private ItemCompanyMandateBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.label = (TextView) views[0];
        this.accountLabel = (TextView) views[1];
        this.accountId = (TextView) views[2];
        this.uniqueMandatReference = (TextView) views[3];
        this.status = (TextView) views[4];
    }

    public static ItemCompanyMandateBinding bind(View rootView) {
        return new ItemCompanyMandateBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.label, unnamed.R.id.accountLabel, unnamed.R.id.accountId, unnamed.R.id.uniqueMandatReference, unnamed.R.id.status));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
