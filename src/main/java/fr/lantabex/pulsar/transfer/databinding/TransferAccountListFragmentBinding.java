package fr.lantabex.pulsar.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.transfer.ui.widget.TransferInfoBox;

/**
 * Binds transfer_account_list_fragment.xml: one page of the debit or credit account list, and the message shown when it is empty.
 */
public final class TransferAccountListFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewAccountList;

    @NonNull
    public final TransferInfoBox accountListNoContentMessage;

    private TransferAccountListFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerViewAccountList, @NonNull TransferInfoBox accountListNoContentMessage) {
        this.rootView = rootView;
        this.recyclerViewAccountList = recyclerViewAccountList;
        this.accountListNoContentMessage = accountListNoContentMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferAccountListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferAccountListFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.transfer_account_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferAccountListFragmentBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.recycler_view_account_list;
        RecyclerView recyclerViewAccountList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewAccountList == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_list_no_content_message;
        TransferInfoBox accountListNoContentMessage = ViewBindings.findChildViewById(rootView, id);
        if (accountListNoContentMessage == null) {
            return missing(rootView, id);
        }
        return new TransferAccountListFragmentBinding((FrameLayout) rootView, recyclerViewAccountList, accountListNoContentMessage);
    }

    private static TransferAccountListFragmentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
