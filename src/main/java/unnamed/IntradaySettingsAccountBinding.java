package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds an account row of the intraday settings (layout intraday_settings_account).
 */
public final class IntradaySettingsAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView intradaySettingsAccountsItemAccountTitle;

    @NonNull
    public final TextView intradaySettingsAccountsItemAccountSubtitle;

    @NonNull
    public final TextView intradaySettingsAccountsItemAccountNumber;

    @NonNull
    public final TextView intradaySettingsAccountsItemAccountAmount;

    @NonNull
    public final View intradaySettingsAccountsItemAccountUnderline;

    private IntradaySettingsAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView intradaySettingsAccountsItemAccountTitle, @NonNull TextView intradaySettingsAccountsItemAccountSubtitle, @NonNull TextView intradaySettingsAccountsItemAccountNumber, @NonNull TextView intradaySettingsAccountsItemAccountAmount, @NonNull View intradaySettingsAccountsItemAccountUnderline) {
        this.rootView = rootView;
        this.intradaySettingsAccountsItemAccountTitle = intradaySettingsAccountsItemAccountTitle;
        this.intradaySettingsAccountsItemAccountSubtitle = intradaySettingsAccountsItemAccountSubtitle;
        this.intradaySettingsAccountsItemAccountNumber = intradaySettingsAccountsItemAccountNumber;
        this.intradaySettingsAccountsItemAccountAmount = intradaySettingsAccountsItemAccountAmount;
        this.intradaySettingsAccountsItemAccountUnderline = intradaySettingsAccountsItemAccountUnderline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntradaySettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntradaySettingsAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.intraday_settings_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntradaySettingsAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.intradaySettingsAccountsItemAccountTitle;
            TextView intradaySettingsAccountsItemAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (intradaySettingsAccountsItemAccountTitle == null) {
                break missingId;
            }

            id = R.id.intradaySettingsAccountsItemAccountSubtitle;
            TextView intradaySettingsAccountsItemAccountSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (intradaySettingsAccountsItemAccountSubtitle == null) {
                break missingId;
            }

            id = R.id.intradaySettingsAccountsItemAccountNumber;
            TextView intradaySettingsAccountsItemAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (intradaySettingsAccountsItemAccountNumber == null) {
                break missingId;
            }

            id = R.id.intradaySettingsAccountsItemAccountAmount;
            TextView intradaySettingsAccountsItemAccountAmount = ViewBindings.findChildViewById(rootView, id);
            if (intradaySettingsAccountsItemAccountAmount == null) {
                break missingId;
            }

            id = R.id.intradaySettingsAccountsItemAccountUnderline;
            View intradaySettingsAccountsItemAccountUnderline = ViewBindings.findChildViewById(rootView, id);
            if (intradaySettingsAccountsItemAccountUnderline == null) {
                break missingId;
            }

            return new IntradaySettingsAccountBinding((LinearLayout) rootView, intradaySettingsAccountsItemAccountTitle, intradaySettingsAccountsItemAccountSubtitle, intradaySettingsAccountsItemAccountNumber, intradaySettingsAccountsItemAccountAmount, intradaySettingsAccountsItemAccountUnderline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
