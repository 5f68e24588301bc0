package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/**
 * Binds the account_details layout; every public field is non-null once bind returns.
 */
public final class AccountDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView ownerLabel;

    public final TextView ownerText;

    public final ShimmeringFrameLayout amountShimmering;

    public final TextView amount;

    public final TextView upcomingLabel;

    public final TextView upcomingAmount;

    public final TextView encoursLabel;

    public final TextView encoursCarte;

    public final TextView overdraftLabel;

    public final TextView overdraftAmount;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    private AccountDetailsBinding(LinearLayout rootView, TextView titleText, TextView subtitleText, TextView detailText, TextView ownerLabel, TextView ownerText, ShimmeringFrameLayout amountShimmering, TextView amount, TextView upcomingLabel, TextView upcomingAmount, TextView encoursLabel, TextView encoursCarte, TextView overdraftLabel, TextView overdraftAmount, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.ownerLabel = ownerLabel;
        this.ownerText = ownerText;
        this.amountShimmering = amountShimmering;
        this.amount = amount;
        this.upcomingLabel = upcomingLabel;
        this.upcomingAmount = upcomingAmount;
        this.encoursLabel = encoursLabel;
        this.encoursCarte = encoursCarte;
        this.overdraftLabel = overdraftLabel;
        this.overdraftAmount = overdraftAmount;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static AccountDetailsBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.detailText;
        TextView detailText = ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.ownerLabel;
        TextView ownerLabel = ViewBindings.findChildViewById(rootView, id);
        if (ownerLabel == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.ownerText;
        TextView ownerText = ViewBindings.findChildViewById(rootView, id);
        if (ownerText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.amountShimmering;
        ShimmeringFrameLayout amountShimmering = ViewBindings.findChildViewById(rootView, id);
        if (amountShimmering == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.amount;
        TextView amount = ViewBindings.findChildViewById(rootView, id);
        if (amount == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.upcomingLabel;
        TextView upcomingLabel = ViewBindings.findChildViewById(rootView, id);
        if (upcomingLabel == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.upcomingAmount;
        TextView upcomingAmount = ViewBindings.findChildViewById(rootView, id);
        if (upcomingAmount == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.encoursLabel;
        TextView encoursLabel = ViewBindings.findChildViewById(rootView, id);
        if (encoursLabel == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.encoursCarte;
        TextView encoursCarte = ViewBindings.findChildViewById(rootView, id);
        if (encoursCarte == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.overdraftLabel;
        TextView overdraftLabel = ViewBindings.findChildViewById(rootView, id);
        if (overdraftLabel == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.overdraftAmount;
        TextView overdraftAmount = ViewBindings.findChildViewById(rootView, id);
        if (overdraftAmount == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            return missing(rootView, id);
        }
        return new AccountDetailsBinding((LinearLayout) rootView, titleText, subtitleText, detailText, ownerLabel, ownerText, amountShimmering, amount, upcomingLabel, upcomingAmount, encoursLabel, encoursCarte, overdraftLabel, overdraftAmount, tabLayout, viewPager);
    }

    private static AccountDetailsBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AccountDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.account_details, parent, false);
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
