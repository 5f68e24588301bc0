package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the company mandates filter screen (Activity layout direct_debit_company_mandates_filter).
 */
public final class DirectDebitCompanyMandatesFilterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;
    public final CardView dock;
    public final MaterialButton resetButton;
    public final MaterialButton saveButton;

    private DirectDebitCompanyMandatesFilterBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.recyclerView = (RecyclerView) views[0];
        this.dock = (CardView) views[1];
        this.resetButton = (MaterialButton) views[2];
        this.saveButton = (MaterialButton) views[3];
    }

    public static DirectDebitCompanyMandatesFilterBinding bind(View rootView) {
        return new DirectDebitCompanyMandatesFilterBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.recyclerView, unnamed.R.id.dock, unnamed.R.id.resetButton, unnamed.R.id.saveButton));
    }

    public static DirectDebitCompanyMandatesFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DirectDebitCompanyMandatesFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.direct_debit_company_mandates_filter, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
