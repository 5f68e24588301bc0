package fr.lantabex.pulsar.login.databinding;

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

/**
 * Binds the forgot_password_renewal_success_fragment layout; every public field is non-null once bind returns.
 */
public final class ForgotPasswordRenewalSuccessFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;

    public final TextView successMessage;

    public final CardView dock;

    public final MaterialButton continueButton;

    private ForgotPasswordRenewalSuccessFragmentBinding(LinearLayout rootView, NestedScrollView scrollView, TextView successMessage, CardView dock, MaterialButton continueButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.successMessage = successMessage;
        this.dock = dock;
        this.continueButton = continueButton;
    }

    public static ForgotPasswordRenewalSuccessFragmentBinding bind(View rootView) {
        int id;
        id = fr.lantabex.pulsar.login.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.successMessage;
        TextView successMessage = ViewBindings.findChildViewById(rootView, id);
        if (successMessage == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.continueButton;
        MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
        if (continueButton == null) {
            return missing(rootView, id);
        }
        return new ForgotPasswordRenewalSuccessFragmentBinding((LinearLayout) rootView, scrollView, successMessage, dock, continueButton);
    }

    private static ForgotPasswordRenewalSuccessFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ForgotPasswordRenewalSuccessFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ForgotPasswordRenewalSuccessFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(fr.lantabex.pulsar.login.R.layout.forgot_password_renewal_success_fragment, parent, false);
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
