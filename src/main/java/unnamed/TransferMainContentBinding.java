package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds transfer_main_content.xml.
 */
public final class TransferMainContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView transferMainRecyclerView;

    private TransferMainContentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView transferMainRecyclerView) {
        this.rootView = rootView;
        this.transferMainRecyclerView = transferMainRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferMainContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferMainContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.transfer_main_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferMainContentBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.transferMainRecyclerView;
        RecyclerView transferMainRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (transferMainRecyclerView == null) {
            return missing(rootView, id);
        }
        return new TransferMainContentBinding((LinearLayout) rootView, transferMainRecyclerView);
    }

    private static TransferMainContentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
