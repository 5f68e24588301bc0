package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_manage_menu_fragment.xml; menuContent receives the menu sections and rows.
 */
public final class CardManageMenuFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout menuContent;

    private CardManageMenuFragmentBinding(LinearLayout rootView, LinearLayout menuContent) {
        this.rootView = rootView;
        this.menuContent = menuContent;
    }

    public static CardManageMenuFragmentBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.menuContent;
        LinearLayout menuContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (menuContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardManageMenuFragmentBinding((LinearLayout) rootView, menuContent);
    }

    public static CardManageMenuFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardManageMenuFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_manage_menu_fragment, parent, false);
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
