package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds transfer_tutorial.xml.
 */
public final class TransferTutorialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView transferAmountTitle;
    @NonNull
    public final RecyclerView transferMainRecyclerView;

    private TransferTutorialBinding(@NonNull LinearLayout rootView, @NonNull TextView transferAmountTitle, @NonNull RecyclerView transferMainRecyclerView) {
        this.rootView = rootView;
        this.transferAmountTitle = transferAmountTitle;
        this.transferMainRecyclerView = transferMainRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferTutorialBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.transfer_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferTutorialBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.transferAmountTitle;
        TextView transferAmountTitle = ViewBindings.findChildViewById(rootView, id);
        if (transferAmountTitle == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transferMainRecyclerView;
        RecyclerView transferMainRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (transferMainRecyclerView == null) {
            return missing(rootView, id);
        }
        return new TransferTutorialBinding((LinearLayout) rootView, transferAmountTitle, transferMainRecyclerView);
    }

    private static TransferTutorialBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
