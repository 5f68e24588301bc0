package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the screen that lists a home loan's offers and confirms their receipt (layout
 * activity_check_and_confirm_receipt_offer): title, description, offers list under a shimmer,
 * the dock with the confirmation checkbox and button, and the toaster.
 */
public final class ActivityCheckAndConfirmReceiptOfferBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView title;

    public final TextView description;

    public final ShimmerPlaceholderBinding shimmering;

    public final RecyclerView checkAndConfirmReceiptOfferRecyclerView;

    public final MaterialCardView dock;

    public final CheckBox confirmReceiptCheckbox;

    public final MaterialButton confirmReceiptButton;

    public final ToasterLoadingProgressBar toaster;

    private ActivityCheckAndConfirmReceiptOfferBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.title = (TextView) views[0];
        this.description = (TextView) views[1];
        this.shimmering = ShimmerPlaceholderBinding.bind(views[2]);
        this.checkAndConfirmReceiptOfferRecyclerView = (RecyclerView) views[3];
        this.dock = (MaterialCardView) views[4];
        this.confirmReceiptCheckbox = (CheckBox) views[5];
        this.confirmReceiptButton = (MaterialButton) views[6];
        this.toaster = (ToasterLoadingProgressBar) views[7];
    }

    public static ActivityCheckAndConfirmReceiptOfferBinding bind(View rootView) {
        return new ActivityCheckAndConfirmReceiptOfferBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.title,
                unnamed.R.id.description,
                unnamed.R.id.shimmering,
                unnamed.R.id.checkAndConfirmReceiptOfferRecyclerView,
                unnamed.R.id.dock,
                unnamed.R.id.confirmReceiptCheckbox,
                unnamed.R.id.confirmReceiptButton,
                unnamed.R.id.toaster));
    }

    public static ActivityCheckAndConfirmReceiptOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCheckAndConfirmReceiptOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.activity_check_and_confirm_receipt_offer, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
