package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_phishing_prevention.xml; every public field is non-null once bind returns.
 */
public final class CardPhishingPreventionBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final NestedScrollView scrollView;
    public final TextView info1;
    public final TextView info2;
    public final CheckBox checkbox;
    public final MaterialCardView dock;
    public final MaterialButton button;

    private CardPhishingPreventionBinding(FrameLayout rootView, NestedScrollView scrollView, TextView info1, TextView info2, CheckBox checkbox, MaterialCardView dock, MaterialButton button) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.info1 = info1;
        this.info2 = info2;
        this.checkbox = checkbox;
        this.dock = dock;
        this.button = button;
    }

    public static CardPhishingPreventionBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.info1;
        TextView info1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (info1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.info2;
        TextView info2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (info2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.checkbox;
        CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkbox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.dock;
        MaterialCardView dock = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.button;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardPhishingPreventionBinding((FrameLayout) rootView, scrollView, info1, info2, checkbox, dock, button);
    }

    public static CardPhishingPreventionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardPhishingPreventionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_phishing_prevention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
