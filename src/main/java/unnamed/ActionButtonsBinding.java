/*
 * Holds typed references to the views of an action-buttons screen under a ConstraintLayout root:
 * an app bar, a toolbar, a card, an image and three buttons. Both inflate overloads create the
 * layout and pass its root to bind. bind looks up each required child by ID and builds the binding
 * only when all seven are found; otherwise it throws. The fields are final and set once in the
 * private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionButtonsBinding implements ViewBinding {
    /**
     * Root passed to bind and returned by getRoot; bind casts it, so a root that is not a
     * ConstraintLayout fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;

    public final MaterialCardView card;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final MaterialButton thirdButton;

    public final ImageView image;

    public final MaterialToolbar toolbar;

    private ActionButtonsBinding(ConstraintLayout rootView, AppBarLayout appBar,
            MaterialCardView card, ImageView image, MaterialButton firstButton,
            MaterialButton secondButton, MaterialButton thirdButton, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.card = card;
        this.image = image;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.toolbar = toolbar;
    }

    /**
     * Lookups run in a fixed order: appBar, card, image, firstButton, secondButton, thirdButton,
     * toolbar. id is reassigned before each lookup, so when one returns null the nesting falls
     * through with id still holding the ID that failed.
     */
    public static ActionButtonsBinding bind(View rootView) {
        int id = ActionButtonsIds.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if(appBar != null) {
            id = ActionButtonsIds.card;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if(card != null) {
                id = ActionButtonsIds.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if(image != null) {
                    id = ActionButtonsIds.firstButton;
                    MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if(firstButton != null) {
                        id = ActionButtonsIds.secondButton;
                        MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if(secondButton != null) {
                            id = ActionButtonsIds.thirdButton;
                            MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                            if(thirdButton != null) {
                                id = ActionButtonsIds.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                if(toolbar != null) {
                                    return new ActionButtonsBinding((ConstraintLayout) rootView, appBar, card, image, firstButton, secondButton, thirdButton, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if appBar and card are found but image is not, id equals ActionButtonsIds.image
        // here, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a parent.
     */
    public static ActionButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so the root gets its layout params, but with false so the returned view
        // is this layout's root rather than parent; attaching is then done by hand below, and bind
        // always receives the layout root.
        View root = inflater.inflate(ActionButtonsLayouts.actionButtons, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
