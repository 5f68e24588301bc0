package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the bank_selection_fragment layout; every public field is non-null once bind returns.
 */
public final class LoginBankSelectionFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final CardView dock;

    public final MaterialButton continueButton;

    public final ContentLoadingProgressBar loader;

    private LoginBankSelectionFragmentBinding(LinearLayout rootView, RecyclerView recyclerView, CardView dock, MaterialButton continueButton, ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.dock = dock;
        this.continueButton = continueButton;
        this.loader = loader;
    }

    public static LoginBankSelectionFragmentBinding bind(View rootView) {
        int id;
        id = fr.lantabex.pulsar.login.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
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
        id = fr.lantabex.pulsar.login.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        return new LoginBankSelectionFragmentBinding((LinearLayout) rootView, recyclerView, dock, continueButton, loader);
    }

    private static LoginBankSelectionFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoginBankSelectionFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBankSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(fr.lantabex.pulsar.login.R.layout.bank_selection_fragment, parent, false);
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
