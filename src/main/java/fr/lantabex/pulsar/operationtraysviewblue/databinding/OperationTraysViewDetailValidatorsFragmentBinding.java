package fr.lantabex.pulsar.operationtraysviewblue.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import unnamed.RequiredViews;

/**
 * Binds the validators tab of an operation detail (layout operation_trays_view_detail_validators_fragment): group title and count, the validators or the empty text.
 */
public final class OperationTraysViewDetailValidatorsFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar loader;
    public final LinearLayout operationTraysViewOrderDetailValidatorsGroup;
    public final TextView operationTraysViewOrderDetailValidatorsTitle;
    public final TextView operationTraysViewOrderDetailValidatorsCount;
    public final RecyclerView operationTraysViewOrderDetailValidatorsRecyclerView;
    public final TextView operationTraysViewOrderDetailValidatorsEmpty;

    private OperationTraysViewDetailValidatorsFragmentBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.loader = (ContentLoadingProgressBar) views[0];
        this.operationTraysViewOrderDetailValidatorsGroup = (LinearLayout) views[1];
        this.operationTraysViewOrderDetailValidatorsTitle = (TextView) views[2];
        this.operationTraysViewOrderDetailValidatorsCount = (TextView) views[3];
        this.operationTraysViewOrderDetailValidatorsRecyclerView = (RecyclerView) views[4];
        this.operationTraysViewOrderDetailValidatorsEmpty = (TextView) views[5];
    }

    public static OperationTraysViewDetailValidatorsFragmentBinding bind(View rootView) {
        return new OperationTraysViewDetailValidatorsFragmentBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.loader, unnamed.R.id.operationTraysViewOrderDetailValidatorsGroup, unnamed.R.id.operationTraysViewOrderDetailValidatorsTitle, unnamed.R.id.operationTraysViewOrderDetailValidatorsCount, unnamed.R.id.operationTraysViewOrderDetailValidatorsRecyclerView, unnamed.R.id.operationTraysViewOrderDetailValidatorsEmpty));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
