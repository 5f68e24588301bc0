/*
 * Binds a card-list layout by finding its four required child views and holding them as public
 * fields alongside the root. The constructor is private, so bind is the only way to get an
 * instance. It either returns a binding with every view set or throws when any view is missing, so
 * the fields are never null after construction.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialCardView cardView;

    public final RecyclerView recyclerView;

    public final MaterialButton actionButton;

    public final TextView titleView;

    private CardListBinding(
            ConstraintLayout rootView,
            MaterialCardView cardView,
            RecyclerView recyclerView,
            MaterialButton actionButton,
            TextView titleView
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Views are looked up in the order card, recycler, button, title. If the recycler is absent,
     * for example, id still holds ViewIds.cardListRecycler when the block is left, and the title
     * is never searched.
     */
    public static CardListBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = ViewIds.cardListCard;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ViewIds.cardListRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.cardListButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.cardListTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root passed in must itself be a ConstraintLayout; any other view type throws
            // ClassCastException here.
            return new CardListBinding((ConstraintLayout) rootView, cardView, recyclerView,
                    actionButton, titleView);
        }
        // The missing id is turned into its resource name, so the exception message names the view
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
