package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.cards.databinding.CardManageCarouselItemBinding;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_samsung_verification_fragment.xml; every public field is non-null once bind returns.
 */
public final class CardSamsungVerificationFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final NestedScrollView scrollView;
    public final TextView samsungEnrollmentTitle;
    public final TextView samsungEnrollmentDescription;
    public final CardManageCarouselItemBinding samsungEnrollmentCardItem;
    public final MaterialCardView dock;
    public final MaterialButton actionButton;
    public final ContentLoadingProgressBar samsungLoader;

    private CardSamsungVerificationFragmentBinding(FrameLayout rootView, NestedScrollView scrollView, TextView samsungEnrollmentTitle, TextView samsungEnrollmentDescription, CardManageCarouselItemBinding samsungEnrollmentCardItem, MaterialCardView dock, MaterialButton actionButton, ContentLoadingProgressBar samsungLoader) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.samsungEnrollmentTitle = samsungEnrollmentTitle;
        this.samsungEnrollmentDescription = samsungEnrollmentDescription;
        this.samsungEnrollmentCardItem = samsungEnrollmentCardItem;
        this.dock = dock;
        this.actionButton = actionButton;
        this.samsungLoader = samsungLoader;
    }

    public static CardSamsungVerificationFragmentBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.samsungEnrollmentTitle;
        TextView samsungEnrollmentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (samsungEnrollmentTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.samsungEnrollmentDescription;
        TextView samsungEnrollmentDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (samsungEnrollmentDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.samsungEnrollmentCardItem;
        View samsungEnrollmentCardItemView = ViewBindings.findChildViewById(rootView, id);
        if (samsungEnrollmentCardItemView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        CardManageCarouselItemBinding samsungEnrollmentCardItem = CardManageCarouselItemBinding.bind(samsungEnrollmentCardItemView);
        id = unnamed.R.id.dock;
        MaterialCardView dock = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.actionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.samsungLoader;
        ContentLoadingProgressBar samsungLoader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (samsungLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardSamsungVerificationFragmentBinding((FrameLayout) rootView, scrollView, samsungEnrollmentTitle, samsungEnrollmentDescription, samsungEnrollmentCardItem, dock, actionButton, samsungLoader);
    }

    public static CardSamsungVerificationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardSamsungVerificationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_samsung_verification_fragment, parent, false);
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
