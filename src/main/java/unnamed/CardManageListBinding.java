package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_manage_list.xml; every public field is non-null once bind returns.
 */
public final class CardManageListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;
    public final MaterialToolbar toolbar;
    public final View heroBackground;
    public final TextView title;
    public final LinearLayout searchHeader;
    public final ImageButton searchBackButton;
    public final SearchView searchViewCardList;
    public final View divider2;
    public final TextView textSearch;
    public final ImageView imageSearch;
    public final TextView imageTitle;
    public final TextView imageDescription;
    public final RecyclerView recyclerViewCardList;
    public final ShimmeringFrameLayout shimmeringLayout;

    private CardManageListBinding(LinearLayout rootView, LinearLayout container, MaterialToolbar toolbar, View heroBackground, TextView title, LinearLayout searchHeader, ImageButton searchBackButton, SearchView searchViewCardList, View divider2, TextView textSearch, ImageView imageSearch, TextView imageTitle, TextView imageDescription, RecyclerView recyclerViewCardList, ShimmeringFrameLayout shimmeringLayout) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
        this.heroBackground = heroBackground;
        this.title = title;
        this.searchHeader = searchHeader;
        this.searchBackButton = searchBackButton;
        this.searchViewCardList = searchViewCardList;
        this.divider2 = divider2;
        this.textSearch = textSearch;
        this.imageSearch = imageSearch;
        this.imageTitle = imageTitle;
        this.imageDescription = imageDescription;
        this.recyclerViewCardList = recyclerViewCardList;
        this.shimmeringLayout = shimmeringLayout;
    }

    public static CardManageListBinding bind(View rootView) {
        int id = 0;
        LinearLayout container = (LinearLayout) rootView;
        id = unnamed.R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.heroBackground;
        View heroBackground = ViewBindings.findChildViewById(rootView, id);
        if (heroBackground == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.searchHeader;
        LinearLayout searchHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (searchHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.searchBackButton;
        ImageButton searchBackButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (searchBackButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.searchViewCardList;
        SearchView searchViewCardList = (SearchView) ViewBindings.findChildViewById(rootView, id);
        if (searchViewCardList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.divider2;
        View divider2 = ViewBindings.findChildViewById(rootView, id);
        if (divider2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.textSearch;
        TextView textSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.imageSearch;
        ImageView imageSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.imageTitle;
        TextView imageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (imageTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.imageDescription;
        TextView imageDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (imageDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.recyclerViewCardList;
        RecyclerView recyclerViewCardList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewCardList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.shimmeringLayout;
        ShimmeringFrameLayout shimmeringLayout = (ShimmeringFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmeringLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardManageListBinding((LinearLayout) rootView, container, toolbar, heroBackground, title, searchHeader, searchBackButton, searchViewCardList, divider2, textSearch, imageSearch, imageTitle, imageDescription, recyclerViewCardList, shimmeringLayout);
    }

    public static CardManageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardManageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_manage_list, parent, false);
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
