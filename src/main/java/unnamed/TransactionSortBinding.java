package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the transaction sort settings screen: the two sort choices, the apply button in its dock, the loader and the toaster.
 */
public final class TransactionSortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RadioGroup sort;

    @NonNull
    public final LinearLayout dock;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final ContentLoadingProgressBar loader;

    @NonNull
    public final ToasterLoadingProgressBar toaster;

    private TransactionSortBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView, @NonNull LinearLayout container, @NonNull RadioGroup sort, @NonNull LinearLayout dock, @NonNull MaterialButton applyButton, @NonNull ContentLoadingProgressBar loader, @NonNull ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.container = container;
        this.sort = sort;
        this.dock = dock;
        this.applyButton = applyButton;
        this.loader = loader;
        this.toaster = toaster;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transaction_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionSortBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView != null) {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.sort;
                RadioGroup sort = ViewBindings.findChildViewById(rootView, id);
                if (sort != null) {
                    id = R.id.dock;
                    LinearLayout dock = ViewBindings.findChildViewById(rootView, id);
                    if (dock != null) {
                        id = R.id.applyButton;
                        MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
                        if (applyButton != null) {
                            id = R.id.loader;
                            ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                            if (loader != null) {
                                id = R.id.toaster;
                                ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
                                if (toaster != null) {
                                    return new TransactionSortBinding((LinearLayout) rootView, scrollView, container, sort, dock, applyButton, loader, toaster);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
