package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/thresholds_increase.xml; every public field is non-null once bind returns.
 */
public final class ThresholdsIncreaseBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final fr.lantabex.pulsar.cards.databinding.ThresholdsModificationSelectionFragmentBinding thresholdsModificationSelection;

    private ThresholdsIncreaseBinding(android.widget.LinearLayout rootView, com.google.android.material.appbar.MaterialToolbar toolbar, fr.lantabex.pulsar.cards.databinding.ThresholdsModificationSelectionFragmentBinding thresholdsModificationSelection) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.thresholdsModificationSelection = thresholdsModificationSelection;
    }

    public static ThresholdsIncreaseBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thresholdsModificationSelection;
        View thresholdsModificationSelectionView = ViewBindings.findChildViewById(rootView, id);
        if (thresholdsModificationSelectionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        fr.lantabex.pulsar.cards.databinding.ThresholdsModificationSelectionFragmentBinding thresholdsModificationSelection = fr.lantabex.pulsar.cards.databinding.ThresholdsModificationSelectionFragmentBinding.bind(thresholdsModificationSelectionView);
        return new ThresholdsIncreaseBinding((android.widget.LinearLayout) rootView, toolbar, thresholdsModificationSelection);
    }

    public static ThresholdsIncreaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThresholdsIncreaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.thresholds_increase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
