package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the direct debit search screen (Activity layout direct_debit_search): search field, filter button and results.
 */
public final class DirectDebitSearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout searchContainer;
    public final SearchView searchView;
    public final ImageButton filterBtn;
    public final View badge;
    public final RecyclerView recyclerViewDirectDebit;
    public final DirectDebitNoResultBinding directDebitNoResult;

    private DirectDebitSearchBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.searchContainer = (LinearLayout) views[0];
        this.searchView = (SearchView) views[1];
        this.filterBtn = (ImageButton) views[2];
        this.badge = views[3];
        this.recyclerViewDirectDebit = (RecyclerView) views[4];
        this.directDebitNoResult = DirectDebitNoResultBinding.bind(views[5]);
    }

    public static DirectDebitSearchBinding bind(View rootView) {
        return new DirectDebitSearchBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.searchContainer, unnamed.R.id.searchView, unnamed.R.id.filterBtn, unnamed.R.id.badge, unnamed.R.id.recyclerViewDirectDebit, unnamed.R.id.directDebitNoResult));
    }

    public static DirectDebitSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DirectDebitSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.direct_debit_search, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
