package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.InfoBox;

/**
 * Binds layout/section_digital_card_info.xml; the box keeps its default texts unless the menu sets them.
 */
public final class SectionDigitalCardInfoBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final InfoBox infoBox;

    private SectionDigitalCardInfoBinding(FrameLayout rootView, InfoBox infoBox) {
        this.rootView = rootView;
        this.infoBox = infoBox;
    }

    public static SectionDigitalCardInfoBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.infoBox;
        InfoBox infoBox = (InfoBox) ViewBindings.findChildViewById(rootView, id);
        if (infoBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new SectionDigitalCardInfoBinding((FrameLayout) rootView, infoBox);
    }

    public static SectionDigitalCardInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionDigitalCardInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.section_digital_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
