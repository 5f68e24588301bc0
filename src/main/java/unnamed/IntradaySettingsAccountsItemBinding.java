package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the all-accounts row of the intraday account picker (layout m): its text and the underline below it.
 */
public final class IntradaySettingsAccountsItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView settingsText;
    public final View intradaySettingsAccountsItemTextUnderline;

    private IntradaySettingsAccountsItemBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.settingsText = (TextView) views[0];
        this.intradaySettingsAccountsItemTextUnderline = views[1];
    }

    public static IntradaySettingsAccountsItemBinding bind(View rootView) {
        return new IntradaySettingsAccountsItemBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.settingsText, unnamed.R.id.intradaySettingsAccountsItemTextUnderline));
    }

    public static IntradaySettingsAccountsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IntradaySettingsAccountsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.m, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
