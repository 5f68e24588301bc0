package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the insurance lists' empty state: its title and text, the simulation offer and its dock.
 */
public final class InsurancesNoContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView tvSupportDescription;

    @NonNull
    public final CardView dock;

    @NonNull
    public final MaterialButton newSimulationButton;

    private InsurancesNoContentBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView, @NonNull TextView title, @NonNull TextView detail, @NonNull TextView tvSupportDescription, @NonNull CardView dock, @NonNull MaterialButton newSimulationButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.title = title;
        this.detail = detail;
        this.tvSupportDescription = tvSupportDescription;
        this.dock = dock;
        this.newSimulationButton = newSimulationButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsurancesNoContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsurancesNoContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.insurances_no_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsurancesNoContentBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.detail;
        TextView detail = ViewBindings.findChildViewById(rootView, id);
        if (detail == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.tvSupportDescription;
        TextView tvSupportDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvSupportDescription == null) {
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
        return new InsurancesNoContentBinding((LinearLayout) rootView, scrollView, title, detail, tvSupportDescription, dock, newSimulationButton);
    }

    private static InsurancesNoContentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
