package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the core mandate detailed information screen (Activity layout core_mandate_detailed_information).
 */
public final class CoreMandateDetailedInformationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    private CoreMandateDetailedInformationBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.recyclerView = (RecyclerView) views[0];
    }

    public static CoreMandateDetailedInformationBinding bind(View rootView) {
        return new CoreMandateDetailedInformationBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.recyclerView));
    }

    public static CoreMandateDetailedInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoreMandateDetailedInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.core_mandate_detailed_information, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
