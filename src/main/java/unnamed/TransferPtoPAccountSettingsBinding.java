package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.transfer.ui.widget.AccountButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the Paylib account settings screen (layout transfer_pto_p_account_settings): loader, receiving account and validate button.
 */
public final class TransferPtoPAccountSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar transferLoader;

    public final LinearLayout transferContentReady;

    public final AccountButton ptopAccountSettingsAccountButton;

    public final MaterialButton ptopAccountSettingsValidateButton;

    private TransferPtoPAccountSettingsBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.transferLoader = (ContentLoadingProgressBar) views[0];
        this.transferContentReady = (LinearLayout) views[1];
        this.ptopAccountSettingsAccountButton = (AccountButton) views[2];
        this.ptopAccountSettingsValidateButton = (MaterialButton) views[3];
    }

    public static TransferPtoPAccountSettingsBinding bind(View rootView) {
        return new TransferPtoPAccountSettingsBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.transfer_loader,
                unnamed.R.id.transfer_content_ready,
                unnamed.R.id.ptop_account_settings_account_button,
                unnamed.R.id.ptop_account_settings_validate_button));
    }

    public static TransferPtoPAccountSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferPtoPAccountSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_pto_p_account_settings, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
