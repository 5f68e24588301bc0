package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds transfer_blue_summary_action_buttons.xml: the buttons of the instant payment's result: main action, information text, link, print and share.
 */
public final class TransferBlueSummaryActionButtonsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView resultInformationDetail;

    @NonNull
    public final MaterialButton resultPrimaryActionButton;

    @NonNull
    public final MaterialButton resultLinkButton;

    @NonNull
    public final MaterialButton resultPrintButton;

    @NonNull
    public final MaterialButton resultShareButton;

    private TransferBlueSummaryActionButtonsBinding(@NonNull LinearLayout rootView, @NonNull TextView resultInformationDetail, @NonNull MaterialButton resultPrimaryActionButton, @NonNull MaterialButton resultLinkButton, @NonNull MaterialButton resultPrintButton, @NonNull MaterialButton resultShareButton) {
        this.rootView = rootView;
        this.resultInformationDetail = resultInformationDetail;
        this.resultPrimaryActionButton = resultPrimaryActionButton;
        this.resultLinkButton = resultLinkButton;
        this.resultPrintButton = resultPrintButton;
        this.resultShareButton = resultShareButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferBlueSummaryActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferBlueSummaryActionButtonsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.transfer_blue_summary_action_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferBlueSummaryActionButtonsBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.result_information_detail;
        TextView resultInformationDetail = ViewBindings.findChildViewById(rootView, id);
        if (resultInformationDetail == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.result_primary_action_button;
        MaterialButton resultPrimaryActionButton = ViewBindings.findChildViewById(rootView, id);
        if (resultPrimaryActionButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.result_link_button;
        MaterialButton resultLinkButton = ViewBindings.findChildViewById(rootView, id);
        if (resultLinkButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.result_print_button;
        MaterialButton resultPrintButton = ViewBindings.findChildViewById(rootView, id);
        if (resultPrintButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.result_share_button;
        MaterialButton resultShareButton = ViewBindings.findChildViewById(rootView, id);
        if (resultShareButton == null) {
            return missing(rootView, id);
        }
        return new TransferBlueSummaryActionButtonsBinding((LinearLayout) rootView, resultInformationDetail, resultPrimaryActionButton, resultLinkButton, resultPrintButton, resultShareButton);
    }

    private static TransferBlueSummaryActionButtonsBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
