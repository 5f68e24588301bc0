/*
 * Callback that receives a non-null list of ListEntry items.
 */
package unnamed;

import java.util.List;

import androidx.annotation.NonNull;

public interface ItemsListener {

    void onItems(@NonNull List<ListEntry> list);
}
