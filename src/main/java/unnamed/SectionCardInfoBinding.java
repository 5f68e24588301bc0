package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/section_card_info.xml; nothing in it is bound.
 */
public final class SectionCardInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    private SectionCardInfoBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static SectionCardInfoBinding bind(View rootView) {
        return new SectionCardInfoBinding((LinearLayout) rootView);
    }

    public static SectionCardInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionCardInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.section_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
