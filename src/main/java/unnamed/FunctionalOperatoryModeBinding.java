package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/**
 * Binds the functional_operatory_mode layout; every public field is non-null once bind returns.
 */
public final class FunctionalOperatoryModeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final ShimmeringFrameLayout shimmeringView;
    public final TextView modopSubTitle;
    public final CardView dock;
    public final MaterialButton actionButton;

    private FunctionalOperatoryModeBinding(LinearLayout rootView, NestedScrollView scrollView, ShimmeringFrameLayout shimmeringView, TextView modopSubTitle, CardView dock, MaterialButton actionButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.shimmeringView = shimmeringView;
        this.modopSubTitle = modopSubTitle;
        this.dock = dock;
        this.actionButton = actionButton;
    }

    public static FunctionalOperatoryModeBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.shimmeringView;
        ShimmeringFrameLayout shimmeringView = ViewBindings.findChildViewById(rootView, id);
        if (shimmeringView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.modopSubTitle;
        TextView modopSubTitle = ViewBindings.findChildViewById(rootView, id);
        if (modopSubTitle == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            return missing(rootView, id);
        }
        return new FunctionalOperatoryModeBinding((LinearLayout) rootView, scrollView, shimmeringView, modopSubTitle, dock, actionButton);
    }

    private static FunctionalOperatoryModeBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FunctionalOperatoryModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FunctionalOperatoryModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.functional_operatory_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
