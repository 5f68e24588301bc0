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
import com.google.android.material.tabs.TabLayout;
import fr.lantabex.pulsar.transfer.ui.widget.TransferInfoBox;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds account_debit.xml: the debit account list: search, account type tabs and pages, the message shown when no account can be debited, and the loader.
 */
public final class AccountDebitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final ContentLoadingProgressBar transferLoader;

    @NonNull
    public final LinearLayout transferContentReady;

    @NonNull
    public final TabLayout transferAccountDebitListTabs;

    @NonNull
    public final ViewPager2 viewPagerAccountDebitList;

    @NonNull
    public final TransferInfoBox accountListNoContentMessage;

    private AccountDebitBinding(@NonNull LinearLayout rootView, @NonNull SearchView searchView, @NonNull ContentLoadingProgressBar transferLoader, @NonNull LinearLayout transferContentReady, @NonNull TabLayout transferAccountDebitListTabs, @NonNull ViewPager2 viewPagerAccountDebitList, @NonNull TransferInfoBox accountListNoContentMessage) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.transferLoader = transferLoader;
        this.transferContentReady = transferContentReady;
        this.transferAccountDebitListTabs = transferAccountDebitListTabs;
        this.viewPagerAccountDebitList = viewPagerAccountDebitList;
        this.accountListNoContentMessage = accountListNoContentMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountDebitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDebitBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.account_debit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountDebitBinding bind(@NonNull View rootView) {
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
        id = unnamed.R.id.transfer_account_debit_list_tabs;
        TabLayout transferAccountDebitListTabs = ViewBindings.findChildViewById(rootView, id);
        if (transferAccountDebitListTabs == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.view_pager_account_debit_list;
        ViewPager2 viewPagerAccountDebitList = ViewBindings.findChildViewById(rootView, id);
        if (viewPagerAccountDebitList == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_list_no_content_message;
        TransferInfoBox accountListNoContentMessage = ViewBindings.findChildViewById(rootView, id);
        if (accountListNoContentMessage == null) {
            return missing(rootView, id);
        }
        return new AccountDebitBinding((LinearLayout) rootView, searchView, transferLoader, transferContentReady, transferAccountDebitListTabs, viewPagerAccountDebitList, accountListNoContentMessage);
    }

    private static AccountDebitBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
