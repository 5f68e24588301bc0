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
import fr.lantabex.pulsar.ui.widget.AnimatedLoadingView;

/**
 * Binds the technical_operatory_mode layout; every public field is non-null once bind returns.
 */
public final class TechnicalOperatoryModeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final AnimatedLoadingView loadingView;
    public final TextView phoneNumberText;
    public final CardView dock;
    public final MaterialButton quitButton;

    private TechnicalOperatoryModeBinding(LinearLayout rootView, NestedScrollView scrollView, AnimatedLoadingView loadingView, TextView phoneNumberText, CardView dock, MaterialButton quitButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.loadingView = loadingView;
        this.phoneNumberText = phoneNumberText;
        this.dock = dock;
        this.quitButton = quitButton;
    }

    public static TechnicalOperatoryModeBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loadingView;
        AnimatedLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.phoneNumberText;
        TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
        if (phoneNumberText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.quitButton;
        MaterialButton quitButton = ViewBindings.findChildViewById(rootView, id);
        if (quitButton == null) {
            return missing(rootView, id);
        }
        return new TechnicalOperatoryModeBinding((LinearLayout) rootView, scrollView, loadingView, phoneNumberText, dock, quitButton);
    }

    private static TechnicalOperatoryModeBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TechnicalOperatoryModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TechnicalOperatoryModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.technical_operatory_mode, parent, false);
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
