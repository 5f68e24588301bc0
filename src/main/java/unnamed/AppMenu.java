/*
 * Marker interface: a Menu type that adds no members of its own.
 */
package unnamed;

import android.view.Menu;

public interface AppMenu extends Menu {}
