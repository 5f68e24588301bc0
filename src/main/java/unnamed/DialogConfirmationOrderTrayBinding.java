package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the operation trays confirmation screen (Activity layout dialog_confirmation_order_tray).
 */
public final class DialogConfirmationOrderTrayBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final TextView operationTraysViewConfirmationIndicationMessage;
    public final CardView dock;
    public final MaterialButton operationTraysViewOrdersActionShowDetail;
    public final ImageView image;
    public final TextView descriptionText;
    public final MaterialButton primaryButton;

    private DialogConfirmationOrderTrayBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.scrollView = (NestedScrollView) views[0];
        this.operationTraysViewConfirmationIndicationMessage = (TextView) views[1];
        this.dock = (CardView) views[2];
        this.operationTraysViewOrdersActionShowDetail = (MaterialButton) views[3];
        this.image = (ImageView) views[4];
        this.descriptionText = (TextView) views[5];
        this.primaryButton = (MaterialButton) views[6];
    }

    public static DialogConfirmationOrderTrayBinding bind(View rootView) {
        return new DialogConfirmationOrderTrayBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.scrollView, unnamed.R.id.operationTraysViewConfirmationIndicationMessage, unnamed.R.id.dock, unnamed.R.id.operationTraysViewOrdersActionShowDetail, unnamed.R.id.image, unnamed.R.id.descriptionText, unnamed.R.id.primaryButton));
    }

    public static DialogConfirmationOrderTrayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogConfirmationOrderTrayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.dialog_confirmation_order_tray, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
