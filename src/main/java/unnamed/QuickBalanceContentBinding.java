package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds quick_balance_content.xml: the More menu shown under the quick balance tutorial.
 */
public final class QuickBalanceContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final RecyclerView recyclerView;

    private QuickBalanceContentBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull LinearLayout content, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickBalanceContentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(unnamed.R.layout.quick_balance_content, null, false));
    }

    @NonNull
    public static QuickBalanceContentBinding bind(@NonNull View rootView) {
        TextView title = ViewBindings.findChildViewById(rootView, unnamed.R.id.title);
        TextView subtitle = ViewBindings.findChildViewById(rootView, unnamed.R.id.subtitle);
        LinearLayout content = ViewBindings.findChildViewById(rootView, unnamed.R.id.content);
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, unnamed.R.id.recyclerView);
        if (title == null || subtitle == null || content == null || recyclerView == null) {
            throw new NullPointerException("Missing required view in quick_balance_content");
        }
        return new QuickBalanceContentBinding((LinearLayout) rootView, title, subtitle, content, recyclerView);
    }
}
