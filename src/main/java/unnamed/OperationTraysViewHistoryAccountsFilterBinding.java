package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the history account filter screen (Activity layout operation_trays_view_history_accounts_filter): loader and accounts list.
 */
public final class OperationTraysViewHistoryAccountsFilterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar loader;
    public final RecyclerView recyclerView;

    private OperationTraysViewHistoryAccountsFilterBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.loader = (ContentLoadingProgressBar) views[0];
        this.recyclerView = (RecyclerView) views[1];
    }

    public static OperationTraysViewHistoryAccountsFilterBinding bind(View rootView) {
        return new OperationTraysViewHistoryAccountsFilterBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.loader, unnamed.R.id.recyclerView));
    }

    public static OperationTraysViewHistoryAccountsFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OperationTraysViewHistoryAccountsFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.operation_trays_view_history_accounts_filter, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
