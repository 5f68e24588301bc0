package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/fraud_modal.xml; every public field is non-null once bind returns.
 */
public final class FraudModalBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView descriptionEnd;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    private FraudModalBinding(LinearLayout rootView, TextView descriptionEnd, MaterialButton confirmButton, MaterialButton cancelButton) {
        this.rootView = rootView;
        this.descriptionEnd = descriptionEnd;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public static FraudModalBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.descriptionEnd;
        TextView descriptionEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (descriptionEnd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.confirmButton;
        MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cancelButton;
        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FraudModalBinding((LinearLayout) rootView, descriptionEnd, confirmButton, cancelButton);
    }

    public static FraudModalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FraudModalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.fraud_modal, parent, false);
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
