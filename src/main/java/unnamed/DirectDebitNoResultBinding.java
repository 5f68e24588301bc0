package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the no-result message of the direct debit searches (layout direct_debit_no_result).
 */
public final class DirectDebitNoResultBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView noResultText;

    private DirectDebitNoResultBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.noResultText = (TextView) views[0];
    }

    public static DirectDebitNoResultBinding bind(View rootView) {
        return new DirectDebitNoResultBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.noResultText));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
