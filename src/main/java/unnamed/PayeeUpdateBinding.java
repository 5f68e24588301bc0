package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the payee update screen (layout payee_update): the edition toaster and the submit button.
 */
public final class PayeeUpdateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ToasterLoadingProgressBar toasterEdition;

    public final MaterialButton submitButton;

    private PayeeUpdateBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.toasterEdition = (ToasterLoadingProgressBar) views[0];
        this.submitButton = (MaterialButton) views[1];
    }

    public static PayeeUpdateBinding bind(View rootView) {
        return new PayeeUpdateBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.toaster_edition,
                unnamed.R.id.submit_button));
    }

    public static PayeeUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PayeeUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.payee_update, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
