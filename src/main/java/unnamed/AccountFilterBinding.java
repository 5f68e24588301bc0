package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binds the accounts filter of the company mandates (layout account_filter): the all-accounts box and one box per account.
 */
public final class AccountFilterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialCheckBox allAccounts;
    public final LinearLayout accountsContainer;

    private AccountFilterBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.allAccounts = (MaterialCheckBox) views[0];
        this.accountsContainer = (LinearLayout) views[1];
    }

    public static AccountFilterBinding bind(View rootView) {
        return new AccountFilterBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.allAccounts, unnamed.R.id.accountsContainer));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
