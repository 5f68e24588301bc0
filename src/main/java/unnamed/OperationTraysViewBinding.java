package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/**
 * Binds the operation trays home (Activity layout operation_trays_view): orders to validate, pending orders and history cards.
 */
public final class OperationTraysViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialCardView operationTraysViewOrdersToValidateCard;
    public final ShimmeringFrameLayout operationTraysViewOrdersToValidateLayout;
    public final TextView operationTraysViewOrdersToValidateContent;
    public final ShimmeringFrameLayout operationTraysViewOrdersToValidateContentShimmering;
    public final ImageView operationTraysViewOrdersToValidateArrow;
    public final MaterialCardView operationTraysViewPendingOrdersCard;
    public final ShimmeringFrameLayout operationTraysViewPendingOrdersLayout;
    public final TextView operationTraysViewPendingOrdersContent;
    public final ShimmeringFrameLayout operationTraysViewPendingOrdersContentShimmering;
    public final ImageView operationTraysViewPendingOrdersArrow;
    public final MaterialCardView operationTraysViewHistoryCard;

    private OperationTraysViewBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.operationTraysViewOrdersToValidateCard = (MaterialCardView) views[0];
        this.operationTraysViewOrdersToValidateLayout = (ShimmeringFrameLayout) views[1];
        this.operationTraysViewOrdersToValidateContent = (TextView) views[2];
        this.operationTraysViewOrdersToValidateContentShimmering = (ShimmeringFrameLayout) views[3];
        this.operationTraysViewOrdersToValidateArrow = (ImageView) views[4];
        this.operationTraysViewPendingOrdersCard = (MaterialCardView) views[5];
        this.operationTraysViewPendingOrdersLayout = (ShimmeringFrameLayout) views[6];
        this.operationTraysViewPendingOrdersContent = (TextView) views[7];
        this.operationTraysViewPendingOrdersContentShimmering = (ShimmeringFrameLayout) views[8];
        this.operationTraysViewPendingOrdersArrow = (ImageView) views[9];
        this.operationTraysViewHistoryCard = (MaterialCardView) views[10];
    }

    public static OperationTraysViewBinding bind(View rootView) {
        return new OperationTraysViewBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.operationTraysViewOrdersToValidateCard, unnamed.R.id.operationTraysViewOrdersToValidateLayout, unnamed.R.id.operationTraysViewOrdersToValidateContent, unnamed.R.id.operationTraysViewOrdersToValidateContentShimmering, unnamed.R.id.operationTraysViewOrdersToValidateArrow, unnamed.R.id.operationTraysViewPendingOrdersCard, unnamed.R.id.operationTraysViewPendingOrdersLayout, unnamed.R.id.operationTraysViewPendingOrdersContent, unnamed.R.id.operationTraysViewPendingOrdersContentShimmering, unnamed.R.id.operationTraysViewPendingOrdersArrow, unnamed.R.id.operationTraysViewHistoryCard));
    }

    public static OperationTraysViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OperationTraysViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.operation_trays_view, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
