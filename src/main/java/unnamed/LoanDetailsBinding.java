package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds loan_details.xml: the loan details: the toolbar, the header (title, bank, amount due, amount borrowed), the loader and the details list.
 */
public final class LoanDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView amountDueValue;

    @NonNull
    public final TextView amountBorrowed;

    @NonNull
    public final TextView amountBorrowedValue;

    @NonNull
    public final ContentLoadingProgressBar loader;

    @NonNull
    public final RecyclerView recyclerView;

    private LoanDetailsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView amountDueValue, @NonNull TextView amountBorrowed, @NonNull TextView amountBorrowedValue, @NonNull ContentLoadingProgressBar loader, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountDueValue = amountDueValue;
        this.amountBorrowed = amountBorrowed;
        this.amountBorrowedValue = amountBorrowedValue;
        this.loader = loader;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.loan_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoanDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = unnamed.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = unnamed.R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = unnamed.R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = unnamed.R.id.amountDueValue;
            TextView amountDueValue = ViewBindings.findChildViewById(rootView, id);
            if (amountDueValue == null) {
                break missingId;
            }

            id = unnamed.R.id.amountBorrowed;
            TextView amountBorrowed = ViewBindings.findChildViewById(rootView, id);
            if (amountBorrowed == null) {
                break missingId;
            }

            id = unnamed.R.id.amountBorrowedValue;
            TextView amountBorrowedValue = ViewBindings.findChildViewById(rootView, id);
            if (amountBorrowedValue == null) {
                break missingId;
            }

            id = unnamed.R.id.loader;
            ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = unnamed.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new LoanDetailsBinding((LinearLayout) rootView, toolbar, titleView, subtitleView, amountDueValue, amountBorrowed, amountBorrowedValue, loader, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
