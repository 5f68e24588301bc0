package unnamed

import android.app.Activity
import android.content.Intent

/**
 * Asks the user for a store review.
 */
interface ReviewPromptContract {
    fun showReviewPromptDefault(activity: Activity)

    fun showReviewPrompt(activity: Activity, onReviewCompletedCallback: () -> Unit)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, onReviewCompletedCallback: () -> Unit): Boolean
}
