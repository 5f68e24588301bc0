package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the transfer edition screen (layout transfer_history_edition): amount and date fields, the
 * loader and the validate/action buttons.
 */
public final class TransferHistoryEditionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextInputLayout inputLayoutTransferEditionAmount;

    public final TextInputEditText amountInput;

    public final TextInputLayout inputLayoutTransferEditionDate;

    public final TextView dateView;

    public final ContentLoadingProgressBar loader;

    public final LinearLayout transferHistoryEditionButtonContainer;

    public final MaterialButton transferHistoryEditionValidButton;

    public final MaterialButton transferHistoryEditionActionButton;

    private TransferHistoryEditionBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.inputLayoutTransferEditionAmount = (TextInputLayout) views[0];
        this.amountInput = (TextInputEditText) views[1];
        this.inputLayoutTransferEditionDate = (TextInputLayout) views[2];
        this.dateView = (TextView) views[3];
        this.loader = (ContentLoadingProgressBar) views[4];
        this.transferHistoryEditionButtonContainer = (LinearLayout) views[5];
        this.transferHistoryEditionValidButton = (MaterialButton) views[6];
        this.transferHistoryEditionActionButton = (MaterialButton) views[7];
    }

    public static TransferHistoryEditionBinding bind(View rootView) {
        return new TransferHistoryEditionBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.input_layout_transfer_edition_amount, unnamed.R.id.amount_input,
                unnamed.R.id.input_layout_transfer_edition_date, unnamed.R.id.date_view, unnamed.R.id.loader,
                unnamed.R.id.transfer_history_edition_button_container,
                unnamed.R.id.transfer_history_edition_valid_button,
                unnamed.R.id.transfer_history_edition_action_button));
    }

    public static TransferHistoryEditionBinding inflate(LayoutInflater inflater) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_history_edition, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
