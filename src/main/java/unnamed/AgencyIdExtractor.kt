/*
 * Reads the agency id out of a person read response; apply delegates to extractAgencyId, so the
 * shared INSTANCE can serve directly as an Rx map function.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.person.v3.ReadPersonsByPersonIdV3ResponseBapi
import io.reactivex.rxjava3.functions.Function

/**
 * Read persons response to agency id extractor.
 */
class AgencyIdExtractor : Function<ReadPersonsByPersonIdV3ResponseBapi, String> {

    /**
     * Extract agency id.
     *
     * @param readPersonsResponse           [ReadPersonsByPersonIdV3ResponseBapi].
     * @return String.
     */
    fun extractAgencyId(readPersonsResponse: ReadPersonsByPersonIdV3ResponseBapi): String {
        // A null at any level from person down to id yields an empty string instead of an error.
        return readPersonsResponse.person?.identification?.agency?.agencyId?.id ?: ""
    }

    @Throws(Exception::class)
    override fun apply(t: ReadPersonsByPersonIdV3ResponseBapi): String {
        return extractAgencyId(t)
    }

    companion object {
        val INSTANCE: AgencyIdExtractor = AgencyIdExtractor()
    }
}
