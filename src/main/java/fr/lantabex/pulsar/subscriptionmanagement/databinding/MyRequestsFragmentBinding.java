package fr.lantabex.pulsar.subscriptionmanagement.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;
import unnamed.IncludedPanelBinding;
import unnamed.R;
import unnamed.RequiredViews;

/**
 * Binds my_requests_fragment.xml: the pull-to-refresh list of requests under its title, the
 * shimmer shown while loading, the error and no-content panels, and the loader.
 */
public final class MyRequestsFragmentBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView myRequestsTitle;

    public final RecyclerView myRequestItems;

    public final ShimmeringFrameLayout shimmeringLayout;

    public final IncludedPanelBinding errorMessage;

    public final IncludedPanelBinding noContent;

    public final ContentLoadingProgressBar loader;

    private MyRequestsFragmentBinding(SwipeRefreshLayout rootView, View[] views) {
        this.rootView = rootView;
        this.refreshLayout = rootView;
        this.myRequestsTitle = (TextView) views[0];
        this.myRequestItems = (RecyclerView) views[1];
        this.shimmeringLayout = (ShimmeringFrameLayout) views[2];
        this.errorMessage = IncludedPanelBinding.bind(views[3]);
        this.noContent = IncludedPanelBinding.bind(views[4]);
        this.loader = (ContentLoadingProgressBar) views[5];
    }

    public static MyRequestsFragmentBinding bind(View rootView) {
        return new MyRequestsFragmentBinding((SwipeRefreshLayout) rootView, RequiredViews.find(rootView,
                R.id.myRequestsTitle,
                R.id.myRequestItems,
                R.id.shimmeringLayout,
                R.id.errorMessage,
                R.id.noContent,
                R.id.loader));
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
