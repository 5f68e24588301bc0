package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds transfer_summary.xml: the revolving credit transfer summary screen: app bar, loader, summary, result buttons and transfer button.
 */
public final class TransferSummaryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppBarLayout appbar;
    public final ContentLoadingProgressBar transferLoader;
    public final ScrollView scrollContent;
    public final TransferSummaryContentBinding summaryContent;
    public final MaterialCardView summaryActionButtonsContent;
    public final TransferBlueSummaryActionButtonsBinding transferSummaryActionButtonsLayout;
    public final Button makeTransferButton;

    private TransferSummaryBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar, @NonNull ContentLoadingProgressBar transferLoader, @NonNull ScrollView scrollContent, @NonNull TransferSummaryContentBinding summaryContent, @NonNull MaterialCardView summaryActionButtonsContent, @NonNull TransferBlueSummaryActionButtonsBinding transferSummaryActionButtonsLayout, @NonNull Button makeTransferButton) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.transferLoader = transferLoader;
        this.scrollContent = scrollContent;
        this.summaryContent = summaryContent;
        this.summaryActionButtonsContent = summaryActionButtonsContent;
        this.transferSummaryActionButtonsLayout = transferSummaryActionButtonsLayout;
        this.makeTransferButton = makeTransferButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(unnamed.R.layout.transfer_summary, null, false));
    }

    @NonNull
    public static TransferSummaryBinding bind(@NonNull View rootView) {
        AppBarLayout appbar = SummaryBindingViews.require(rootView, unnamed.R.id.appbar);
        ContentLoadingProgressBar transferLoader = SummaryBindingViews.require(rootView, unnamed.R.id.transfer_loader);
        ScrollView scrollContent = SummaryBindingViews.require(rootView, unnamed.R.id.scroll_content);
        TransferSummaryContentBinding summaryContent = TransferSummaryContentBinding.bind(SummaryBindingViews.require(rootView, unnamed.R.id.summary_content));
        MaterialCardView summaryActionButtonsContent = SummaryBindingViews.require(rootView, unnamed.R.id.summary_action_buttons_content);
        TransferBlueSummaryActionButtonsBinding transferSummaryActionButtonsLayout = TransferBlueSummaryActionButtonsBinding.bind(SummaryBindingViews.require(rootView, unnamed.R.id.transfer_summary_action_buttons_layout));
        Button makeTransferButton = SummaryBindingViews.require(rootView, unnamed.R.id.make_transfer_button);
        return new TransferSummaryBinding((LinearLayout) rootView, appbar, transferLoader, scrollContent, summaryContent, summaryActionButtonsContent, transferSummaryActionButtonsLayout, makeTransferButton);
    }
}
