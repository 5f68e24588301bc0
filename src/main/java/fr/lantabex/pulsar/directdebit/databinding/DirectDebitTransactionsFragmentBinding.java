package fr.lantabex.pulsar.directdebit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import unnamed.TransactionHistoryShimmerBinding;
import unnamed.RequiredViews;

/**
 * Binds the direct debits tab (layout direct_debit_transactions_fragment): the loading placeholder and the list.
 */
public final class DirectDebitTransactionsFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TransactionHistoryShimmerBinding shimmering;
    public final RecyclerView recyclerViewDirectDebit;

    private DirectDebitTransactionsFragmentBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.shimmering = TransactionHistoryShimmerBinding.bind(views[0]);
        this.recyclerViewDirectDebit = (RecyclerView) views[1];
    }

    public static DirectDebitTransactionsFragmentBinding bind(View rootView) {
        return new DirectDebitTransactionsFragmentBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.shimmering, unnamed.R.id.recyclerViewDirectDebit));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
