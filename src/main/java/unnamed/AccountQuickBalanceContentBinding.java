package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds account_quick_balance_content.xml: the settings list shown under the quick balance
 * settings tutorial.
 */
public final class AccountQuickBalanceContentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private AccountQuickBalanceContentBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountQuickBalanceContentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(unnamed.R.layout.account_quick_balance_content, null, false));
    }

    @NonNull
    public static AccountQuickBalanceContentBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, unnamed.R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: recyclerView");
        }
        return new AccountQuickBalanceContentBinding(rootView, recyclerView);
    }
}
