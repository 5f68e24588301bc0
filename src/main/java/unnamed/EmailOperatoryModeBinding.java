package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the email_operatory_mode layout; every public field is non-null once bind returns.
 */
public final class EmailOperatoryModeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final CardView dock;
    public final MaterialButton validateButton;

    private EmailOperatoryModeBinding(LinearLayout rootView, NestedScrollView scrollView, CardView dock, MaterialButton validateButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.dock = dock;
        this.validateButton = validateButton;
    }

    public static EmailOperatoryModeBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.validateButton;
        MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
        if (validateButton == null) {
            return missing(rootView, id);
        }
        return new EmailOperatoryModeBinding((LinearLayout) rootView, scrollView, dock, validateButton);
    }

    private static EmailOperatoryModeBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EmailOperatoryModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmailOperatoryModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.email_operatory_mode, parent, false);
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
