package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the information tab of an operation detail (layout operation_trays_view_order_detail_information_fragment): loader and sections list.
 */
public final class OrderDetailInformationsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar loader;
    public final RecyclerView operationTraysViewOrderDetailInformationItems;

    private OrderDetailInformationsBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.loader = (ContentLoadingProgressBar) views[0];
        this.operationTraysViewOrderDetailInformationItems = (RecyclerView) views[1];
    }

    public static OrderDetailInformationsBinding bind(View rootView) {
        return new OrderDetailInformationsBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.loader, unnamed.R.id.operationTraysViewOrderDetailInformationItems));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
