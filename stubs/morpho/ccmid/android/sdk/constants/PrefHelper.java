package morpho.ccmid.android.sdk.constants;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Stand-in for the vendor SDK's preference key contract (not served by any registry): a key that
 * reads its typed value from shared preferences or from manifest meta-data.
 */
public interface PrefHelper<T> {

    T retrieve(Bundle bundle);

    T retrieve(SharedPreferences sharedPreferences);

    boolean isMandatory();
}
