package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import fr.lantabex.pulsar.transfer.ui.widget.TransferInfoBox;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds account_credit_list.xml: the credit account list: search, account type tabs and pages, the message shown when no transfer is possible, the add payee dock and the loader.
 */
public final class AccountCreditListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final ContentLoadingProgressBar transferLoader;

    @NonNull
    public final LinearLayout transferContentReady;

    @NonNull
    public final TabLayout transferAccountCreditListTabs;

    @NonNull
    public final TransferInfoBox noTransferInfoBox;

    @NonNull
    public final ViewPager2 viewPagerCreditList;

    @NonNull
    public final MaterialCardView newPayeeContainer;

    @NonNull
    public final MaterialButton addPayeeButton;

    private AccountCreditListBinding(@NonNull LinearLayout rootView, @NonNull SearchView searchView, @NonNull ContentLoadingProgressBar transferLoader, @NonNull LinearLayout transferContentReady, @NonNull TabLayout transferAccountCreditListTabs, @NonNull TransferInfoBox noTransferInfoBox, @NonNull ViewPager2 viewPagerCreditList, @NonNull MaterialCardView newPayeeContainer, @NonNull MaterialButton addPayeeButton) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.transferLoader = transferLoader;
        this.transferContentReady = transferContentReady;
        this.transferAccountCreditListTabs = transferAccountCreditListTabs;
        this.noTransferInfoBox = noTransferInfoBox;
        this.viewPagerCreditList = viewPagerCreditList;
        this.newPayeeContainer = newPayeeContainer;
        this.addPayeeButton = addPayeeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountCreditListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountCreditListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.account_credit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountCreditListBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.search_view;
        SearchView searchView = ViewBindings.findChildViewById(rootView, id);
        if (searchView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_loader;
        ContentLoadingProgressBar transferLoader = ViewBindings.findChildViewById(rootView, id);
        if (transferLoader == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_content_ready;
        LinearLayout transferContentReady = ViewBindings.findChildViewById(rootView, id);
        if (transferContentReady == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_account_credit_list_tabs;
        TabLayout transferAccountCreditListTabs = ViewBindings.findChildViewById(rootView, id);
        if (transferAccountCreditListTabs == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.no_transfer_info_box;
        TransferInfoBox noTransferInfoBox = ViewBindings.findChildViewById(rootView, id);
        if (noTransferInfoBox == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.view_pager_credit_list;
        ViewPager2 viewPagerCreditList = ViewBindings.findChildViewById(rootView, id);
        if (viewPagerCreditList == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.new_payee_container;
        MaterialCardView newPayeeContainer = ViewBindings.findChildViewById(rootView, id);
        if (newPayeeContainer == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.add_payee_button;
        MaterialButton addPayeeButton = ViewBindings.findChildViewById(rootView, id);
        if (addPayeeButton == null) {
            return missing(rootView, id);
        }
        return new AccountCreditListBinding((LinearLayout) rootView, searchView, transferLoader, transferContentReady, transferAccountCreditListTabs, noTransferInfoBox, viewPagerCreditList, newPayeeContainer, addPayeeButton);
    }

    private static AccountCreditListBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
