package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds the error panel of the request detail screen (layout my_requests_error_message, included
 * as errorMessage): title and message scroll above a dock holding the retry button.
 */
public final class MyRequestsErrorMessageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;

    public final TextView titleView;

    public final TextView messageView;

    public final MaterialCardView dock;

    public final MaterialButton retryButton;

    private MyRequestsErrorMessageBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.scrollView = (NestedScrollView) views[0];
        this.titleView = (TextView) views[1];
        this.messageView = (TextView) views[2];
        this.dock = (MaterialCardView) views[3];
        this.retryButton = (MaterialButton) views[4];
    }

    public static MyRequestsErrorMessageBinding bind(View rootView) {
        return new MyRequestsErrorMessageBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.scrollView,
                unnamed.R.id.titleView,
                unnamed.R.id.messageView,
                unnamed.R.id.dock,
                unnamed.R.id.retryButton));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
