package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.ui.widget.InfoBox;

/**
 * Binds info_box_item.xml: a list row holding one info box.
 */
public final class InfoBoxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final InfoBox infoBox;

    private InfoBoxBinding(@NonNull FrameLayout rootView, @NonNull InfoBox infoBox) {
        this.rootView = rootView;
        this.infoBox = infoBox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_box_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoBoxBinding bind(@NonNull View rootView) {
        int id = R.id.infoBox;
        InfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
        if (infoBox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new InfoBoxBinding((FrameLayout) rootView, infoBox);
    }
}
