/*
 * Chooses which Play review manager to hand out: a fake one when the account provider reports
 * hidden, otherwise the real one created at construction.
 */
package unnamed

import android.content.Context

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager

class InAppReviewProvider(context: Context, private val informationProvider: DisplayableAccount) {

    /**
     * A failure during creation is swallowed, so getReviewManager returns null on the non-fake
     * path and callers must handle null.
     */
    private val reviewManager: ReviewManager? =
        try {
            ReviewManagerFactory.create(context)
        } catch (unknownException: Exception) {
            null
        }

    private val fakeReviewManager: ReviewManager = FakeReviewManager(context)

    private fun useFakeReview(): Boolean {
        return informationProvider.isHidden()
    }

    fun getReviewManager(): ReviewManager? {
        return if (useFakeReview()) {
            fakeReviewManager
        } else {
            reviewManager
        }
    }
}
