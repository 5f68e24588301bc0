package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the action buttons of an operation tray (layout operation_trays_view_pending_orders_buttons): delete, validate, unlock and relaunch.
 */
public final class PendingOrdersButtonsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton operationTraysViewPendingOrdersButtonDelete;
    public final MaterialButton operationTraysViewPendingOrdersButtonValidate;
    public final MaterialButton operationTraysViewPendingOrdersButtonUnlock;
    public final MaterialButton operationTraysViewPendingOrdersButtonRelaunch;

    private PendingOrdersButtonsBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.operationTraysViewPendingOrdersButtonDelete = (MaterialButton) views[0];
        this.operationTraysViewPendingOrdersButtonValidate = (MaterialButton) views[1];
        this.operationTraysViewPendingOrdersButtonUnlock = (MaterialButton) views[2];
        this.operationTraysViewPendingOrdersButtonRelaunch = (MaterialButton) views[3];
    }

    public static PendingOrdersButtonsBinding bind(View rootView) {
        return new PendingOrdersButtonsBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.operationTraysViewPendingOrdersButtonDelete, unnamed.R.id.operationTraysViewPendingOrdersButtonValidate, unnamed.R.id.operationTraysViewPendingOrdersButtonUnlock, unnamed.R.id.operationTraysViewPendingOrdersButtonRelaunch));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
