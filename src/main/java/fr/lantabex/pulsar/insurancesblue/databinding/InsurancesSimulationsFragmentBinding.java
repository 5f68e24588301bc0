package fr.lantabex.pulsar.insurancesblue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import unnamed.InsurancesNoContentBinding;
import unnamed.InsurancesNoEligibleBinding;
import unnamed.InsurancesShimmerBinding;

/**
 * Binds the insurance simulations tab: the list and its new-simulation dock, the empty and not-eligible states and the loading placeholder.
 */
public final class InsurancesSimulationsFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CardView dock;

    @NonNull
    public final MaterialButton newSimulationButton;

    @NonNull
    public final InsurancesNoContentBinding noContent;

    @NonNull
    public final InsurancesNoEligibleBinding noEligible;

    @NonNull
    public final InsurancesShimmerBinding shimmeringView;

    private InsurancesSimulationsFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull CardView dock, @NonNull MaterialButton newSimulationButton, @NonNull InsurancesNoContentBinding noContent, @NonNull InsurancesNoEligibleBinding noEligible, @NonNull InsurancesShimmerBinding shimmeringView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.dock = dock;
        this.newSimulationButton = newSimulationButton;
        this.noContent = noContent;
        this.noEligible = noEligible;
        this.shimmeringView = shimmeringView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsurancesSimulationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsurancesSimulationsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.insurances_simulations_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsurancesSimulationsFragmentBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.newSimulationButton;
        MaterialButton newSimulationButton = ViewBindings.findChildViewById(rootView, id);
        if (newSimulationButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.noContent;
        View noContentView = ViewBindings.findChildViewById(rootView, id);
        if (noContentView == null) {
            return missing(rootView, id);
        }
        InsurancesNoContentBinding noContent = InsurancesNoContentBinding.bind(noContentView);
        id = unnamed.R.id.noEligible;
        View noEligibleView = ViewBindings.findChildViewById(rootView, id);
        if (noEligibleView == null) {
            return missing(rootView, id);
        }
        InsurancesNoEligibleBinding noEligible = InsurancesNoEligibleBinding.bind(noEligibleView);
        id = unnamed.R.id.shimmeringView;
        View shimmeringViewView = ViewBindings.findChildViewById(rootView, id);
        if (shimmeringViewView == null) {
            return missing(rootView, id);
        }
        InsurancesShimmerBinding shimmeringView = InsurancesShimmerBinding.bind(shimmeringViewView);
        return new InsurancesSimulationsFragmentBinding((FrameLayout) rootView, recyclerView, dock, newSimulationButton, noContent, noEligible, shimmeringView);
    }

    private static InsurancesSimulationsFragmentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
