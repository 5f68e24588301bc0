package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.ui.recyclerview.pagination.PaginatedRecyclerView;

/**
 * Binds transaction_history.xml: the transaction list and its loading placeholder.
 */
public final class TransactionHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PaginatedRecyclerView recyclerView;

    @NonNull
    public final TransactionHistoryShimmerBinding shimmering;

    private TransactionHistoryBinding(@NonNull FrameLayout rootView, @NonNull PaginatedRecyclerView recyclerView,
            @NonNull TransactionHistoryShimmerBinding shimmering) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.shimmering = shimmering;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transaction_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionHistoryBinding bind(@NonNull View rootView) {
        int id = R.id.recyclerView;
        PaginatedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.shimmering;
            View shimmering = ViewBindings.findChildViewById(rootView, id);
            if (shimmering != null) {
                return new TransactionHistoryBinding((FrameLayout) rootView, recyclerView,
                        TransactionHistoryShimmerBinding.bind(shimmering));
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
