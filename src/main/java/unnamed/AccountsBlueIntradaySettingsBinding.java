package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the intraday settings screen (layout accounts_blue_intraday_settings): toolbar, the account and currency shown, the account selector and the dock with the save button.
 */
public final class AccountsBlueIntradaySettingsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;
    public final NestedScrollView scrollView;
    public final View accountSelector;
    public final TextView accountTextView;
    public final TextView channelTextView;
    public final CardView dock;
    public final MaterialButton saveButton;

    private AccountsBlueIntradaySettingsBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.toolbar = (Toolbar) views[0];
        this.scrollView = (NestedScrollView) views[1];
        this.accountSelector = views[2];
        this.accountTextView = (TextView) views[3];
        this.channelTextView = (TextView) views[4];
        this.dock = (CardView) views[5];
        this.saveButton = (MaterialButton) views[6];
    }

    public static AccountsBlueIntradaySettingsBinding bind(View rootView) {
        return new AccountsBlueIntradaySettingsBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.toolbar, unnamed.R.id.scrollView, unnamed.R.id.accountSelector, unnamed.R.id.accountTextView, unnamed.R.id.channelTextView, unnamed.R.id.dock, unnamed.R.id.saveButton));
    }

    public static AccountsBlueIntradaySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountsBlueIntradaySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.accounts_blue_intraday_settings, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
