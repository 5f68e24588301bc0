/*
 * Gives typed access to the views of the transfer screen: two currency buttons with amount fields,
 * progress bars and labels for source and target, fee, balance, error and hint texts, a confirm
 * button and the surrounding layout. inflate() creates the layout and passes it to bind(), which
 * looks up twenty-three children by ID in a fixed order and throws naming the first one missing.
 * After a successful bind every public field refers to a view, and contentLayout and the root are
 * the same object.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import fr.lantabex.pulsar.transfer.ui.widget.CurrencyButton;
import fr.lantabex.pulsar.transfer.ui.widget.TransferInfoBox;
import fr.lantabex.pulsar.transfer.ui.widget.edittext.AmountTransferEditTextLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

public final class TransferScreenBinding implements ViewBinding {

    /**
     * The view passed to bind(), cast to ConstraintLayout; getRoot() returns it.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * sourceButton and targetButton share the CurrencyButton type and are told apart only by their
     * IDs.
     */
    @NonNull
    public final CurrencyButton sourceButton;

    /**
     * A custom TransferInfoBox view, found right after the source button.
     */
    @NonNull
    public final TransferInfoBox infoBox;

    @NonNull
    public final CurrencyButton targetButton;

    /**
     * Held as a plain View, so no cast is applied when it is found.
     */
    @NonNull
    public final View divider;

    /**
     * This ContentLoadingProgressBar comes from the app's own widget package, not the AndroidX
     * class of that name.
     */
    @NonNull
    public final ContentLoadingProgressBar progress;

    /**
     * Not looked up by ID: bind() passes the root view here too, so this field and getRoot()
     * return the same layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The source and target amount fields use the same custom layout type, each paired with its
     * own progress bar and label.
     */
    @NonNull
    public final AmountTransferEditTextLayout sourceAmountLayout;

    /**
     * A standard ProgressBar, separate from the screen-level progress field.
     */
    @NonNull
    public final ProgressBar sourceProgress;

    @NonNull
    public final TextView sourceLabel;

    @NonNull
    public final AmountTransferEditTextLayout targetAmountLayout;

    @NonNull
    public final ProgressBar targetProgress;

    @NonNull
    public final TextView targetLabel;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView errorText;

    /**
     * The only MaterialButton in this binding; the two currency buttons use their own type.
     */
    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Last in the lookup order, so its absence is reported only when every other child exists.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Private; bind() is the only caller, and it passes the root for both root and contentLayout.
     */
    private TransferScreenBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull CurrencyButton sourceButton,
            @NonNull TransferInfoBox infoBox,
            @NonNull CurrencyButton targetButton,
            @NonNull View divider,
            @NonNull ContentLoadingProgressBar progress,
            @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull AmountTransferEditTextLayout sourceAmountLayout,
            @NonNull ProgressBar sourceProgress,
            @NonNull TextView sourceLabel,
            @NonNull AmountTransferEditTextLayout targetAmountLayout,
            @NonNull ProgressBar targetProgress,
            @NonNull TextView targetLabel,
            @NonNull TextView feeText,
            @NonNull TextView balanceText,
            @NonNull ScrollView scrollView,
            @NonNull TextView errorText,
            @NonNull MaterialButton confirmButton,
            @NonNull TextView hintText,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ImageView iconImage) {
        this.root = root;
        this.appBar = appBar;
        this.sourceButton = sourceButton;
        this.infoBox = infoBox;
        this.targetButton = targetButton;
        this.divider = divider;
        this.progress = progress;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sourceAmountLayout = sourceAmountLayout;
        this.sourceProgress = sourceProgress;
        this.sourceLabel = sourceLabel;
        this.targetAmountLayout = targetAmountLayout;
        this.targetProgress = targetProgress;
        this.targetLabel = targetLabel;
        this.feeText = feeText;
        this.balanceText = balanceText;
        this.scrollView = scrollView;
        this.errorText = errorText;
        this.confirmButton = confirmButton;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates without a parent, so the root has no container layout params and is not attached.
     */
    @NonNull
    public static TransferScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TransferScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, if any, only supplies layout params because attachToRoot is false; with z
        // true the view is added by hand, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(HomeLayouts.transfer_screen, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Inflation and attaching finish before bind(), so a missing child throws after the view
        // may already be in viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static TransferScreenBinding bind(@NonNull View view) {
        // IDs come from HomeIds; i always holds the ID being looked up so the final exception can
        // name it.
        int i = HomeIds.appBar;
        // findChildViewById searches the children of view and returns null when no match exists,
        // which ends the chain.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBar != null) {
            // The currency buttons and info box are found in the order source button, info box,
            // target button.
            i = HomeIds.sourceButton;
            CurrencyButton sourceButton = (CurrencyButton) ViewBindings.findChildViewById(view, i);
            if (sourceButton != null) {
                i = HomeIds.infoBox;
                TransferInfoBox infoBox = (TransferInfoBox) ViewBindings.findChildViewById(view, i);
                if (infoBox != null) {
                    i = HomeIds.targetButton;
                    CurrencyButton targetButton = (CurrencyButton) ViewBindings.findChildViewById(view, i);
                    if (targetButton != null) {
                        i = HomeIds.divider;
                        // No cast, matching the View-typed field.
                        View divider = ViewBindings.findChildViewById(view, i);
                        if (divider != null) {
                            i = HomeIds.progress;
                            // The loading indicator is found before the root is cast, so a missing
                            // one is reported even when the root has the wrong type.
                            ContentLoadingProgressBar progress = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, i);
                            if (progress != null) {
                                // The root is cast midway through the chain; if view is not a
                                // ConstraintLayout this throws ClassCastException and skips the
                                // remaining lookups and the missing-view message.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                i = HomeIds.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
                                if (toolbar != null) {
                                    // Title and subtitle texts follow the toolbar in the lookup
                                    // order.
                                    i = HomeIds.titleText;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (titleText != null) {
                                        i = HomeIds.subtitleText;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (subtitleText != null) {
                                            // Source group: amount layout, then its progress bar,
                                            // then its label.
                                            i = HomeIds.sourceAmountLayout;
                                            AmountTransferEditTextLayout sourceAmountLayout = (AmountTransferEditTextLayout) ViewBindings.findChildViewById(view, i);
                                            if (sourceAmountLayout != null) {
                                                i = HomeIds.sourceProgress;
                                                ProgressBar sourceProgress = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                if (sourceProgress != null) {
                                                    i = HomeIds.sourceLabel;
                                                    TextView sourceLabel = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (sourceLabel != null) {
                                                        // Target group mirrors the source group in the same
                                                        // order.
                                                        i = HomeIds.targetAmountLayout;
                                                        AmountTransferEditTextLayout targetAmountLayout = (AmountTransferEditTextLayout) ViewBindings.findChildViewById(view, i);
                                                        if (targetAmountLayout != null) {
                                                            i = HomeIds.targetProgress;
                                                            ProgressBar targetProgress = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                            if (targetProgress != null) {
                                                                i = HomeIds.targetLabel;
                                                                TextView targetLabel = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (targetLabel != null) {
                                                                    // Fee and balance texts are read next, then the
                                                                    // scroll view.
                                                                    i = HomeIds.feeText;
                                                                    TextView feeText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (feeText != null) {
                                                                        i = HomeIds.balanceText;
                                                                        TextView balanceText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (balanceText != null) {
                                                                            i = HomeIds.scrollView;
                                                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                                                                            if (scrollView != null) {
                                                                                // The error text precedes the confirm button, so a
                                                                                // missing error text hides whether the button
                                                                                // exists.
                                                                                i = HomeIds.errorText;
                                                                                TextView errorText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (errorText != null) {
                                                                                    i = HomeIds.confirmButton;
                                                                                    MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                                                                    if (confirmButton != null) {
                                                                                        i = HomeIds.hintText;
                                                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (hintText != null) {
                                                                                            // The footer is a second ConstraintLayout looked up
                                                                                            // as a child, distinct from the root.
                                                                                            i = HomeIds.footerLayout;
                                                                                            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (footerLayout != null) {
                                                                                                i = HomeIds.iconImage;
                                                                                                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (iconImage != null) {
                                                                                                    // Only reached when all twenty-three lookups
                                                                                                    // succeed; constraintLayout fills both the root and
                                                                                                    // contentLayout parameters.
                                                                                                    return new TransferScreenBinding(constraintLayout, appBar, sourceButton, infoBox, targetButton, divider, progress, constraintLayout, toolbar, titleText, subtitleText, sourceAmountLayout, sourceProgress, sourceLabel, targetAmountLayout, targetProgress, targetLabel, feeText, balanceText, scrollView, errorText, confirmButton, hintText, footerLayout, iconImage);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. if feeText is missing, i is HomeIds.feeText, and the message ends with that ID's
        // resource name taken from view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
