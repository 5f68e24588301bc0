package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds quick_balance_menu_content.xml: the accounts menu shown under the quick balance settings
 * tutorial.
 */
public final class QuickBalanceBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private QuickBalanceBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(unnamed.R.layout.quick_balance_menu_content, null, false));
    }

    @NonNull
    public static QuickBalanceBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, unnamed.R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: recyclerView");
        }
        return new QuickBalanceBinding(rootView, recyclerView);
    }
}
