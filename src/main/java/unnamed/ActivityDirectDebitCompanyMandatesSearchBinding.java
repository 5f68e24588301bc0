package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the company mandates search screen (Activity layout activity_direct_debit_company_mandates_search): search field, filter and results.
 */
public final class ActivityDirectDebitCompanyMandatesSearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SearchView searchView;
    public final MaterialButton addMandateButton;
    public final View badge;
    public final RecyclerView recyclerViewDirectDebit;
    public final DirectDebitNoResultBinding directDebitNoResult;

    private ActivityDirectDebitCompanyMandatesSearchBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.searchView = (SearchView) views[0];
        this.addMandateButton = (MaterialButton) views[1];
        this.badge = views[2];
        this.recyclerViewDirectDebit = (RecyclerView) views[3];
        this.directDebitNoResult = DirectDebitNoResultBinding.bind(views[4]);
    }

    public static ActivityDirectDebitCompanyMandatesSearchBinding bind(View rootView) {
        return new ActivityDirectDebitCompanyMandatesSearchBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.searchView, unnamed.R.id.addMandateButton, unnamed.R.id.badge, unnamed.R.id.recyclerViewDirectDebit, unnamed.R.id.directDebitNoResult));
    }

    public static ActivityDirectDebitCompanyMandatesSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDirectDebitCompanyMandatesSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.activity_direct_debit_company_mandates_search, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
