package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binds an operation row of a tray (layout operation_trays_view_order_item): selection box, type, label, amount and deliveries.
 */
public final class OrderItemViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialCheckBox selectCheckBox;
    public final TextView typeText;
    public final TextView valueText;
    public final TextView amountLabel;
    public final TextView operationTraysViewItemOrderAmount;
    public final TextView operationTraysViewItemTotalDeliveries;
    public final ImageView inErrorIconView;
    public final TextView operationTraysViewItemInErrorDeliveries;
    public final ImageView operationTraysViewItemOrderArrow;

    private OrderItemViewBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.selectCheckBox = (MaterialCheckBox) views[0];
        this.typeText = (TextView) views[1];
        this.valueText = (TextView) views[2];
        this.amountLabel = (TextView) views[3];
        this.operationTraysViewItemOrderAmount = (TextView) views[4];
        this.operationTraysViewItemTotalDeliveries = (TextView) views[5];
        this.inErrorIconView = (ImageView) views[6];
        this.operationTraysViewItemInErrorDeliveries = (TextView) views[7];
        this.operationTraysViewItemOrderArrow = (ImageView) views[8];
    }

    public static OrderItemViewBinding bind(View rootView) {
        return new OrderItemViewBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.selectCheckBox, unnamed.R.id.typeText, unnamed.R.id.valueText, unnamed.R.id.amountLabel, unnamed.R.id.operationTraysViewItemOrderAmount, unnamed.R.id.operationTraysViewItemTotalDeliveries, unnamed.R.id.inErrorIconView, unnamed.R.id.operationTraysViewItemInErrorDeliveries, unnamed.R.id.operationTraysViewItemOrderArrow));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
