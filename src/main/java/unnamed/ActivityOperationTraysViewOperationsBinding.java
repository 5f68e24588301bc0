package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the operations screen of the trays (Activity layout activity_operation_trays_view_operations): toolbar, tabs, search results and actions.
 */
public final class ActivityOperationTraysViewOperationsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;
    public final ToasterLoadingProgressBar toaster;
    public final TabLayout operationTraysViewPendingOrdersTabs;
    public final ViewPager2 operationTraysViewPendingOrdersViewPager;
    public final RecyclerView operationTraysViewPendingOrdersSearchRecyclerView;
    public final PendingOrdersButtonsBinding operationTraysViewPendingOrdersActionButtonsLayout;

    private ActivityOperationTraysViewOperationsBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.toolbar = (MaterialToolbar) views[0];
        this.toaster = (ToasterLoadingProgressBar) views[1];
        this.operationTraysViewPendingOrdersTabs = (TabLayout) views[2];
        this.operationTraysViewPendingOrdersViewPager = (ViewPager2) views[3];
        this.operationTraysViewPendingOrdersSearchRecyclerView = (RecyclerView) views[4];
        this.operationTraysViewPendingOrdersActionButtonsLayout = PendingOrdersButtonsBinding.bind(views[5]);
    }

    public static ActivityOperationTraysViewOperationsBinding bind(View rootView) {
        return new ActivityOperationTraysViewOperationsBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.toolbar, unnamed.R.id.toaster, unnamed.R.id.operationTraysViewPendingOrdersTabs, unnamed.R.id.operationTraysViewPendingOrdersViewPager, unnamed.R.id.operationTraysViewPendingOrdersSearchRecyclerView, unnamed.R.id.operationTraysViewPendingOrdersActionButtonsLayout));
    }

    public static ActivityOperationTraysViewOperationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOperationTraysViewOperationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.activity_operation_trays_view_operations, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
