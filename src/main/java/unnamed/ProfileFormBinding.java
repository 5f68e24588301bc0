/*
 * Binds a profile form screen rooted in a ConstraintLayout. inflate builds the layout and hands
 * its root to bind, which finds fourteen child views by id, in field order, and keeps them as
 * typed public fields. bind throws a NullPointerException naming the first id it can't find, and
 * the root itself is only cast.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

public final class ProfileFormBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final AppBarLayout appBar;

    public final ChipGroup chipGroup;

    public final TextInputEditText textInput;

    public final TextInputLayout textInputLayout;

    /**
     * A nested ConstraintLayout found by id, separate from the root returned by getRoot.
     */
    public final ConstraintLayout contentLayout;

    public final MaterialCardView card;

    public final ContentLoadingProgressBar progressBar;

    public final ScrollView scrollView;

    public final MaterialButton primaryButton;

    public final TextView titleText;

    /**
     * A ConstraintLayout Group, a helper view that sets the visibility of the views it references
     * together.
     */
    public final Group group;

    public final ToasterLoadingProgressBar toasterProgress;

    public final MaterialToolbar toolbar;

    public final MaterialButton secondaryButton;

    /**
     * Private, so every instance comes from bind with all fourteen children non-null.
     */
    private ProfileFormBinding(ConstraintLayout rootLayout, AppBarLayout appBar, ChipGroup chipGroup,
            TextInputEditText textInput, TextInputLayout textInputLayout,
            ConstraintLayout contentLayout, MaterialCardView card,
            ContentLoadingProgressBar progressBar, ScrollView scrollView,
            MaterialButton primaryButton, TextView titleText, Group group,
            ToasterLoadingProgressBar toasterProgress, MaterialToolbar toolbar,
            MaterialButton secondaryButton) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.chipGroup = chipGroup;
        this.textInput = textInput;
        this.textInputLayout = textInputLayout;
        this.contentLayout = contentLayout;
        this.card = card;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.group = group;
        this.toasterProgress = toasterProgress;
        this.toolbar = toolbar;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with attachToRoot false and adds the root to parent by hand only when
     * attachToParent is true, so a true flag needs a non-null parent.
     */
    public static ProfileFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ScreenLayouts.profileForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileFormBinding inflate(LayoutInflater inflater) {
        // No parent is given, so LayoutInflater drops the root's layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Each lookup is generic, so a view of the wrong class at one of these ids throws
     * ClassCastException at its assignment, not the missing-view exception.
     */
    public static ProfileFormBinding bind(View rootView) {
        int id;
        // Labeled block: any null lookup breaks out with id left at the failing view. For example,
        // a missing titleText means group, toasterProgress, toolbar and secondaryButton are never
        // looked up, and the error names titleText's id.
        missingId: {
            id = CardIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = CardIds.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = CardIds.textInput;
            TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) {
                break missingId;
            }

            id = CardIds.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            // Looked up like any child: a ConstraintLayout inside the root, not the root itself.
            id = CardIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = CardIds.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = CardIds.progressBar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = CardIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = CardIds.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = CardIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = CardIds.group;
            // Group is a View subclass, so the same child lookup finds it like any other view.
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = CardIds.toasterProgress;
            // Typed as the custom progress bar. A different widget class at this id fails the cast
            // on assignment.
            ToasterLoadingProgressBar toasterProgress = ViewBindings.findChildViewById(rootView, id);
            if (toasterProgress == null) {
                break missingId;
            }

            id = CardIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = CardIds.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The root must be a
            // ConstraintLayout or the cast throws.
            return new ProfileFormBinding((ConstraintLayout) rootView, appBar, chipGroup,
                    textInput, textInputLayout, contentLayout, card, progressBar, scrollView,
                    primaryButton, titleText, group, toasterProgress, toolbar, secondaryButton);
        }
        // Resolves the failing int id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
