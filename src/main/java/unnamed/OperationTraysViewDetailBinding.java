package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the operation detail screen (Activity layout operation_trays_view_detail): header, tabs, actions.
 */
public final class OperationTraysViewDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar loader;
    public final ToasterLoadingProgressBar toaster;
    public final TextView operationTraysViewOrderDetailHeaderType;
    public final TextView operationTraysViewOrderDetailHeaderDate;
    public final TextView operationTraysViewOrderDetailHeaderAmount;
    public final TextView operationTraysViewOrderDetailHeaderDeposit;
    public final TabLayout operationTraysViewOrderDetailTabs;
    public final ViewPager2 operationTraysViewOrderDetailPager;
    public final OperationTraysViewDetailActionsBinding operationTraysViewOrderDetailActionButtonsLayout;

    private OperationTraysViewDetailBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.loader = (ContentLoadingProgressBar) views[0];
        this.toaster = (ToasterLoadingProgressBar) views[1];
        this.operationTraysViewOrderDetailHeaderType = (TextView) views[2];
        this.operationTraysViewOrderDetailHeaderDate = (TextView) views[3];
        this.operationTraysViewOrderDetailHeaderAmount = (TextView) views[4];
        this.operationTraysViewOrderDetailHeaderDeposit = (TextView) views[5];
        this.operationTraysViewOrderDetailTabs = (TabLayout) views[6];
        this.operationTraysViewOrderDetailPager = (ViewPager2) views[7];
        this.operationTraysViewOrderDetailActionButtonsLayout = OperationTraysViewDetailActionsBinding.bind(views[8]);
    }

    public static OperationTraysViewDetailBinding bind(View rootView) {
        return new OperationTraysViewDetailBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.loader, unnamed.R.id.toaster, unnamed.R.id.operationTraysViewOrderDetailHeaderType, unnamed.R.id.operationTraysViewOrderDetailHeaderDate, unnamed.R.id.operationTraysViewOrderDetailHeaderAmount, unnamed.R.id.operationTraysViewOrderDetailHeaderDeposit, unnamed.R.id.operationTraysViewOrderDetailTabs, unnamed.R.id.operationTraysViewOrderDetailPager, unnamed.R.id.operationTraysViewOrderDetailActionButtonsLayout));
    }

    public static OperationTraysViewDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OperationTraysViewDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.operation_trays_view_detail, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
