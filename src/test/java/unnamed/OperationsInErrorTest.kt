package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import java.lang.reflect.Proxy
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** The operations of a tray that failed: all are listed collapsed and the page is tagged; while loading they are shown expanded. */
class OperationsInErrorTest {
    private val shown = mutableListOf<Pair<String, List<Boolean>>>()
    private val tags = mutableListOf<String>()
    private val tagger = object : AnalyticsTagger {
        override val tagKey = ""
        override val eventName: String? = null
        override fun tag(tagKey: String, vararg customArguments: Pair<String, String>, customPrefix: String, eventName: String?) {
            tags += tagKey
        }
    }

    private fun operation(id: String) = OperationInError(OperationTraysViewTechnicalId("E1", id, "VIR"),
        OperationTraysViewOperationType.values().first(), "label $id", "FR76", 12.5, "EUR", "refused", LocalDate.of(2026, 12, 1))

    @Test
    fun failedOperationsListedCollapsedThenExpandedWhileLoading() {
        val operations = listOf(operation("1"), operation("2"))
        val presenter = OperationsInErrorPresenter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SchedulerProvider::class.java)) { _, _, _ -> error("unused") } as SchedulerProvider, operations, tagger)
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ItemListView6::class.java)) { _, m, args ->
            shown += m.name to (args[0] as List<*>).map { (it as Order).isExpanded }
        } as ItemListView6)

        presenter.start()
        assertEquals(operations, presenter.getItems().map { it.operationInError })
        presenter.setLoading(true)
        presenter.setLoading(false)

        assertEquals(listOf("showSearchResults" to listOf(false, false), "showItems" to listOf(true, true), "showItems" to listOf(false, false)), shown)
        assertEquals(listOf("comptes_application_Pageload_comptes:parapheur:OAV:recapitulatifordresenerreur"), tags)
    }
}
