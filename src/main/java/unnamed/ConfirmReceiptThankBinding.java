package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds a closing message (layout confirm_receipt_thank): the receipt confirmation's thanks, and
 * the request detail's success panel that includes it; the message scrolls above a dock holding
 * the close button.
 */
public final class ConfirmReceiptThankBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;

    public final TextView messageView;

    public final MaterialCardView dock;

    public final MaterialButton closeButton;

    private ConfirmReceiptThankBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.scrollView = (NestedScrollView) views[0];
        this.messageView = (TextView) views[1];
        this.dock = (MaterialCardView) views[2];
        this.closeButton = (MaterialButton) views[3];
    }

    public static ConfirmReceiptThankBinding bind(View rootView) {
        return new ConfirmReceiptThankBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.scrollView,
                unnamed.R.id.messageView,
                unnamed.R.id.dock,
                unnamed.R.id.closeButton));
    }

    public static ConfirmReceiptThankBinding inflate(LayoutInflater inflater) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.confirm_receipt_thank, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
