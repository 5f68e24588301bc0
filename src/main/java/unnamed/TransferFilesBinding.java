package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the transfer files screen (Activity layout transfer_files): search field, loader and files list.
 */
public final class TransferFilesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SearchView searchView;
    public final ContentLoadingProgressBar loader;
    public final RecyclerView recyclerView;

    private TransferFilesBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.searchView = (SearchView) views[0];
        this.loader = (ContentLoadingProgressBar) views[1];
        this.recyclerView = (RecyclerView) views[2];
    }

    public static TransferFilesBinding bind(View rootView) {
        return new TransferFilesBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.searchView, unnamed.R.id.loader, unnamed.R.id.recyclerView));
    }

    public static TransferFilesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_files, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
