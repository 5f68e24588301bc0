package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.ui.recyclerview.pagination.PaginatedRecyclerView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds payee_list.xml: the payee list: toolbar, search, list, loader and the new payee dock.
 */
public final class PayeeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final ContentLoadingProgressBar transferLoader;

    @NonNull
    public final PaginatedRecyclerView transferPayeeList;

    @NonNull
    public final MaterialCardView newPayeeContainer;

    @NonNull
    public final MaterialButton newPayeeButton;

    private PayeeListBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull SearchView searchView, @NonNull ContentLoadingProgressBar transferLoader, @NonNull PaginatedRecyclerView transferPayeeList, @NonNull MaterialCardView newPayeeContainer, @NonNull MaterialButton newPayeeButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.transferLoader = transferLoader;
        this.transferPayeeList = transferPayeeList;
        this.newPayeeContainer = newPayeeContainer;
        this.newPayeeButton = newPayeeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayeeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayeeListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.payee_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayeeListBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.search_view;
        SearchView searchView = ViewBindings.findChildViewById(rootView, id);
        if (searchView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_loader;
        ContentLoadingProgressBar transferLoader = ViewBindings.findChildViewById(rootView, id);
        if (transferLoader == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_payee_list;
        PaginatedRecyclerView transferPayeeList = ViewBindings.findChildViewById(rootView, id);
        if (transferPayeeList == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.new_payee_container;
        MaterialCardView newPayeeContainer = ViewBindings.findChildViewById(rootView, id);
        if (newPayeeContainer == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.new_payee_button;
        MaterialButton newPayeeButton = ViewBindings.findChildViewById(rootView, id);
        if (newPayeeButton == null) {
            return missing(rootView, id);
        }
        return new PayeeListBinding((LinearLayout) rootView, toolbar, searchView, transferLoader, transferPayeeList, newPayeeContainer, newPayeeButton);
    }

    private static PayeeListBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
