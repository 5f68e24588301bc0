package unnamed

import android.app.Application
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.sdk.domain.model.service.MaintenanceMessageEntity
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A failed SecurPass call is tagged by its HTTP status, and a service message is critical only when it announces an unavailability. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceErrorTypeTest {

    @Test
    fun failedCallsAreTaggedByHttpStatusElseAsTechnical() {
        assertEquals(ServiceErrorType.ERROR_400, ServiceErrorType.fromThrowable(BAPIException(400, emptyList())))
        assertEquals(ServiceErrorType.ERROR_404, ServiceErrorType.fromThrowable(BAPIException(404, emptyList())))
        assertEquals(ServiceErrorType.ERROR_500, ServiceErrorType.fromThrowable(BAPIException(500, emptyList())))
        assertEquals(ServiceErrorType.TECHNICAL_ERROR, ServiceErrorType.fromThrowable(BAPIException(503, emptyList())))
        assertEquals(ServiceErrorType.TECHNICAL_ERROR, ServiceErrorType.fromThrowable(IOException("offline")))
    }

    @Test
    fun serviceMessageTypeDecidesHowCriticalItIs() {
        val down = MaintenanceMessageEntity("1", "t", "m", "unavailability")
        assertTrue(down.isCritical())
        assertFalse(down.isNoCritical())
        assertTrue(MaintenanceMessageEntity("2", "t", "m", "security").isSecurity())
        assertTrue(MaintenanceMessageEntity("3", "t", "m", "Security").isNoCritical())
        assertTrue(MaintenanceMessageEntity("4", "t", "m", null as String?).isNoCritical())
        MaintenanceMessageEntity.Type.values().forEach {
            assertEquals(it, MaintenanceMessageEntity("5", "t", "m", it.toTypeString()).type)
        }
    }
}
