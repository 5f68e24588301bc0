package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the intraday account picker (layout accounts_blue_intraday_settings_accounts): toolbar, loader and the accounts list.
 */
public final class AccountsBlueIntradaySettingsAccountsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;
    public final ContentLoadingProgressBar loader;
    public final RecyclerView intradayAccountsRecyclerView;

    private AccountsBlueIntradaySettingsAccountsBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.toolbar = (Toolbar) views[0];
        this.loader = (ContentLoadingProgressBar) views[1];
        this.intradayAccountsRecyclerView = (RecyclerView) views[2];
    }

    public static AccountsBlueIntradaySettingsAccountsBinding bind(View rootView) {
        return new AccountsBlueIntradaySettingsAccountsBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.toolbar, unnamed.R.id.loader, unnamed.R.id.intradayAccountsRecyclerView));
    }

    public static AccountsBlueIntradaySettingsAccountsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountsBlueIntradaySettingsAccountsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.accounts_blue_intraday_settings_accounts, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
