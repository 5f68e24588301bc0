package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the intraday header of the accounts synthesis (layout view_header_account_intraday): account label, balances, last update and the button to the intraday screen.
 */
public final class ViewHeaderAccountIntradayBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView overdraft;
    public final TextView accountBalance;
    public final TextView intradayBalance;
    public final TextView lastUpdate;
    public final MaterialButton intradayButton;

    private ViewHeaderAccountIntradayBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.overdraft = (TextView) views[0];
        this.accountBalance = (TextView) views[1];
        this.intradayBalance = (TextView) views[2];
        this.lastUpdate = (TextView) views[3];
        this.intradayButton = (MaterialButton) views[4];
    }

    public static ViewHeaderAccountIntradayBinding bind(View rootView) {
        return new ViewHeaderAccountIntradayBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.overdraft, unnamed.R.id.accountBalance, unnamed.R.id.intradayBalance, unnamed.R.id.lastUpdate, unnamed.R.id.intradayButton));
    }

    public static ViewHeaderAccountIntradayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewHeaderAccountIntradayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.view_header_account_intraday, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
