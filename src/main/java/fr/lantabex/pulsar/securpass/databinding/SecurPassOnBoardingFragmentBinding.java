package fr.lantabex.pulsar.securpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the secur_pass_on_boarding_fragment layout; every public field is non-null once bind returns.
 */
public final class SecurPassOnBoardingFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final CardView cardView;
    public final MaterialButton securpassEnrolment;
    public final ToasterLoadingProgressBar toaster;

    private SecurPassOnBoardingFragmentBinding(LinearLayout rootView, MaterialToolbar toolbar, RecyclerView recyclerView, CardView cardView, MaterialButton securpassEnrolment, ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.securpassEnrolment = securpassEnrolment;
        this.toaster = toaster;
    }

    public static SecurPassOnBoardingFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.cardView;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.securpassEnrolment;
        MaterialButton securpassEnrolment = ViewBindings.findChildViewById(rootView, id);
        if (securpassEnrolment == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.toaster;
        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
        if (toaster == null) {
            return missing(rootView, id);
        }
        return new SecurPassOnBoardingFragmentBinding((LinearLayout) rootView, toolbar, recyclerView, cardView, securpassEnrolment, toaster);
    }

    private static SecurPassOnBoardingFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassOnBoardingFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassOnBoardingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_on_boarding_fragment, parent, false);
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
