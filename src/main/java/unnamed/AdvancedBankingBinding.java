package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.SafeSwitch;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the advanced banking settings screen: the switch that turns it on, in its content, the loader and the toaster.
 */
public final class AdvancedBankingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final SafeSwitch activationSwitch;

    @NonNull
    public final ContentLoadingProgressBar loader;

    @NonNull
    public final ToasterLoadingProgressBar toaster;

    private AdvancedBankingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content, @NonNull SafeSwitch activationSwitch, @NonNull ContentLoadingProgressBar loader, @NonNull ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.content = content;
        this.activationSwitch = activationSwitch;
        this.loader = loader;
        this.toaster = toaster;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvancedBankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvancedBankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.advanced_banking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvancedBankingBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.activationSwitch;
            SafeSwitch activationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (activationSwitch != null) {
                id = R.id.loader;
                ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                if (loader != null) {
                    id = R.id.toaster;
                    ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
                    if (toaster != null) {
                        return new AdvancedBankingBinding((FrameLayout) rootView, content, activationSwitch, loader, toaster);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
