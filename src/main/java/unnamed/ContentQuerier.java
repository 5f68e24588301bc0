/*
 * Abstracts a content lookup: given a Uri, it returns a Cursor over the result.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

interface ContentQuerier {
  Cursor query(Uri uri);
}
