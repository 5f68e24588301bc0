package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the insurance detail screen (layout insurances_detail): the detail list, the contact-insurer area with its button, and the loader.
 */
public final class InsurancesDetailBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView insuranceDetailRecyclerView;
    public final View contactInsurerContent;
    public final Button contactButton;
    public final ContentLoadingProgressBar loader;

    private InsurancesDetailBinding(FrameLayout rootView, View[] views) {
        this.rootView = rootView;
        this.insuranceDetailRecyclerView = (RecyclerView) views[0];
        this.contactInsurerContent = views[1];
        this.contactButton = (Button) views[2];
        this.loader = (ContentLoadingProgressBar) views[3];
    }

    public static InsurancesDetailBinding bind(View rootView) {
        return new InsurancesDetailBinding((FrameLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.insuranceDetailRecyclerView, unnamed.R.id.contactInsurerContent, unnamed.R.id.contactButton, unnamed.R.id.loader));
    }

    public static InsurancesDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InsurancesDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.insurances_detail, parent, attachToParent));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
