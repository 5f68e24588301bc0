package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the payment frequency choice of a company mandate (layout company_mandate_frequency): recurrent or one-off.
 */
public final class CompanyMandateFrequencyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RadioGroup group;
    public final RadioButton recurrent;

    private CompanyMandateFrequencyBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.group = (RadioGroup) views[0];
        this.recurrent = (RadioButton) views[1];
    }

    public static CompanyMandateFrequencyBinding bind(View rootView) {
        return new CompanyMandateFrequencyBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.group, unnamed.R.id.recurrent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
