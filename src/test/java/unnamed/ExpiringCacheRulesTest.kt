package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.sdk.datasource.cache.CachedExpiredException
import fr.lantabex.pulsar.sdk.datasource.cache.ValueNotFoundException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The persistent cache: a value is served until its key's lifetime has run out, then dropped; a missing value is an error of its own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpiringCacheRulesTest {
    init { SoftwareKeyStore.install() }

    private class Key(private val name: String, private val lifetime: Long) : SessionState {
        override fun getExpires() = lifetime
        override fun toString() = name
    }
    private class Names : TypeReference<List<String>>()

    private val json = XmlJsonMapper()
    private val cache = ExpiringCache(PersistentStore(ApplicationProvider.getApplicationContext<Application>(), json), json, TimeProvider())

    @Test
    fun valueIsServedWhileFreshThenDroppedOnceExpired() {
        val fresh = Key("fresh", 60_000)
        cache.put(fresh, listOf("a", "b"))
        cache.readAsync(fresh, Names()).test().assertValue(listOf("a", "b"))

        val stale = Key("stale", -1)
        cache.put(stale, listOf("c"))
        cache.readAsync(stale, Names()).test().assertError(CachedExpiredException::class.java)
        cache.readAsync(stale, Names()).test().assertError(ValueNotFoundException::class.java)

        cache.readAsync(Key("never", 60_000), Names()).test().assertError(ValueNotFoundException::class.java)
    }
}
