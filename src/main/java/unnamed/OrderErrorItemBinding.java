package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an order in error (layout order_error_item): type, id, the expand arrow and the detail shown when expanded.
 */
public final class OrderErrorItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView orderType;
    public final TextView operationId;
    public final ImageView expandIcon;
    public final TextView detailErrorOrderDate;
    public final TextView detailErrorOrderDateValue;
    public final TextView detailErrorOrderAmount;
    public final TextView detailErrorOrderAmountValue;
    public final TextView detailErrorOrderMessage;

    private OrderErrorItemBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.orderType = (TextView) views[0];
        this.operationId = (TextView) views[1];
        this.expandIcon = (ImageView) views[2];
        this.detailErrorOrderDate = (TextView) views[3];
        this.detailErrorOrderDateValue = (TextView) views[4];
        this.detailErrorOrderAmount = (TextView) views[5];
        this.detailErrorOrderAmountValue = (TextView) views[6];
        this.detailErrorOrderMessage = (TextView) views[7];
    }

    public static OrderErrorItemBinding bind(View rootView) {
        return new OrderErrorItemBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.orderType, unnamed.R.id.operationId, unnamed.R.id.expandIcon, unnamed.R.id.detailErrorOrderDate, unnamed.R.id.detailErrorOrderDateValue, unnamed.R.id.detailErrorOrderAmount, unnamed.R.id.detailErrorOrderAmountValue, unnamed.R.id.detailErrorOrderMessage));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
