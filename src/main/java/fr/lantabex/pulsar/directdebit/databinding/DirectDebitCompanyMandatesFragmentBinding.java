package fr.lantabex.pulsar.directdebit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import unnamed.TransactionHistoryShimmerBinding;
import unnamed.RequiredViews;

/**
 * Binds the company mandates tab (layout direct_debit_company_mandates_fragment): the loading placeholder, the list and the close action.
 */
public final class DirectDebitCompanyMandatesFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TransactionHistoryShimmerBinding shimmering;
    public final RecyclerView companyMandateRecyclerView;
    public final CardView dock;
    public final MaterialButton closeButton;

    private DirectDebitCompanyMandatesFragmentBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.shimmering = TransactionHistoryShimmerBinding.bind(views[0]);
        this.companyMandateRecyclerView = (RecyclerView) views[1];
        this.dock = (CardView) views[2];
        this.closeButton = (MaterialButton) views[3];
    }

    public static DirectDebitCompanyMandatesFragmentBinding bind(View rootView) {
        return new DirectDebitCompanyMandatesFragmentBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.shimmering, unnamed.R.id.companyMandateRecyclerView, unnamed.R.id.dock, unnamed.R.id.closeButton));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
