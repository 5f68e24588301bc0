package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the transfer onboarding screen (layout transfer_on_boarding): loader, toaster, payee list and continue button.
 */
public final class OnBoardingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar transferOnBoardingLoader;

    public final ToasterLoadingProgressBar transferOnBoardingToaster;

    public final NestedScrollView transferContentReady;

    public final RecyclerView transferOnBoardingPayeeList;

    public final LinearLayout buttonOnBoardingContinueContainer;

    public final MaterialButton buttonOnBoardingContinue;

    private OnBoardingBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.transferOnBoardingLoader = (ContentLoadingProgressBar) views[0];
        this.transferOnBoardingToaster = (ToasterLoadingProgressBar) views[1];
        this.transferContentReady = (NestedScrollView) views[2];
        this.transferOnBoardingPayeeList = (RecyclerView) views[3];
        this.buttonOnBoardingContinueContainer = (LinearLayout) views[4];
        this.buttonOnBoardingContinue = (MaterialButton) views[5];
    }

    public static OnBoardingBinding bind(View rootView) {
        return new OnBoardingBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.transfer_on_boarding_loader,
                unnamed.R.id.transfer_on_boarding_toaster,
                unnamed.R.id.transfer_content_ready,
                unnamed.R.id.transfer_on_boarding_payee_list,
                unnamed.R.id.button_on_boarding_continue_container,
                unnamed.R.id.button_on_boarding_continue));
    }

    public static OnBoardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnBoardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_on_boarding, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
