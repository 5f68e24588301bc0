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
 * Binds transfer_history_standing_list.xml: the list of standing transfers, and the message shown when there is none.
 */
public final class TransferHistoryStandingListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewStandingTransferList;

    @NonNull
    public final TransferInfoBox historyStandingListNoContentMessage;

    private TransferHistoryStandingListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerViewStandingTransferList, @NonNull TransferInfoBox historyStandingListNoContentMessage) {
        this.rootView = rootView;
        this.recyclerViewStandingTransferList = recyclerViewStandingTransferList;
        this.historyStandingListNoContentMessage = historyStandingListNoContentMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferHistoryStandingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferHistoryStandingListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.transfer_history_standing_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferHistoryStandingListBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.recycler_view_standing_transfer_list;
        RecyclerView recyclerViewStandingTransferList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewStandingTransferList == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.history_standing_list_no_content_message;
        TransferInfoBox historyStandingListNoContentMessage = ViewBindings.findChildViewById(rootView, id);
        if (historyStandingListNoContentMessage == null) {
            return missing(rootView, id);
        }
        return new TransferHistoryStandingListBinding((FrameLayout) rootView, recyclerViewStandingTransferList, historyStandingListNoContentMessage);
    }

    private static TransferHistoryStandingListBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
