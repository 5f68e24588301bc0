package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The users remembered on the login screen: the selection falls back to the first when its user goes or is unknown, connections count to ten then start again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavedUsersTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = LoginUserSharedPref(context, XmlJsonMapper())
    private val users = Validator(UserIdentificationDao(context), Base64Codec, HashComputer(Base64Codec), prefs)

    private fun user(id: String) = UserParameters(userId = id, bankCode = "12345")

    @Test
    fun removingTheSelectedUserSelectsTheFirst() {
        users.saveUser(user("alice"))
        users.saveUser(user("bob"))
        users.selectUser("bob", null)
        assertEquals(1, users.selectedUserIndex)

        users.removeUser("bob", null)

        assertEquals(0, users.selectedUserIndex)
        assertFalse(users.hasUser("bob", null))
        assertEquals(listOf("alice"), users.allUsers.map { it.userId })
    }

    @Test
    fun removingAnEarlierUserKeepsTheSelectedOne() {
        users.saveUser(user("alice"))
        users.saveUser(user("bob"))
        users.saveUser(user("carol"))
        users.selectUser("carol", null)

        users.removeUser("alice", null)

        assertEquals("carol", users.allUsers[users.selectedUserIndex].userId)
    }

    @Test
    fun anUnknownUserSelectsTheFirst() {
        users.saveUser(user("alice"))
        users.saveUser(user("bob"))
        users.selectUser("carol", null)
        assertEquals(0, users.selectedUserIndex)
    }

    @Test
    fun connectionsCountUpToTenThenStartAgain() {
        users.saveUser(user("alice"))
        repeat(10) { users.incrementConnections("alice", null) }
        val key = HashComputer(Base64Codec).compute("alice")
        assertEquals(10, prefs.loadHashedPrefs()[key]!!.connections)
        users.incrementConnections("alice", null)
        assertEquals(1, prefs.loadHashedPrefs()[key]!!.connections)
    }

    @Test(expected = IllegalStateException::class)
    fun noPasswordForAnUnknownUser() {
        users.saveUser(user("alice"))
        users.getPasswordAndSalt("bob", null)
    }
}
