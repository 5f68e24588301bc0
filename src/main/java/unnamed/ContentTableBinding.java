/*
 * Binds an already inflated layout to typed fields. bind looks up twenty-one child views by id, in
 * a fixed order, and stops at the first one that is absent. It then either builds the binding or
 * throws an exception naming the missing id. The root is kept as a ConstraintLayout and returned
 * by getRoot. Every other field is public and final, so it is fixed once bind succeeds.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import fr.lantabex.pulsar.sdk.ui.widget.DiscreetTextView;
import fr.lantabex.pulsar.ui.widget.Divider;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout file with dividers, text views and groups.
 */
public final class ContentTableBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, reached by callers only through getRoot; it is the same view
     * object that was passed to bind.
     */
    private final ConstraintLayout rootView;
    /**
     * The seven dividers are each looked up by their own id from DividerIds, and the constructor
     * receives them in this same order.
     */
    public final Divider dividerFirst;
    public final Divider dividerSecond;
    public final Divider dividerThird;
    public final Divider dividerFourth;
    public final Divider dividerFifth;
    public final Divider dividerSixth;
    public final Divider dividerSeventh;
    /**
     * Each of these text views must exist in the layout, otherwise bind throws before any binding
     * is created.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    /**
     * Group is a ConstraintLayout helper view that holds the ids of other views; it is found by id
     * exactly like the other child views.
     */
    public final Group groupPrimary;
    /**
     * Typed as DiscreetTextView, so the view found at this id must be of that class for the
     * assignment in bind to succeed.
     */
    public final DiscreetTextView discreetText;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    /**
     * Second group, looked up after the six labels; only the two footers are checked after it.
     */
    public final Group groupSecondary;
    public final TextView footerLeft;
    public final TextView footerRight;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private ContentTableBinding(@NonNull ConstraintLayout rootView, @NonNull Divider dividerFirst,
                                @NonNull Divider dividerSecond, @NonNull Divider dividerThird, @NonNull Divider dividerFourth,
                                @NonNull Divider dividerFifth, @NonNull Divider dividerSixth, @NonNull Divider dividerSeventh,
                                @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView captionView,
                                @NonNull Group groupPrimary, @NonNull DiscreetTextView discreetText, @NonNull TextView labelOne,
                                @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
                                @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull Group groupSecondary,
                                @NonNull TextView footerLeft, @NonNull TextView footerRight) {
        this.rootView = rootView;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.dividerFifth = dividerFifth;
        this.dividerSixth = dividerSixth;
        this.dividerSeventh = dividerSeventh;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.groupPrimary = groupPrimary;
        this.discreetText = discreetText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.groupSecondary = groupSecondary;
        this.footerLeft = footerLeft;
        this.footerRight = footerRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view given to bind, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ContentTableBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress; after a break it still names the view that
        // failed, and the error message uses it.
        int id;
        // Labeled block: any break jumps past the return to the throwing code after the block, so
        // a run that finds every view never reaches that code.
        missingId: {
            // Each id is stored before its lookup, so a failure here reports this id and not the
            // previous one.
            id = DividerIds.dividerFirst;
            // findChildViewById searches the children of the given view and returns null when no
            // view has the id; a single null aborts the whole bind.
            Divider dividerFirst = ViewBindings.findChildViewById(view, id);
            if (dividerFirst == null) {
                break missingId;
            }

            id = DividerIds.dividerSecond;
            Divider dividerSecond = ViewBindings.findChildViewById(view, id);
            if (dividerSecond == null) {
                break missingId;
            }

            id = DividerIds.dividerThird;
            Divider dividerThird = ViewBindings.findChildViewById(view, id);
            if (dividerThird == null) {
                break missingId;
            }

            id = DividerIds.dividerFourth;
            Divider dividerFourth = ViewBindings.findChildViewById(view, id);
            if (dividerFourth == null) {
                break missingId;
            }

            id = DividerIds.dividerFifth;
            Divider dividerFifth = ViewBindings.findChildViewById(view, id);
            if (dividerFifth == null) {
                break missingId;
            }

            id = DividerIds.dividerSixth;
            Divider dividerSixth = ViewBindings.findChildViewById(view, id);
            if (dividerSixth == null) {
                break missingId;
            }

            id = DividerIds.dividerSeventh;
            Divider dividerSeventh = ViewBindings.findChildViewById(view, id);
            if (dividerSeventh == null) {
                break missingId;
            }

            // The text views, groups and labels follow the same pattern. Lookup order decides only
            // which id is reported when several are missing: with both titleView and labelSix
            // absent, titleView is named and labelSix is never searched for.
            id = DividerIds.titleView;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            id = DividerIds.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = DividerIds.captionView;
            TextView captionView = ViewBindings.findChildViewById(view, id);
            if (captionView == null) {
                break missingId;
            }

            // The result is assigned to a Group, so a view of another class at this id fails the
            // cast here rather than returning null.
            id = DividerIds.groupPrimary;
            Group groupPrimary = ViewBindings.findChildViewById(view, id);
            if (groupPrimary == null) {
                break missingId;
            }

            id = DividerIds.discreetText;
            DiscreetTextView discreetText = ViewBindings.findChildViewById(view, id);
            if (discreetText == null) {
                break missingId;
            }

            id = DividerIds.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(view, id);
            if (labelOne == null) {
                break missingId;
            }

            id = DividerIds.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(view, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = DividerIds.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(view, id);
            if (labelThree == null) {
                break missingId;
            }

            id = DividerIds.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(view, id);
            if (labelFour == null) {
                break missingId;
            }

            id = DividerIds.labelFive;
            TextView labelFive = ViewBindings.findChildViewById(view, id);
            if (labelFive == null) {
                break missingId;
            }

            id = DividerIds.labelSix;
            TextView labelSix = ViewBindings.findChildViewById(view, id);
            if (labelSix == null) {
                break missingId;
            }

            // The last three lookups use the same rule; reaching the return below means all
            // twenty-one views were found.
            id = DividerIds.groupSecondary;
            Group groupSecondary = ViewBindings.findChildViewById(view, id);
            if (groupSecondary == null) {
                break missingId;
            }

            id = DividerIds.footerLeft;
            TextView footerLeft = ViewBindings.findChildViewById(view, id);
            if (footerLeft == null) {
                break missingId;
            }

            id = DividerIds.footerRight;
            TextView footerRight = ViewBindings.findChildViewById(view, id);
            if (footerRight == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException here, after every lookup has succeeded.
            return new ContentTableBinding((ConstraintLayout) view, dividerFirst, dividerSecond,
                    dividerThird, dividerFourth, dividerFifth, dividerSixth, dividerSeventh, titleView,
                    subtitleView, captionView, groupPrimary, discreetText, labelOne, labelTwo,
                    labelThree, labelFour, labelFive, labelSix, groupSecondary, footerLeft,
                    footerRight);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        // Throwing here means bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
