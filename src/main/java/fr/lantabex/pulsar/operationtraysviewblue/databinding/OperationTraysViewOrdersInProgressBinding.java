package fr.lantabex.pulsar.operationtraysviewblue.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import unnamed.RequiredViews;

/**
 * Binds the files-in-progress banner of an operation list (layout operation_trays_view_orders_in_progress).
 */
public final class OperationTraysViewOrdersInProgressBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton operationTraysViewOrdersInProgressButton;

    private OperationTraysViewOrdersInProgressBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.operationTraysViewOrdersInProgressButton = (MaterialButton) views[0];
    }

    public static OperationTraysViewOrdersInProgressBinding bind(View rootView) {
        return new OperationTraysViewOrdersInProgressBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.operationTraysViewOrdersInProgressButton));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
