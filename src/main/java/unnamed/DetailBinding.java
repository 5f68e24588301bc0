/*
 * Gives typed access to the views of the detail layout. inflate() creates the layout under an
 * optional parent and passes it to bind(), which looks up nine required children by ID in a fixed
 * order and throws on the first one missing. Once built, every public field is non-null and the
 * root is the inflated view itself.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {

    /**
     * The view given to bind(), cast to ConstraintLayout; it is not looked up as a child.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private so instances come only from bind(), which has already found each argument.
     */
    private DetailBinding(@NonNull ConstraintLayout root,
                          @NonNull AppBarLayout appBar,
                          @NonNull MaterialCardView card,
                          @NonNull ImageView image,
                          @NonNull TextView titleText,
                          @NonNull TextView descriptionText,
                          @NonNull MaterialButton primaryButton,
                          @NonNull MaterialButton secondaryButton,
                          @NonNull ScrollView scrollView,
                          @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.card = card;
        this.image = image;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no container layout params.
     */
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater layoutInflater,
                                        @Nullable ViewGroup viewGroup,
                                        boolean z) {
        // attachToRoot is false so the parent only supplies layout params; attaching is done by
        // hand when z is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(DetailLayouts.detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DetailBinding bind(@NonNull View view) {
        // IDs for this layout come from DividerIds; i tracks the ID being looked up so the
        // exception can name the first one missing.
        int i = DividerIds.appBar;
        // ViewBindings.findChildViewById searches the children of view and returns null when none
        // matches, which ends the chain.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBar != null) {
            i = DividerIds.card;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, i);
            if (card != null) {
                i = DividerIds.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, i);
                if (image != null) {
                    i = DividerIds.titleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (titleText != null) {
                        i = DividerIds.descriptionText;
                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (descriptionText != null) {
                            // The buttons are looked up primary first, so a missing primary is
                            // reported even if the secondary is also absent.
                            i = DividerIds.primaryButton;
                            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                            if (primaryButton != null) {
                                i = DividerIds.secondaryButton;
                                MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                if (secondaryButton != null) {
                                    // The scroll view and toolbar come last, so their absence is
                                    // reported only when every earlier view exists.
                                    i = DividerIds.scrollView;
                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                                    if (scrollView != null) {
                                        i = DividerIds.toolbar;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
                                        if (toolbar != null) {
                                            // Reached only when all nine lookups succeed; a root
                                            // that is not a ConstraintLayout throws
                                            // ClassCastException here.
                                            return new DetailBinding((ConstraintLayout) view, appBar, card, image, titleText, descriptionText, primaryButton, secondaryButton, scrollView, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. if image is missing, i is DividerIds.image and the message names that resource; no
        // later lookup is attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

}
