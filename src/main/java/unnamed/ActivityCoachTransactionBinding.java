package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import fr.lantabex.pulsar.ui.recyclerview.pagination.PaginatedRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the coach transactions screen: its toolbar, the transactions, the no-series message and the loader.
 */
public final class ActivityCoachTransactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final PaginatedRecyclerView transactionsRecyclerView;

    @NonNull
    public final TextView noSeries;

    @NonNull
    public final ContentLoadingProgressBar loader;

    private ActivityCoachTransactionBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull PaginatedRecyclerView transactionsRecyclerView, @NonNull TextView noSeries, @NonNull ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.transactionsRecyclerView = transactionsRecyclerView;
        this.noSeries = noSeries;
        this.loader = loader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoachTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoachTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_coach_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoachTransactionBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.transactionsRecyclerView;
            PaginatedRecyclerView transactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (transactionsRecyclerView != null) {
                id = R.id.noSeries;
                TextView noSeries = ViewBindings.findChildViewById(rootView, id);
                if (noSeries != null) {
                    id = R.id.loader;
                    ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                    if (loader != null) {
                        return new ActivityCoachTransactionBinding((LinearLayout) rootView, toolbar, transactionsRecyclerView, noSeries, loader);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
