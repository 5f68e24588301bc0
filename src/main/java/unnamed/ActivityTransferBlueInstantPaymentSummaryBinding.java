package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import unnamed.TransferBlueSummaryActionButtonsBinding;
import unnamed.TransferBlueSummaryContentBinding;

/**
 * Binds activity_transfer_blue_instant_payment_summary.xml: the instant payment's summary screen: app bar, scrolling summary, result buttons, transfer button and loader.
 */
public final class ActivityTransferBlueInstantPaymentSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ContentLoadingProgressBar transferLoader;

    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final TransferBlueSummaryContentBinding summaryContent;

    @NonNull
    public final MaterialCardView summaryActionButtonsContent;

    @NonNull
    public final TransferBlueSummaryActionButtonsBinding transferBlueSummaryActionButtonsLayout;

    @NonNull
    public final Button makeTransferButton;

    private ActivityTransferBlueInstantPaymentSummaryBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar, @NonNull ContentLoadingProgressBar transferLoader, @NonNull ScrollView scrollContent, @NonNull TransferBlueSummaryContentBinding summaryContent, @NonNull MaterialCardView summaryActionButtonsContent, @NonNull TransferBlueSummaryActionButtonsBinding transferBlueSummaryActionButtonsLayout, @NonNull Button makeTransferButton) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.transferLoader = transferLoader;
        this.scrollContent = scrollContent;
        this.summaryContent = summaryContent;
        this.summaryActionButtonsContent = summaryActionButtonsContent;
        this.transferBlueSummaryActionButtonsLayout = transferBlueSummaryActionButtonsLayout;
        this.makeTransferButton = makeTransferButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransferBlueInstantPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferBlueInstantPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.activity_transfer_blue_instant_payment_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferBlueInstantPaymentSummaryBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.appbar;
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
        if (appbar == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_loader;
        ContentLoadingProgressBar transferLoader = ViewBindings.findChildViewById(rootView, id);
        if (transferLoader == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.scroll_content;
        ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
        if (scrollContent == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.summary_content;
        View summaryContentView = ViewBindings.findChildViewById(rootView, id);
        if (summaryContentView == null) {
            return missing(rootView, id);
        }
        TransferBlueSummaryContentBinding summaryContent = TransferBlueSummaryContentBinding.bind(summaryContentView);
        id = unnamed.R.id.summary_action_buttons_content;
        MaterialCardView summaryActionButtonsContent = ViewBindings.findChildViewById(rootView, id);
        if (summaryActionButtonsContent == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_blue_summary_action_buttons_layout;
        View transferBlueSummaryActionButtonsLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (transferBlueSummaryActionButtonsLayoutView == null) {
            return missing(rootView, id);
        }
        TransferBlueSummaryActionButtonsBinding transferBlueSummaryActionButtonsLayout = TransferBlueSummaryActionButtonsBinding.bind(transferBlueSummaryActionButtonsLayoutView);
        id = unnamed.R.id.make_transfer_button;
        Button makeTransferButton = ViewBindings.findChildViewById(rootView, id);
        if (makeTransferButton == null) {
            return missing(rootView, id);
        }
        return new ActivityTransferBlueInstantPaymentSummaryBinding((LinearLayout) rootView, appbar, transferLoader, scrollContent, summaryContent, summaryActionButtonsContent, transferBlueSummaryActionButtonsLayout, makeTransferButton);
    }

    private static ActivityTransferBlueInstantPaymentSummaryBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
