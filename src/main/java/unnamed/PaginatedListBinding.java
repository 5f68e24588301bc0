/*
 * Holds typed references to the views of the paginated list layout so callers reach them without
 * repeated lookups. Both inflate overloads create the layout from SecurPassLayouts.paginatedList
 * and pass it to bind. bind finds each required child by its CardIds id in a fixed order and
 * builds the binding only when every child is present. If one is missing, bind puts the resource
 * name of the first absent id into a NullPointerException. The root must itself be a MotionLayout,
 * and it is stored twice, as the root and as motionLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.appbar.MaterialToolbar;

import fr.lantabex.pulsar.sdk.ui.widget.DiscreetTextView;
import fr.lantabex.pulsar.ui.recyclerview.pagination.PaginatedRecyclerView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * @see SecurPassLayouts#paginatedList
 */
public final class PaginatedListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as motionLayout, since bind passes the root view
     * for both.
     */
    @NonNull
    private final MotionLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final DiscreetTextView discreetTextView;

    @NonNull
    public final TextView headerView;

    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    /**
     * Not a child lookup: bind gets it by casting the root view, so it refers to the same
     * MotionLayout that getRoot returns.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final PaginatedRecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already found every child view passed
     * here.
     */
    private PaginatedListBinding(@NonNull MotionLayout rootView, @NonNull TextView titleView,
                                 @NonNull TextView subtitleView, @NonNull View topDivider,
                                 @NonNull View bottomDivider, @NonNull DiscreetTextView discreetTextView,
                                 @NonNull TextView headerView, @NonNull ContentLoadingProgressBar loadingBar,
                                 @NonNull MotionLayout motionLayout, @NonNull TextView footerView,
                                 @NonNull TextView emptyView, @NonNull TextView errorView,
                                 @NonNull PaginatedRecyclerView recyclerView,
                                 @NonNull MaterialToolbar toolbar) {
        this.rootLayout = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.discreetTextView = discreetTextView;
        this.headerView = headerView;
        this.loadingBar = loadingBar;
        this.motionLayout = motionLayout;
        this.footerView = footerView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static PaginatedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, otherwise the addView call throws a
     * NullPointerException.
     */
    @NonNull
    public static PaginatedListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated with false and attached by hand below, so the inflater returns the layout's own
        // root instead of the parent, and bind receives that root.
        View root = inflater.inflate(SecurPassLayouts.paginatedList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the success of the previous one, so the first missing view ends
     * the search and control falls through to the exception at the end.
     */
    @NonNull
    public static PaginatedListBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup; when the nesting falls through, this is the id
        // that returned null, and it is used for the error message.
        int id;
        {
            id = CardIds.titleView;
            // The cast assumes the view under this id is a TextView and throws ClassCastException
            // if it has another type; the same holds for each cast lookup below.
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = CardIds.subtitleView;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = CardIds.topDivider;
                    View topDivider = ViewBindings.findChildViewById(rootView, id);
                    if (topDivider != null) {
                        id = CardIds.bottomDivider;
                        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                        if (bottomDivider != null) {
                            id = CardIds.discreetTextView;
                            DiscreetTextView discreetTextView = (DiscreetTextView) ViewBindings.findChildViewById(rootView, id);
                            if (discreetTextView != null) {
                                id = CardIds.headerView;
                                TextView headerView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (headerView != null) {
                                    id = CardIds.loadingBar;
                                    ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (loadingBar != null) {
                                        // Reached only after the seven preceding lookups succeed;
                                        // a root that is not a MotionLayout fails here with
                                        // ClassCastException rather than with the missing-view
                                        // exception.
                                        MotionLayout motionLayout = (MotionLayout) rootView;
                                        id = CardIds.footerView;
                                        TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (footerView != null) {
                                            id = CardIds.emptyView;
                                            TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (emptyView != null) {
                                                id = CardIds.errorView;
                                                TextView errorView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (errorView != null) {
                                                    id = CardIds.recyclerView;
                                                    PaginatedRecyclerView recyclerView = (PaginatedRecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (recyclerView != null) {
                                                        id = CardIds.toolbar;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            // Reached only when all twelve child lookups
                                                            // returned non-null views.
                                                            return new PaginatedListBinding((MotionLayout) rootView, titleView, subtitleView,
                                                                    topDivider, bottomDivider, discreetTextView, headerView, loadingBar,
                                                                    motionLayout, footerView, emptyView, errorView,
                                                                    recyclerView, toolbar);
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
        // For example, if titleView and subtitleView are found but topDivider is not, id still
        // holds CardIds.topDivider, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers of bind and inflate learn of a missing view only
        // at run time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
