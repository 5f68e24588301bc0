package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the secur_pass_context_outband_operation_fragment layout; every public field is non-null once bind returns.
 */
public final class SecurPassContextOutbandOperationFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;
    public final CardView buttonsContainer;
    public final MaterialButton validateTransactionButton;
    public final MaterialButton refuseTransactionButton;

    private SecurPassContextOutbandOperationFragmentBinding(LinearLayout rootView, RecyclerView recyclerView, CardView buttonsContainer, MaterialButton validateTransactionButton, MaterialButton refuseTransactionButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.buttonsContainer = buttonsContainer;
        this.validateTransactionButton = validateTransactionButton;
        this.refuseTransactionButton = refuseTransactionButton;
    }

    public static SecurPassContextOutbandOperationFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.buttonsContainer;
        CardView buttonsContainer = ViewBindings.findChildViewById(rootView, id);
        if (buttonsContainer == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.validateTransactionButton;
        MaterialButton validateTransactionButton = ViewBindings.findChildViewById(rootView, id);
        if (validateTransactionButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.refuseTransactionButton;
        MaterialButton refuseTransactionButton = ViewBindings.findChildViewById(rootView, id);
        if (refuseTransactionButton == null) {
            return missing(rootView, id);
        }
        return new SecurPassContextOutbandOperationFragmentBinding((LinearLayout) rootView, recyclerView, buttonsContainer, validateTransactionButton, refuseTransactionButton);
    }

    private static SecurPassContextOutbandOperationFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassContextOutbandOperationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassContextOutbandOperationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_context_outband_operation_fragment, parent, false);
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
