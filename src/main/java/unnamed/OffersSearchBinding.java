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
 * Binds the offers search screen (layout offers_search): the search bar and its field, the
 * results list, the no-result and explanation panels, and the loader.
 */
public final class OffersSearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout searchBar;

    public final SearchView searchView;

    public final RecyclerView searchResults;

    public final IncludedPanelBinding noResult;

    public final IncludedPanelBinding explanationView;

    public final ContentLoadingProgressBar searchLoader;

    private OffersSearchBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.noResult = IncludedPanelBinding.bind(views[3]);
        this.explanationView = IncludedPanelBinding.bind(views[4]);
        this.searchBar = (LinearLayout) views[0];
        this.searchView = (SearchView) views[1];
        this.searchResults = (RecyclerView) views[2];
        this.searchLoader = (ContentLoadingProgressBar) views[5];
    }

    public static OffersSearchBinding bind(View rootView) {
        return new OffersSearchBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.searchBar,
                unnamed.R.id.searchView,
                unnamed.R.id.searchResults,
                unnamed.R.id.noResult,
                unnamed.R.id.explanationView,
                unnamed.R.id.searchLoader));
    }

    public static OffersSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OffersSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.offers_search, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
