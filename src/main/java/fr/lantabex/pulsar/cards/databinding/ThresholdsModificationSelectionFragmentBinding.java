package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/thresholds_modification_selection_fragment.xml; every public field is non-null once bind returns.
 */
public final class ThresholdsModificationSelectionFragmentBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public final android.widget.TextView headerText;
    public final android.widget.TextView descriptionText;
    public final android.widget.LinearLayout securPassInfoBox;
    public final android.widget.TextView increaseAvailableInfo;
    public final android.widget.TextView availabilityText;
    public final android.widget.TextView remainingText;
    public final android.widget.LinearLayout thresholdsIncreaseContainer;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView modificationTime;
    public final androidx.cardview.widget.CardView thresholdsIncreaseContainerAction;
    public final com.google.android.material.button.MaterialButton increaseButton;
    public final com.google.android.material.button.MaterialButton action;
    public final fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar thresholdsIncreaseLoader;

    private ThresholdsModificationSelectionFragmentBinding(android.widget.FrameLayout rootView, android.widget.TextView headerText, android.widget.TextView descriptionText, android.widget.LinearLayout securPassInfoBox, android.widget.TextView increaseAvailableInfo, android.widget.TextView availabilityText, android.widget.TextView remainingText, android.widget.LinearLayout thresholdsIncreaseContainer, androidx.core.widget.NestedScrollView scrollView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView modificationTime, androidx.cardview.widget.CardView thresholdsIncreaseContainerAction, com.google.android.material.button.MaterialButton increaseButton, com.google.android.material.button.MaterialButton action, fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar thresholdsIncreaseLoader) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.descriptionText = descriptionText;
        this.securPassInfoBox = securPassInfoBox;
        this.increaseAvailableInfo = increaseAvailableInfo;
        this.availabilityText = availabilityText;
        this.remainingText = remainingText;
        this.thresholdsIncreaseContainer = thresholdsIncreaseContainer;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.modificationTime = modificationTime;
        this.thresholdsIncreaseContainerAction = thresholdsIncreaseContainerAction;
        this.increaseButton = increaseButton;
        this.action = action;
        this.thresholdsIncreaseLoader = thresholdsIncreaseLoader;
    }

    public static ThresholdsModificationSelectionFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.headerText;
        android.widget.TextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.descriptionText;
        android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.securPassInfoBox;
        android.widget.LinearLayout securPassInfoBox = ViewBindings.findChildViewById(rootView, id);
        if (securPassInfoBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.increaseAvailableInfo;
        android.widget.TextView increaseAvailableInfo = ViewBindings.findChildViewById(rootView, id);
        if (increaseAvailableInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.availabilityText;
        android.widget.TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
        if (availabilityText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.remainingText;
        android.widget.TextView remainingText = ViewBindings.findChildViewById(rootView, id);
        if (remainingText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thresholdsIncreaseContainer;
        android.widget.LinearLayout thresholdsIncreaseContainer = ViewBindings.findChildViewById(rootView, id);
        if (thresholdsIncreaseContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.scrollView;
        androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.recyclerView;
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.modificationTime;
        android.widget.TextView modificationTime = ViewBindings.findChildViewById(rootView, id);
        if (modificationTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thresholdsIncreaseContainerAction;
        androidx.cardview.widget.CardView thresholdsIncreaseContainerAction = ViewBindings.findChildViewById(rootView, id);
        if (thresholdsIncreaseContainerAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.increaseButton;
        com.google.android.material.button.MaterialButton increaseButton = ViewBindings.findChildViewById(rootView, id);
        if (increaseButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.action;
        com.google.android.material.button.MaterialButton action = ViewBindings.findChildViewById(rootView, id);
        if (action == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thresholdsIncreaseLoader;
        fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar thresholdsIncreaseLoader = ViewBindings.findChildViewById(rootView, id);
        if (thresholdsIncreaseLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ThresholdsModificationSelectionFragmentBinding((android.widget.FrameLayout) rootView, headerText, descriptionText, securPassInfoBox, increaseAvailableInfo, availabilityText, remainingText, thresholdsIncreaseContainer, scrollView, recyclerView, modificationTime, thresholdsIncreaseContainerAction, increaseButton, action, thresholdsIncreaseLoader);
    }

    public static ThresholdsModificationSelectionFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThresholdsModificationSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.thresholds_modification_selection_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
}
