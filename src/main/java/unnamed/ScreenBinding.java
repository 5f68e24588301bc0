/*
 * Holds typed references to the views of HomeLayouts.screen, a LinearLayout-rooted screen with an
 * app bar, buttons, an info box, progress views and text. Both inflate overloads build the layout
 * detached and hand it to bind. bind looks up twelve children by their HomeIds ids one after
 * another and stops at the first one that is absent. A complete set produces the binding;
 * otherwise the resource name of the missing id goes into a NullPointerException. Unlike the
 * children, the root is not looked up but cast, and it must be a LinearLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import fr.lantabex.pulsar.sdk.ui.widget.ProgressAndOngoing;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.InfoBox;
import androidx.viewbinding.ViewBinding;

public final class ScreenBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final InfoBox infoBox;

    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    /**
     * Set from the view handed to bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView captionView;

    /**
     * pendingProgress and ongoingProgress have the same ProgressAndOngoing type and differ only by
     * the id each one is found under.
     */
    @NonNull
    public final ProgressAndOngoing pendingProgress;

    @NonNull
    public final ProgressAndOngoing ongoingProgress;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so a binding exists only after bind has found all twelve children.
     */
    private ScreenBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull MaterialButton actionButton, @NonNull ImageButton backButton,
            @NonNull ImageButton closeButton, @NonNull InfoBox infoBox,
            @NonNull ContentLoadingProgressBar loadingBar, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView captionView,
            @NonNull ProgressAndOngoing pendingProgress, @NonNull ProgressAndOngoing ongoingProgress,
            @NonNull MaterialToolbar toolbar) {
        this.rootLayout = rootView;
        this.appBarLayout = appBarLayout;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.infoBox = infoBox;
        this.loadingBar = loadingBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.pendingProgress = pendingProgress;
        this.ongoingProgress = ongoingProgress;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with a null parent and no attaching, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the addView call below would
     * otherwise throw a NullPointerException.
     */
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent, so bind always receives the
        // layout's own LinearLayout root.
        View root = inflater.inflate(HomeLayouts.screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenBinding bind(@NonNull View rootView) {
        // Records the id of each lookup in turn, so after a failed lookup it names the view that
        // was missing.
        int id;
        {
            // The lookups run in a fixed order, starting with appBarLayout, and each one is
            // reached only if every earlier one found its view.
            id = HomeIds.appBarLayout;
            // A view of the wrong type under this id throws ClassCastException here instead of
            // being treated as missing; the same holds for the lookups below.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = HomeIds.actionButton;
                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = HomeIds.backButton;
                    ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (backButton != null) {
                        id = HomeIds.closeButton;
                        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                        if (closeButton != null) {
                            id = HomeIds.infoBox;
                            InfoBox infoBox = (InfoBox) ViewBindings.findChildViewById(rootView, id);
                            if (infoBox != null) {
                                id = HomeIds.loadingBar;
                                ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (loadingBar != null) {
                                    id = HomeIds.titleView;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleView != null) {
                                        id = HomeIds.subtitleView;
                                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleView != null) {
                                            id = HomeIds.captionView;
                                            TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (captionView != null) {
                                                id = HomeIds.pendingProgress;
                                                ProgressAndOngoing pendingProgress = (ProgressAndOngoing) ViewBindings.findChildViewById(rootView, id);
                                                if (pendingProgress != null) {
                                                    id = HomeIds.ongoingProgress;
                                                    ProgressAndOngoing ongoingProgress = (ProgressAndOngoing) ViewBindings.findChildViewById(rootView, id);
                                                    if (ongoingProgress != null) {
                                                        id = HomeIds.toolbar;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            // The root is cast only here, after every child is
                                                            // found, so a root that is not a LinearLayout fails
                                                            // last, with ClassCastException.
                                                            return new ScreenBinding((LinearLayout) rootView, appBarLayout,
                                                                    actionButton, backButton, closeButton, infoBox,
                                                                    loadingBar, titleView, subtitleView, captionView,
                                                                    pendingProgress, ongoingProgress, toolbar);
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
        // For example, if the first nine lookups succeed but pendingProgress is absent, id is
        // HomeIds.pendingProgress, and its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
