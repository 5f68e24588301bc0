package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds the orders history filter screen (Activity layout orders_history_home_filter): account, status and type filters.
 */
public final class OrdersHistoryHomeFilterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final MaterialCardView operationTraysViewOrdersHistoryHomeFilterAccountCard;
    public final TextView operationTraysViewOrdersHistoryHomeFilterAccountValue;
    public final View operationTraysViewOrdersHistoryHomeFilterAccountUnderline;
    public final MaterialCardView operationTraysViewOrdersHistoryHomeFilterStatusCard;
    public final TextView operationTraysViewOrdersHistoryHomeFilterStatusValue;
    public final MaterialCardView operationTraysViewOrdersHistoryHomeFilterTypeCard;
    public final TextView operationTraysViewOrdersHistoryHomeFilterTypeValue;
    public final CardView dock;
    public final MaterialButton operationTraysViewOrdersHistoryHomeFilterButton;

    private OrdersHistoryHomeFilterBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.scrollView = (NestedScrollView) views[0];
        this.operationTraysViewOrdersHistoryHomeFilterAccountCard = (MaterialCardView) views[1];
        this.operationTraysViewOrdersHistoryHomeFilterAccountValue = (TextView) views[2];
        this.operationTraysViewOrdersHistoryHomeFilterAccountUnderline = views[3];
        this.operationTraysViewOrdersHistoryHomeFilterStatusCard = (MaterialCardView) views[4];
        this.operationTraysViewOrdersHistoryHomeFilterStatusValue = (TextView) views[5];
        this.operationTraysViewOrdersHistoryHomeFilterTypeCard = (MaterialCardView) views[6];
        this.operationTraysViewOrdersHistoryHomeFilterTypeValue = (TextView) views[7];
        this.dock = (CardView) views[8];
        this.operationTraysViewOrdersHistoryHomeFilterButton = (MaterialButton) views[9];
    }

    public static OrdersHistoryHomeFilterBinding bind(View rootView) {
        return new OrdersHistoryHomeFilterBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.scrollView, unnamed.R.id.operationTraysViewOrdersHistoryHomeFilterAccountCard, unnamed.R.id.operationTraysViewOrdersHistoryHomeFilterAccountValue, unnamed.R.id.operationTraysViewOrdersHistoryHomeFilterAccountUnderline, unnamed.R.id.operationTraysViewOrdersHistoryHomeFilterStatusCard, unnamed.R.id.operationTraysViewOrdersHistoryHomeFilterStatusValue, unnamed.R.id.operationTraysViewOrdersHistoryHomeFilterTypeCard, unnamed.R.id.operationTraysViewOrdersHistoryHomeFilterTypeValue, unnamed.R.id.dock, unnamed.R.id.operationTraysViewOrdersHistoryHomeFilterButton));
    }

    public static OrdersHistoryHomeFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrdersHistoryHomeFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.orders_history_home_filter, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
