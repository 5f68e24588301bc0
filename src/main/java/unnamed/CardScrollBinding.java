/*
 * Binds a detail screen's views under a ConstraintLayout root: a card, a scroll view, an action
 * button, an image, title and subtitle texts, and a toolbar, all required. inflate builds the
 * layout from DetailLayouts.cardScroll, and bind resolves each view in turn by its DetailIds ID.
 * The binding is built only when every lookup succeeds; the first miss ends the search with a
 * NullPointerException naming that ID.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class CardScrollBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    public final MaterialCardView cardView;

    public final ImageView imageView;

    public final ScrollView scrollView;

    public final TextView subtitleText;

    public final TextView titleText;

    public final MaterialToolbar toolbar;

    /**
     * Parameter order differs from field declaration order; bind passes its arguments in this
     * constructor's order.
     */
    private CardScrollBinding(ConstraintLayout rootView, MaterialCardView cardView, ScrollView scrollView, MaterialButton actionButton, ImageView imageView, TextView titleText, TextView subtitleText, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    /**
     * Lookup order: cardView, scrollView, actionButton, imageView, titleText, subtitleText,
     * toolbar. Each found view is kept in a local and passed to the constructor only at the
     * innermost level.
     */
    public static CardScrollBinding bind(View rootView) {
        int id = DetailIds.cardView;
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if(cardView != null) {
            id = DetailIds.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if(scrollView != null) {
                id = DetailIds.actionButton;
                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if(actionButton != null) {
                    id = DetailIds.imageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if(imageView != null) {
                        id = DetailIds.titleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if(titleText != null) {
                            id = DetailIds.subtitleText;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if(subtitleText != null) {
                                id = DetailIds.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                if(toolbar != null) {
                                    return new CardScrollBinding((ConstraintLayout) rootView, cardView, scrollView, actionButton, imageView, titleText, subtitleText, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; id holds the last ID tried, e.g.
        // DetailIds.scrollView if the card was found but the scroll view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardScrollBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static CardScrollBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; attaching happens separately, so bind always
        // receives this layout's root.
        View root = inflater.inflate(DetailLayouts.cardScroll, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root cast in bind, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
