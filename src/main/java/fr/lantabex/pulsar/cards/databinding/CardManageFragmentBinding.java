package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_manage_fragment.xml; every public field is non-null once bind returns.
 */
public final class CardManageFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AppBarLayout appbarCard;
    public final MaterialToolbar toolbar;
    public final CardManageHolderBinding cardManageHolder;
    public final ConstraintLayout cardGlobalLayout;
    public final NestedScrollView cardPageContent;
    public final ShimmeringFrameLayout shimmeringLayoutMenu;
    public final FrameLayout cardDetailsLayout;
    public final ViewPager2 cardsViewPager;
    public final ImageButton previousCardButton;
    public final ImageButton nextCardButton;
    public final FrameLayout cardActionButtonContainer;
    public final MaterialButton cardActionButton;
    public final ContentLoadingProgressBar loader;
    public final ContentLoadingProgressBar actionProgress;

    private CardManageFragmentBinding(FrameLayout rootView, AppBarLayout appbarCard, MaterialToolbar toolbar, CardManageHolderBinding cardManageHolder, ConstraintLayout cardGlobalLayout, NestedScrollView cardPageContent, ShimmeringFrameLayout shimmeringLayoutMenu, FrameLayout cardDetailsLayout, ViewPager2 cardsViewPager, ImageButton previousCardButton, ImageButton nextCardButton, FrameLayout cardActionButtonContainer, MaterialButton cardActionButton, ContentLoadingProgressBar loader, ContentLoadingProgressBar actionProgress) {
        this.rootView = rootView;
        this.appbarCard = appbarCard;
        this.toolbar = toolbar;
        this.cardManageHolder = cardManageHolder;
        this.cardGlobalLayout = cardGlobalLayout;
        this.cardPageContent = cardPageContent;
        this.shimmeringLayoutMenu = shimmeringLayoutMenu;
        this.cardDetailsLayout = cardDetailsLayout;
        this.cardsViewPager = cardsViewPager;
        this.previousCardButton = previousCardButton;
        this.nextCardButton = nextCardButton;
        this.cardActionButtonContainer = cardActionButtonContainer;
        this.cardActionButton = cardActionButton;
        this.loader = loader;
        this.actionProgress = actionProgress;
    }

    public static CardManageFragmentBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.appbarCard;
        AppBarLayout appbarCard = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appbarCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardManageHolder;
        View cardManageHolderView = ViewBindings.findChildViewById(rootView, id);
        if (cardManageHolderView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        CardManageHolderBinding cardManageHolder = CardManageHolderBinding.bind(cardManageHolderView);
        id = unnamed.R.id.cardGlobalLayout;
        ConstraintLayout cardGlobalLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (cardGlobalLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardPageContent;
        NestedScrollView cardPageContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (cardPageContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.shimmeringLayoutMenu;
        ShimmeringFrameLayout shimmeringLayoutMenu = (ShimmeringFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmeringLayoutMenu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardDetailsLayout;
        FrameLayout cardDetailsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (cardDetailsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardsViewPager;
        ViewPager2 cardsViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (cardsViewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.previousCardButton;
        ImageButton previousCardButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (previousCardButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.nextCardButton;
        ImageButton nextCardButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (nextCardButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardActionButtonContainer;
        FrameLayout cardActionButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (cardActionButtonContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardActionButton;
        MaterialButton cardActionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (cardActionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.actionProgress;
        ContentLoadingProgressBar actionProgress = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (actionProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardManageFragmentBinding((FrameLayout) rootView, appbarCard, toolbar, cardManageHolder, cardGlobalLayout, cardPageContent, shimmeringLayoutMenu, cardDetailsLayout, cardsViewPager, previousCardButton, nextCardButton, cardActionButtonContainer, cardActionButton, loader, actionProgress);
    }

    public static CardManageFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardManageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_manage_fragment, parent, false);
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
