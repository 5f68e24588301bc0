package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the consent switch row of a company mandate (layout company_mandate_toggle).
 */
public final class CompanyMandateToggleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SwitchCompat switchControl;

    private CompanyMandateToggleBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.switchControl = (SwitchCompat) views[0];
    }

    public static CompanyMandateToggleBinding bind(View rootView) {
        return new CompanyMandateToggleBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.switchControl));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
