package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the request detail screen (layout my_requests_detail): toolbar, list of the request's
 * actions, broom wagon panel, success and error panels, loader.
 */
public final class MyRequestsDetailBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final MaterialToolbar toolbar;

    public final RecyclerView myRequestDetail;

    public final IncludedPanelBinding myRequestBroomWagonDetail;

    public final ConfirmReceiptThankBinding successMessage;

    public final MyRequestsErrorMessageBinding errorMessage;

    public final ContentLoadingProgressBar loader;

    private MyRequestsDetailBinding(FrameLayout rootView, View[] views) {
        this.rootView = rootView;
        this.toolbar = (MaterialToolbar) views[0];
        this.myRequestDetail = (RecyclerView) views[1];
        this.myRequestBroomWagonDetail = IncludedPanelBinding.bind(views[2]);
        this.successMessage = ConfirmReceiptThankBinding.bind(views[3]);
        this.errorMessage = MyRequestsErrorMessageBinding.bind(views[4]);
        this.loader = (ContentLoadingProgressBar) views[5];
    }

    public static MyRequestsDetailBinding bind(View rootView) {
        return new MyRequestsDetailBinding((FrameLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.toolbar,
                unnamed.R.id.myRequestDetail,
                unnamed.R.id.myRequestBroomWagonDetail,
                unnamed.R.id.successMessage,
                unnamed.R.id.errorMessage,
                unnamed.R.id.loader));
    }

    public static MyRequestsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyRequestsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.my_requests_detail, parent, attachToParent));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
