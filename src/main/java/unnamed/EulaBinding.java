package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the eula layout; every public field is non-null once bind returns.
 */
public final class EulaBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final CheckBox eulaCheckBox;
    public final CardView dock;
    public final MaterialButton acceptButton;

    private EulaBinding(LinearLayout rootView, NestedScrollView scrollView, CheckBox eulaCheckBox, CardView dock, MaterialButton acceptButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.eulaCheckBox = eulaCheckBox;
        this.dock = dock;
        this.acceptButton = acceptButton;
    }

    public static EulaBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.eulaCheckBox;
        CheckBox eulaCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (eulaCheckBox == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.acceptButton;
        MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
        if (acceptButton == null) {
            return missing(rootView, id);
        }
        return new EulaBinding((LinearLayout) rootView, scrollView, eulaCheckBox, dock, acceptButton);
    }

    private static EulaBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EulaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EulaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.eula, parent, false);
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
