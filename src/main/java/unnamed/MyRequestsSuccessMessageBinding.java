package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds the success panel of the request detail screen (layout my_requests_success_message,
 * included as successMessage): its text scrolls above a dock holding the close button.
 */
public final class MyRequestsSuccessMessageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;

    public final MaterialCardView dock;

    public final MaterialButton closeButton;

    private MyRequestsSuccessMessageBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.scrollView = (NestedScrollView) views[0];
        this.dock = (MaterialCardView) views[1];
        this.closeButton = (MaterialButton) views[2];
    }

    public static MyRequestsSuccessMessageBinding bind(View rootView) {
        return new MyRequestsSuccessMessageBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.scrollView,
                unnamed.R.id.dock,
                unnamed.R.id.closeButton));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
