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
 * Binds transfer_history_list_fragment.xml: the list of past and pending transfers, and the message shown when there is none.
 */
public final class TransferHistoryListFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewTransferList;

    @NonNull
    public final TransferInfoBox historyListNoContentMessage;

    private TransferHistoryListFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerViewTransferList, @NonNull TransferInfoBox historyListNoContentMessage) {
        this.rootView = rootView;
        this.recyclerViewTransferList = recyclerViewTransferList;
        this.historyListNoContentMessage = historyListNoContentMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.transfer_history_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferHistoryListFragmentBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.recycler_view_transfer_list;
        RecyclerView recyclerViewTransferList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewTransferList == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.history_list_no_content_message;
        TransferInfoBox historyListNoContentMessage = ViewBindings.findChildViewById(rootView, id);
        if (historyListNoContentMessage == null) {
            return missing(rootView, id);
        }
        return new TransferHistoryListFragmentBinding((FrameLayout) rootView, recyclerViewTransferList, historyListNoContentMessage);
    }

    private static TransferHistoryListFragmentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
