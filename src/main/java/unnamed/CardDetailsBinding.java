package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds card_details.xml: the card details of the accounts: the toolbar, the header (card, bank and number, balance, owner, current and next charges) and the tabs with their pages.
 */
public final class CardDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView incurMessage;

    @NonNull
    public final TextView ownerName;

    @NonNull
    public final TextView currentIncurDate;

    @NonNull
    public final TextView currentIncurValue;

    @NonNull
    public final TextView nextIncurDate;

    @NonNull
    public final TextView nextIncurValue;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private CardDetailsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView amount, @NonNull TextView incurMessage, @NonNull TextView ownerName, @NonNull TextView currentIncurDate, @NonNull TextView currentIncurValue, @NonNull TextView nextIncurDate, @NonNull TextView nextIncurValue, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.amount = amount;
        this.incurMessage = incurMessage;
        this.ownerName = ownerName;
        this.currentIncurDate = currentIncurDate;
        this.currentIncurValue = currentIncurValue;
        this.nextIncurDate = nextIncurDate;
        this.nextIncurValue = nextIncurValue;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = unnamed.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = unnamed.R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = unnamed.R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = unnamed.R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = unnamed.R.id.incurMessage;
            TextView incurMessage = ViewBindings.findChildViewById(rootView, id);
            if (incurMessage == null) {
                break missingId;
            }

            id = unnamed.R.id.ownerName;
            TextView ownerName = ViewBindings.findChildViewById(rootView, id);
            if (ownerName == null) {
                break missingId;
            }

            id = unnamed.R.id.currentIncurDate;
            TextView currentIncurDate = ViewBindings.findChildViewById(rootView, id);
            if (currentIncurDate == null) {
                break missingId;
            }

            id = unnamed.R.id.currentIncurValue;
            TextView currentIncurValue = ViewBindings.findChildViewById(rootView, id);
            if (currentIncurValue == null) {
                break missingId;
            }

            id = unnamed.R.id.nextIncurDate;
            TextView nextIncurDate = ViewBindings.findChildViewById(rootView, id);
            if (nextIncurDate == null) {
                break missingId;
            }

            id = unnamed.R.id.nextIncurValue;
            TextView nextIncurValue = ViewBindings.findChildViewById(rootView, id);
            if (nextIncurValue == null) {
                break missingId;
            }

            id = unnamed.R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = unnamed.R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new CardDetailsBinding((LinearLayout) rootView, toolbar, tvTitle, tvSubTitle, amount, incurMessage, ownerName, currentIncurDate, currentIncurValue, nextIncurDate, nextIncurValue, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
