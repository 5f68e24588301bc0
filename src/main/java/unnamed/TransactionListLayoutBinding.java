package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the transaction_list_layout block: the transactions and the shimmer shown while they load.
 */
public final class TransactionListLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmeringListBinding shimmering;

    private TransactionListLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ShimmeringListBinding shimmering) {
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
    public static TransactionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transaction_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionListLayoutBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.shimmering;
            View shimmeringView = ViewBindings.findChildViewById(rootView, id);
            if (shimmeringView != null) {
                ShimmeringListBinding shimmering = ShimmeringListBinding.bind(shimmeringView);
                return new TransactionListLayoutBinding((FrameLayout) rootView, recyclerView, shimmering);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
