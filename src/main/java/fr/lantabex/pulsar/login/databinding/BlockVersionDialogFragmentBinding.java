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

import fr.lantabex.pulsar.login.R;

/**
 * Binds the blocked-OS dialog layout; every public field is non-null once bind returns.
 */
public final class BlockVersionDialogFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonPrimary;

    public final MaterialButton buttonSecondary;

    public final CardView dock;

    public final TextView messageConsult;

    public final TextView messageValidate;

    public final NestedScrollView scrollView;

    private BlockVersionDialogFragmentBinding(LinearLayout rootView, MaterialButton buttonPrimary,
            MaterialButton buttonSecondary, CardView dock, TextView messageConsult,
            TextView messageValidate, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.dock = dock;
        this.messageConsult = messageConsult;
        this.messageValidate = messageValidate;
        this.scrollView = scrollView;
    }

    public static BlockVersionDialogFragmentBinding bind(View rootView) {
        int id = R.id.buttonPrimary;
        MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
        if (buttonPrimary != null) {
            id = R.id.buttonSecondary;
            MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondary != null) {
                id = R.id.dock;
                CardView dock = ViewBindings.findChildViewById(rootView, id);
                if (dock != null) {
                    id = R.id.messageConsult;
                    TextView messageConsult = ViewBindings.findChildViewById(rootView, id);
                    if (messageConsult != null) {
                        id = R.id.messageValidate;
                        TextView messageValidate = ViewBindings.findChildViewById(rootView, id);
                        if (messageValidate != null) {
                            id = R.id.scrollView;
                            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                            if (scrollView != null) {
                                return new BlockVersionDialogFragmentBinding((LinearLayout) rootView,
                                        buttonPrimary, buttonSecondary, dock, messageConsult,
                                        messageValidate, scrollView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BlockVersionDialogFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlockVersionDialogFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout._block_version_dialog_fragment, parent, false);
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
