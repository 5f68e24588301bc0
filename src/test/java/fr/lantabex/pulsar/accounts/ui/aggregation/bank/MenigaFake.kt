package fr.lantabex.pulsar.accounts.ui.aggregation.bank

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient
import unnamed.*

/** The aggregation's Meniga client over [http], whose answers the test gives: every call goes to the sync realms path. */
fun menigaOver(http: OkHttpClient): MenigaAggregationSync {
    val registry = fake<ResourceRegistry> { name, args -> if (name == "registerProvider" || name == "getOrRegisterProvider") args[1] else error("unexpected $name") }
    val router = fake<Router> { _, _ -> "/pfm/user/v1.1/sync/realms" }
    val headers = fake<HeadersSource> { _, _ -> Observable.empty<Pair<String, String>>() }
    return MenigaAggregationSync(registry, router, DataSource(http, ObjectMapper(), headers) { "http://127.0.0.1" },
        ContractSynthesisService(registry, router, HalResourceRequest({ "http://127.0.0.1" }, { "" }, http, ObjectMapper(), headers)))
}
