package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds clickable_item.xml: a clickable row (its click area with icon, text, title and subtitle).
 */
public final class ClickableItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout clickArea;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ClickableItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clickArea, @NonNull ImageView iconView, @NonNull TextView textView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.clickArea = clickArea;
        this.iconView = iconView;
        this.textView = textView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClickableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClickableItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.clickable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClickableItemBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.click_area;
        LinearLayout clickArea = ViewBindings.findChildViewById(rootView, id);
        if (clickArea == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.icon_view;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.text_view;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            return missing(rootView, id);
        }
        return new ClickableItemBinding((FrameLayout) rootView, clickArea, iconView, textView, titleText, subtitleText);
    }

    private static ClickableItemBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
