package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My requests: a request's expiry reads "today", then a count of days within ten days, then a plain "soon". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestExpiryLabelTest {
    @Test
    fun todayThenDaysThenSoon() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val today = LocalDate.now()
        assertEquals("Aujourd'hui", DateLabelFormatter.format(today, context))
        assertEquals("Dans environ 3 jours", DateLabelFormatter.format(today.plusDays(3), context))
        assertEquals("Bientôt", DateLabelFormatter.format(today.plusDays(30), context))
    }
}
