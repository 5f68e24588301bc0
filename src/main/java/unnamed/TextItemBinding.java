package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the text rows: text_item (one text view), text_list_item (one text view) and
 * securpass_text_item_layout (a label and a value). The rows name the main text view text, label or
 * textView: each of these fields is the layout's view of that id, else its main text view; value
 * is null where the layout has none.
 */
public final class TextItemBinding implements ViewBinding {
    private final View rootView;

    public final TextView text;

    public final TextView label;

    public final TextView value;

    public final TextView textView;

    private TextItemBinding(@NonNull View rootView, @Nullable TextView text, @Nullable TextView label,
            @Nullable TextView value, @Nullable TextView textView) {
        this.rootView = rootView;
        this.text = text;
        this.label = label;
        this.value = value;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
        TextView main = text != null ? text : (label != null ? label : textView);
        if (main == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
        }
        return new TextItemBinding(rootView, text != null ? text : main, label != null ? label : main, value,
                textView != null ? textView : main);
    }
}
