package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.SafeSwitch;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the quick_balance_settings_fragment layout; every public field is non-null once bind returns.
 */
public final class QuickBalanceSettingsFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final LinearLayout content;

    public final SafeSwitch activationSwitch;

    public final SafeSwitch displaySwitch;

    public final TextView messageActivation;

    public final TextView messageSelection;

    public final RecyclerView recyclerView;

    public final CardView dock;

    public final MaterialButton saveButton;

    public final ContentLoadingProgressBar loader;

    public final ToasterLoadingProgressBar toaster;

    private QuickBalanceSettingsFragmentBinding(LinearLayout rootView, MaterialToolbar toolbar, LinearLayout content, SafeSwitch activationSwitch, SafeSwitch displaySwitch, TextView messageActivation, TextView messageSelection, RecyclerView recyclerView, CardView dock, MaterialButton saveButton, ContentLoadingProgressBar loader, ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.content = content;
        this.activationSwitch = activationSwitch;
        this.displaySwitch = displaySwitch;
        this.messageActivation = messageActivation;
        this.messageSelection = messageSelection;
        this.recyclerView = recyclerView;
        this.dock = dock;
        this.saveButton = saveButton;
        this.loader = loader;
        this.toaster = toaster;
    }

    public static QuickBalanceSettingsFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.activationSwitch;
        SafeSwitch activationSwitch = ViewBindings.findChildViewById(rootView, id);
        if (activationSwitch == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.displaySwitch;
        SafeSwitch displaySwitch = ViewBindings.findChildViewById(rootView, id);
        if (displaySwitch == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.messageActivation;
        TextView messageActivation = ViewBindings.findChildViewById(rootView, id);
        if (messageActivation == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.messageSelection;
        TextView messageSelection = ViewBindings.findChildViewById(rootView, id);
        if (messageSelection == null) {
            return missing(rootView, id);
        }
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
        id = unnamed.R.id.saveButton;
        MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.toaster;
        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
        if (toaster == null) {
            return missing(rootView, id);
        }
        return new QuickBalanceSettingsFragmentBinding((LinearLayout) rootView, toolbar, content, activationSwitch, displaySwitch, messageActivation, messageSelection, recyclerView, dock, saveButton, loader, toaster);
    }

    private static QuickBalanceSettingsFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static QuickBalanceSettingsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuickBalanceSettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.quick_balance_settings_fragment, parent, false);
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
