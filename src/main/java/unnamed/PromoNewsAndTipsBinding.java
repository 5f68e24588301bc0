package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the news and tips screen: the promos and the loader.
 */
public final class PromoNewsAndTipsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView promoNewAndTipsRecyclerView;

    @NonNull
    public final ContentLoadingProgressBar loader;

    private PromoNewsAndTipsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView promoNewAndTipsRecyclerView, @NonNull ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.promoNewAndTipsRecyclerView = promoNewAndTipsRecyclerView;
        this.loader = loader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoNewsAndTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoNewsAndTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.promo_news_and_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoNewsAndTipsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.promoNewAndTipsRecyclerView;
        RecyclerView promoNewAndTipsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (promoNewAndTipsRecyclerView != null) {
            id = R.id.loader;
            ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader != null) {
                return new PromoNewsAndTipsBinding((FrameLayout) rootView, promoNewAndTipsRecyclerView, loader);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
