package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds insurances_b2b_main.xml.
 */
public final class InsurancesB2BMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView insuranceB2BMainList;

    @NonNull
    public final ContentLoadingProgressBar loader;

    private InsurancesB2BMainBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView insuranceB2BMainList, @NonNull ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.insuranceB2BMainList = insuranceB2BMainList;
        this.loader = loader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsurancesB2BMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsurancesB2BMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.insurances_b2b_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsurancesB2BMainBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.insuranceB2BMainList;
        RecyclerView insuranceB2BMainList = ViewBindings.findChildViewById(rootView, id);
        if (insuranceB2BMainList == null) {
            return missing(rootView, id);
        }
        id = R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        return new InsurancesB2BMainBinding((FrameLayout) rootView, insuranceB2BMainList, loader);
    }

    private static InsurancesB2BMainBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
