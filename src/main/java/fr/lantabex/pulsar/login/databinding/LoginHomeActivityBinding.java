package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import fr.lantabex.pulsar.ui.widget.DotIndicator;

/**
 * Binds the login_home_activity layout; every public field is non-null once bind returns.
 */
public final class LoginHomeActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout topButtonGroup;

    public final Button homeButton;

    public final Button assistanceButton;

    public final Button devOptions;

    public final ImageView homeBankLogo;

    public final TextView homeMessage;

    public final ProgressBar loader;

    public final ViewPager2 savedUsers;

    public final DotIndicator savedUsersIndicator;

    public final RecyclerView quickBalance;

    public final TextView configInfo;

    public final TextView buildInfo;

    public final TextView performanceInfo;

    private LoginHomeActivityBinding(LinearLayout rootView, LinearLayout topButtonGroup, Button homeButton, Button assistanceButton, Button devOptions, ImageView homeBankLogo, TextView homeMessage, ProgressBar loader, ViewPager2 savedUsers, DotIndicator savedUsersIndicator, RecyclerView quickBalance, TextView configInfo, TextView buildInfo, TextView performanceInfo) {
        this.rootView = rootView;
        this.topButtonGroup = topButtonGroup;
        this.homeButton = homeButton;
        this.assistanceButton = assistanceButton;
        this.devOptions = devOptions;
        this.homeBankLogo = homeBankLogo;
        this.homeMessage = homeMessage;
        this.loader = loader;
        this.savedUsers = savedUsers;
        this.savedUsersIndicator = savedUsersIndicator;
        this.quickBalance = quickBalance;
        this.configInfo = configInfo;
        this.buildInfo = buildInfo;
        this.performanceInfo = performanceInfo;
    }

    public static LoginHomeActivityBinding bind(View rootView) {
        int id;
        id = fr.lantabex.pulsar.login.R.id.topButtonGroup;
        LinearLayout topButtonGroup = ViewBindings.findChildViewById(rootView, id);
        if (topButtonGroup == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.homeButton;
        Button homeButton = ViewBindings.findChildViewById(rootView, id);
        if (homeButton == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.assistanceButton;
        Button assistanceButton = ViewBindings.findChildViewById(rootView, id);
        if (assistanceButton == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.devOptions;
        Button devOptions = ViewBindings.findChildViewById(rootView, id);
        if (devOptions == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.homeBankLogo;
        ImageView homeBankLogo = ViewBindings.findChildViewById(rootView, id);
        if (homeBankLogo == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.homeMessage;
        TextView homeMessage = ViewBindings.findChildViewById(rootView, id);
        if (homeMessage == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.loader;
        ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.savedUsers;
        ViewPager2 savedUsers = ViewBindings.findChildViewById(rootView, id);
        if (savedUsers == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.savedUsersIndicator;
        DotIndicator savedUsersIndicator = ViewBindings.findChildViewById(rootView, id);
        if (savedUsersIndicator == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.quickBalance;
        RecyclerView quickBalance = ViewBindings.findChildViewById(rootView, id);
        if (quickBalance == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.configInfo;
        TextView configInfo = ViewBindings.findChildViewById(rootView, id);
        if (configInfo == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.buildInfo;
        TextView buildInfo = ViewBindings.findChildViewById(rootView, id);
        if (buildInfo == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.performanceInfo;
        TextView performanceInfo = ViewBindings.findChildViewById(rootView, id);
        if (performanceInfo == null) {
            return missing(rootView, id);
        }
        return new LoginHomeActivityBinding((LinearLayout) rootView, topButtonGroup, homeButton, assistanceButton, devOptions, homeBankLogo, homeMessage, loader, savedUsers, savedUsersIndicator, quickBalance, configInfo, buildInfo, performanceInfo);
    }

    private static LoginHomeActivityBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoginHomeActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginHomeActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(fr.lantabex.pulsar.login.R.layout.login_home_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
