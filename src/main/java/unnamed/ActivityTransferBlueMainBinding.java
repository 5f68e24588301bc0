package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds activity_transfer_blue_main.xml: the transfer home: its menu, its loader and the content it shows once loaded.
 */
public final class ActivityTransferBlueMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar transferMainStateView;

    @NonNull
    public final LinearLayout transferMainContent;

    @NonNull
    public final RecyclerView transferMainRecyclerView;

    private ActivityTransferBlueMainBinding(@NonNull LinearLayout rootView, @NonNull ContentLoadingProgressBar transferMainStateView, @NonNull LinearLayout transferMainContent, @NonNull RecyclerView transferMainRecyclerView) {
        this.rootView = rootView;
        this.transferMainStateView = transferMainStateView;
        this.transferMainContent = transferMainContent;
        this.transferMainRecyclerView = transferMainRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransferBlueMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferBlueMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.activity_transfer_blue_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferBlueMainBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.transfer_main_state_view;
        ContentLoadingProgressBar transferMainStateView = ViewBindings.findChildViewById(rootView, id);
        if (transferMainStateView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_main_content;
        LinearLayout transferMainContent = ViewBindings.findChildViewById(rootView, id);
        if (transferMainContent == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_main_recycler_view;
        RecyclerView transferMainRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (transferMainRecyclerView == null) {
            return missing(rootView, id);
        }
        return new ActivityTransferBlueMainBinding((LinearLayout) rootView, transferMainStateView, transferMainContent, transferMainRecyclerView);
    }

    private static ActivityTransferBlueMainBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
