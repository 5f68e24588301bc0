/*
 * Binds a detail screen rooted in a ConstraintLayout. bind looks up eight child views by id in a
 * fixed order and keeps them as typed public fields, and getRoot returns the root. There is no
 * inflate here, so callers pass in an already inflated view. The first id that is missing stops
 * the lookups, and bind throws a NullPointerException that names it.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DetailScreenBinding3 implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final AppBarLayout appBar;

    public final MaterialCardView card;

    public final ScrollView scrollView;

    public final MaterialToolbar toolbar;

    public final MaterialButton actionButton;

    public final TextInputEditText textInput;

    public final TextInputLayout textInputLayout;

    public final TextView statusText;

    /**
     * Private, so instances only come from bind, and only after every child was found.
     */
    private DetailScreenBinding3(ConstraintLayout rootLayout, AppBarLayout appBar,
            MaterialCardView card, ScrollView scrollView, MaterialToolbar toolbar,
            MaterialButton actionButton, TextInputEditText textInput,
            TextInputLayout textInputLayout, TextView statusText) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.card = card;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.textInput = textInput;
        this.textInputLayout = textInputLayout;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup is generic over the field type, so a view of another class at one of these ids
     * throws ClassCastException when it is assigned, not NullPointerException.
     */
    public static DetailScreenBinding3 bind(View rootView) {
        // Declared outside the labeled block so the error path after the block can read the last
        // id tried.
        int id;
        // Any null lookup breaks out of this block. For example, if card is absent, id stays
        // DetailIds.card, the scrollView through statusText lookups are skipped, and the thrown
        // message names the card's resource name.
        missingId: {
            id = DetailIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = DetailIds.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = DetailIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = DetailIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = DetailIds.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = DetailIds.textInput;
            TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) {
                break missingId;
            }

            id = DetailIds.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = DetailIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only when all eight children are non-null. The root is cast, not looked up,
            // so it must be a ConstraintLayout.
            return new DetailScreenBinding3((ConstraintLayout) rootView, appBar, card, scrollView,
                    toolbar, actionButton, textInput, textInputLayout, statusText);
        }
        // getResourceName turns the missing int id into its readable package:type/entry name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
