package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import org.junit.Assert.assertEquals
import org.junit.Test

/** The mail to the bank: the chosen subject is found by its label, the sender's address is sent only when the customer changed it, an unknown subject is refused. */
class ContactMailTest {
    private val subjects = listOf(CodeLabelTypeWapi(code = "01", label = "Mon compte"), CodeLabelTypeWapi(code = "02", label = "Mes cartes"))

    @Test
    fun subjectByLabelAndSenderOnlyWhenChanged() {
        assertEquals(null to subjects[1], EmailObjectMatcher("a@b.fr", "Mes cartes").apply("a@b.fr", subjects))
        assertEquals("new@b.fr" to subjects[0], EmailObjectMatcher("new@b.fr", "Mon compte").apply("a@b.fr", subjects))
        assertEquals(listOf("Mon compte", "Mes cartes"), EmailLabelsMapper.mapToLabels(subjects + CodeLabelTypeWapi(code = "03")))
    }

    @Test(expected = IllegalStateException::class)
    fun unknownSubjectIsRefused() {
        EmailObjectMatcher("a@b.fr", "Autre").apply("a@b.fr", subjects)
    }
}
