package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the transfer limits screen (layout transfer_accounts_limits): the list of accounts and their limits.
 */
public final class TransferAccountsLimitsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    private TransferAccountsLimitsBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.recyclerView = (RecyclerView) views[0];
    }

    public static TransferAccountsLimitsBinding bind(View rootView) {
        return new TransferAccountsLimitsBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.recycler_view));
    }

    public static TransferAccountsLimitsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferAccountsLimitsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_accounts_limits, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
