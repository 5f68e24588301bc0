package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/**
 * Binds layout/card_manage_carousel_item.xml; every public field is non-null once bind returns.
 */
public final class CardManageCarouselItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout cardItemLayout;
    public final ImageView cardItemImageShadow;
    public final ImageView cardItemImage;
    public final TextView cardItemBanner;
    public final TextView cardItemWarning;
    public final TextView cardItemHolder;
    public final TextView cardItemCompany;
    public final TextView cardItemPan;
    public final TextView cardItemExpirationDate;
    public final ShimmeringFrameLayout shimmeringLayout;

    private CardManageCarouselItemBinding(ConstraintLayout rootView, ConstraintLayout cardItemLayout, ImageView cardItemImageShadow, ImageView cardItemImage, TextView cardItemBanner, TextView cardItemWarning, TextView cardItemHolder, TextView cardItemCompany, TextView cardItemPan, TextView cardItemExpirationDate, ShimmeringFrameLayout shimmeringLayout) {
        this.rootView = rootView;
        this.cardItemLayout = cardItemLayout;
        this.cardItemImageShadow = cardItemImageShadow;
        this.cardItemImage = cardItemImage;
        this.cardItemBanner = cardItemBanner;
        this.cardItemWarning = cardItemWarning;
        this.cardItemHolder = cardItemHolder;
        this.cardItemCompany = cardItemCompany;
        this.cardItemPan = cardItemPan;
        this.cardItemExpirationDate = cardItemExpirationDate;
        this.shimmeringLayout = shimmeringLayout;
    }

    public static CardManageCarouselItemBinding bind(View rootView) {
        int id = 0;
        ConstraintLayout cardItemLayout = (ConstraintLayout) rootView;
        id = unnamed.R.id.cardItemImageShadow;
        ImageView cardItemImageShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (cardItemImageShadow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardItemImage;
        ImageView cardItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (cardItemImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardItemBanner;
        TextView cardItemBanner = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardItemBanner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardItemWarning;
        TextView cardItemWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardItemWarning == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardItemHolder;
        TextView cardItemHolder = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardItemHolder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardItemCompany;
        TextView cardItemCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardItemCompany == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardItemPan;
        TextView cardItemPan = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardItemPan == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardItemExpirationDate;
        TextView cardItemExpirationDate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardItemExpirationDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.shimmeringLayout;
        ShimmeringFrameLayout shimmeringLayout = (ShimmeringFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmeringLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardManageCarouselItemBinding((ConstraintLayout) rootView, cardItemLayout, cardItemImageShadow, cardItemImage, cardItemBanner, cardItemWarning, cardItemHolder, cardItemCompany, cardItemPan, cardItemExpirationDate, shimmeringLayout);
    }

    public static CardManageCarouselItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardManageCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_manage_carousel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
