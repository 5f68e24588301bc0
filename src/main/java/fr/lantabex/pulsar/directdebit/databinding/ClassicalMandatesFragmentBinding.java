package fr.lantabex.pulsar.directdebit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import unnamed.TransactionHistoryShimmerBinding;
import unnamed.RequiredViews;

/**
 * Binds the core mandates tab (layout classical_mandates_fragment): the loading placeholder and the list.
 */
public final class ClassicalMandatesFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TransactionHistoryShimmerBinding shimmering;
    public final RecyclerView recyclerViewCoreMandate;

    private ClassicalMandatesFragmentBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.shimmering = TransactionHistoryShimmerBinding.bind(views[0]);
        this.recyclerViewCoreMandate = (RecyclerView) views[1];
    }

    public static ClassicalMandatesFragmentBinding bind(View rootView) {
        return new ClassicalMandatesFragmentBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.shimmering, unnamed.R.id.recyclerViewCoreMandate));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
