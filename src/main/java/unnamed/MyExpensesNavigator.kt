/*
 * Opens the expenses screen, passing category ids, a title resource and a tag as intent extras.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.greencoach.ui.myexpenses.MyExpensesActivity

object MyExpensesNavigator {

    fun openMyExpenses(activity: Activity, categoryIds: ArrayList<Int>, categoryTitle: Int, tag : String) {
        Intent(activity, MyExpensesActivity::class.java).apply {
            putIntegerArrayListExtra("GREENCOACH_INTENT_CATEGORY_ID", categoryIds)
            putExtra("GREENCOACH_INTENT_CATEGORY_TITLE", categoryTitle)
            putExtra("GREENCOACH_INTENT_EXPENSES_TAG", tag)
            // The start runs inside apply, after all three extras are set; the null means no
            // launch options.
            activity.startActivity(this, null)
        }
    }
}
