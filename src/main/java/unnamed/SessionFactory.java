/*
 * Creates a session for a task from a context and options, returning a Single2 whose Void value
 * carries nothing.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public interface SessionFactory {

    Single2<Void> createSession(
            Context context,
            UUID taskId,
            SessionOptions options);

}
