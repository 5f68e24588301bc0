package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a line of an order's detail (layout order_detail_information_item): its title and its value or amount.
 */
public final class OrderDetailInformationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView operationTraysViewOrderDetailInformationItemTitle;

    @NonNull
    public final TextView operationTraysViewOrderDetailInformationItemValue;

    @NonNull
    public final TextView operationTraysViewOrderDetailInformationItemAmount;

    private OrderDetailInformationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView operationTraysViewOrderDetailInformationItemTitle, @NonNull TextView operationTraysViewOrderDetailInformationItemValue, @NonNull TextView operationTraysViewOrderDetailInformationItemAmount) {
        this.rootView = rootView;
        this.operationTraysViewOrderDetailInformationItemTitle = operationTraysViewOrderDetailInformationItemTitle;
        this.operationTraysViewOrderDetailInformationItemValue = operationTraysViewOrderDetailInformationItemValue;
        this.operationTraysViewOrderDetailInformationItemAmount = operationTraysViewOrderDetailInformationItemAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDetailInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDetailInformationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_detail_information_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDetailInformationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.operationTraysViewOrderDetailInformationItemTitle;
            TextView operationTraysViewOrderDetailInformationItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (operationTraysViewOrderDetailInformationItemTitle == null) {
                break missingId;
            }

            id = R.id.operationTraysViewOrderDetailInformationItemValue;
            TextView operationTraysViewOrderDetailInformationItemValue = ViewBindings.findChildViewById(rootView, id);
            if (operationTraysViewOrderDetailInformationItemValue == null) {
                break missingId;
            }

            id = R.id.operationTraysViewOrderDetailInformationItemAmount;
            TextView operationTraysViewOrderDetailInformationItemAmount = ViewBindings.findChildViewById(rootView, id);
            if (operationTraysViewOrderDetailInformationItemAmount == null) {
                break missingId;
            }

            return new OrderDetailInformationItemBinding((LinearLayout) rootView, operationTraysViewOrderDetailInformationItemTitle, operationTraysViewOrderDetailInformationItemValue, operationTraysViewOrderDetailInformationItemAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
