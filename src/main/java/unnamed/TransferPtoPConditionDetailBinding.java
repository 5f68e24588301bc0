package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the Paylib conditions detail screen (layout transfer_pto_p_condition_detail): the loader, the scrolled PDF pages and the confirm button row.
 */
public final class TransferPtoPConditionDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar transferPtoPConditionLoader;

    public final NestedScrollView faqScrollView;

    public final LinearLayout faqContainer;

    public final LinearLayout ptopConditionButtonContainer;

    public final MaterialButton confirmButton;

    private TransferPtoPConditionDetailBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.transferPtoPConditionLoader = (ContentLoadingProgressBar) views[0];
        this.faqScrollView = (NestedScrollView) views[1];
        this.faqContainer = (LinearLayout) views[2];
        this.ptopConditionButtonContainer = (LinearLayout) views[3];
        this.confirmButton = (MaterialButton) views[4];
    }

    public static TransferPtoPConditionDetailBinding bind(View rootView) {
        return new TransferPtoPConditionDetailBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.transfer_pto_p_condition_loader,
                unnamed.R.id.faq_scroll_view,
                unnamed.R.id.faq_container,
                unnamed.R.id.ptop_condition_button_container,
                unnamed.R.id.confirm_button));
    }

    public static TransferPtoPConditionDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferPtoPConditionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_pto_p_condition_detail, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
