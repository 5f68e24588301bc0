/*
 * Names the two parts of an activity-class and screen-name pair.
 */
package unnamed

import android.app.Activity

val Pair<Class<out Activity>, String>.activity: Class<out Activity>
    get() = first

val Pair<Class<out Activity>, String>.screenName: String
    get() = second
