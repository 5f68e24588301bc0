package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an intraday operations category header (layout intraday_category): its name and its operation count.
 */
public final class IntradayCategoryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView categoryLabel;
    public final TextView intradayOperationsItemCategoryNumber;

    private IntradayCategoryBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.categoryLabel = (TextView) views[0];
        this.intradayOperationsItemCategoryNumber = (TextView) views[1];
    }

    public static IntradayCategoryBinding bind(View rootView) {
        return new IntradayCategoryBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.categoryLabel, unnamed.R.id.intradayOperationsItemCategoryNumber));
    }

    public static IntradayCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IntradayCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.intraday_category, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
