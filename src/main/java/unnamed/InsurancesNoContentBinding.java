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

/**
 * Binds the insurance list's empty state: its text, the simulation offer and its dock.
 */
public final class InsurancesNoContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView detail;

    @NonNull
    public final CardView dock;

    @NonNull
    public final TextView tvSupportDescription;

    private InsurancesNoContentBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView, @NonNull TextView detail, @NonNull CardView dock, @NonNull TextView tvSupportDescription) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.detail = detail;
        this.dock = dock;
        this.tvSupportDescription = tvSupportDescription;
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
        id = unnamed.R.id.detail;
        TextView detail = ViewBindings.findChildViewById(rootView, id);
        if (detail == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.tvSupportDescription;
        TextView tvSupportDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvSupportDescription == null) {
            return missing(rootView, id);
        }
        return new InsurancesNoContentBinding((LinearLayout) rootView, scrollView, detail, dock, tvSupportDescription);
    }

    private static InsurancesNoContentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
