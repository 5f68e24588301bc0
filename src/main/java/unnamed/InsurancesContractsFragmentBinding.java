package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.InsurancesNoContentBinding;
import unnamed.InsurancesShimmerBinding;

/**
 * Binds the insurance contracts tab: the list, its empty state and the loading placeholder.
 */
public final class InsurancesContractsFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final InsurancesNoContentBinding noContent;

    @NonNull
    public final InsurancesShimmerBinding shimmeringView;

    private InsurancesContractsFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull InsurancesNoContentBinding noContent, @NonNull InsurancesShimmerBinding shimmeringView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.noContent = noContent;
        this.shimmeringView = shimmeringView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsurancesContractsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsurancesContractsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.insurances_contracts_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsurancesContractsFragmentBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.noContent;
        View noContentView = ViewBindings.findChildViewById(rootView, id);
        if (noContentView == null) {
            return missing(rootView, id);
        }
        InsurancesNoContentBinding noContent = InsurancesNoContentBinding.bind(noContentView);
        id = unnamed.R.id.shimmeringView;
        View shimmeringViewView = ViewBindings.findChildViewById(rootView, id);
        if (shimmeringViewView == null) {
            return missing(rootView, id);
        }
        InsurancesShimmerBinding shimmeringView = InsurancesShimmerBinding.bind(shimmeringViewView);
        return new InsurancesContractsFragmentBinding((FrameLayout) rootView, recyclerView, noContent, shimmeringView);
    }

    private static InsurancesContractsFragmentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
