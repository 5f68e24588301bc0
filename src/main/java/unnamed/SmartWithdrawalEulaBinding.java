package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the smart withdrawal terms screen (Activity layout smart_withdrawal_eula).
 */
public final class SmartWithdrawalEulaBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar eulaLoader;
    public final RecyclerView recyclerViewEula;
    public final CardView dock;
    public final MaterialButton acceptButton;

    private SmartWithdrawalEulaBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.eulaLoader = (ContentLoadingProgressBar) views[0];
        this.recyclerViewEula = (RecyclerView) views[1];
        this.dock = (CardView) views[2];
        this.acceptButton = (MaterialButton) views[3];
    }

    public static SmartWithdrawalEulaBinding bind(View rootView) {
        return new SmartWithdrawalEulaBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.eulaLoader, unnamed.R.id.recyclerViewEula, unnamed.R.id.dock, unnamed.R.id.acceptButton));
    }

    public static SmartWithdrawalEulaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmartWithdrawalEulaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.smart_withdrawal_eula, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
