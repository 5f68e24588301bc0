package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds one offer card of the offers search (layout toaster_layout_offers_card): picto, title and
 * description in a clickable card.
 */
public final class OffersCardItemBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final MaterialCardView card;

    public final ImageView picto;

    public final TextView title;

    public final TextView description;

    private OffersCardItemBinding(MaterialCardView rootView, View[] views) {
        this.rootView = rootView;
        this.card = rootView;
        this.picto = (ImageView) views[0];
        this.title = (TextView) views[1];
        this.description = (TextView) views[2];
    }

    public static OffersCardItemBinding bind(View rootView) {
        View[] views = RequiredViews.find(rootView, unnamed.R.id.picto, unnamed.R.id.title, unnamed.R.id.description);
        return new OffersCardItemBinding((MaterialCardView) rootView, views);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
