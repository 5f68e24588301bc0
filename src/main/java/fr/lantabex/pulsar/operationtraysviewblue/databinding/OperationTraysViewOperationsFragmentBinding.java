package fr.lantabex.pulsar.operationtraysviewblue.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import unnamed.RequiredViews;

/**
 * Binds an operation list tab (layout operation_trays_view_operations_fragment): loader, selection bar, in-progress banner and the list.
 */
public final class OperationTraysViewOperationsFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar loader;
    public final LinearLayout content;
    public final MaterialCheckBox operationTraysViewNumberOfOrders;
    public final TextView operationTraysViewNumberOfOrder;
    public final MaterialButton operationTraysViewOrderButtonSelect;
    public final MaterialButton operationTraysViewOrderButtonCancelSelect;
    public final View divider;
    public final OperationTraysViewOrdersInProgressBinding operationTraysViewOrdersInProgress;
    public final RecyclerView operationTraysViewOrderRecyclerView;

    private OperationTraysViewOperationsFragmentBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.loader = (ContentLoadingProgressBar) views[0];
        this.content = (LinearLayout) views[1];
        this.operationTraysViewNumberOfOrders = (MaterialCheckBox) views[2];
        this.operationTraysViewNumberOfOrder = (TextView) views[3];
        this.operationTraysViewOrderButtonSelect = (MaterialButton) views[4];
        this.operationTraysViewOrderButtonCancelSelect = (MaterialButton) views[5];
        this.divider = views[6];
        this.operationTraysViewOrdersInProgress = OperationTraysViewOrdersInProgressBinding.bind(views[7]);
        this.operationTraysViewOrderRecyclerView = (RecyclerView) views[8];
    }

    public static OperationTraysViewOperationsFragmentBinding bind(View rootView) {
        return new OperationTraysViewOperationsFragmentBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.loader, unnamed.R.id.content, unnamed.R.id.operationTraysViewNumberOfOrders, unnamed.R.id.operationTraysViewNumberOfOrder, unnamed.R.id.operationTraysViewOrderButtonSelect, unnamed.R.id.operationTraysViewOrderButtonCancelSelect, unnamed.R.id.divider, unnamed.R.id.operationTraysViewOrdersInProgress, unnamed.R.id.operationTraysViewOrderRecyclerView));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
