/*
 * Resolves tag ids to TealiumTag objects using the JSON files under analytics/tealium. These files
 * are read and merged into one map on the first lookup. resolve goes through findTagEntry, which
 * takes the event name from the "proprietes.name" key.
 */
package fr.lantabex.pulsar.sdk.utils.analytics.tealium

import com.fasterxml.jackson.databind.ObjectMapper
import unnamed.AssetReader
import unnamed.TagLookup
import unnamed.TealiumTag

/**
 * Tealium tag provider.
 *
 * @param jsonLoader the asset reader used to read the JSON file.
 * @param objectMapper the object mapper used to deserialize the JSON file content.
 */
class TealiumTagProvider(
    private val jsonLoader: AssetReader,
    private val objectMapper: ObjectMapper
) : TagLookup<TealiumTag> {

    private val tagMapLazy = lazy { loadTagMap() }
    private val tagMap by tagMapLazy

    /**
     * Files are merged with putAll in listing order, so a tag id in a later file replaces the same
     * id from an earlier one. A null listing leaves the map empty.
     */
    private fun loadTagMap(): HashMap<String, HashMap<String, String>> {

        val tagMap = HashMap<String, HashMap<String, String>>()
        val tagJsonResources = jsonLoader.listAssets("analytics/tealium")
        tagJsonResources?.forEach { fileName ->
            val jsonInputStream = jsonLoader.openAsset("analytics/tealium/$fileName")
            tagMap.putAll(objectMapper.readValue(jsonInputStream, TagMapTypeReference()))
        }

        return tagMap
    }

    private fun findTagEntry(tagId: String): Pair<String, Map<String, String>>? {
        val tagEntry = this.tagMap[tagId]
        if (tagEntry != null) {
            // A tag with no name gets an empty event name and is still returned.
            val tealiumTagName = tagEntry["proprietes.name"] ?: ""
            // toMap copies the entry, so the cached map is not exposed to callers.
            return tealiumTagName to tagEntry.toMap()
        }
        return null
    }

    /**
     * Unknown ids give null.
     */
    override fun resolve(tagId: String, customArguments: List<Pair<String, String>>): TealiumTag? {
        val tagEntry = findTagEntry(tagId)

        if (tagEntry != null) {
            return TealiumTag(
                id = tagId,
                eventName = tagEntry.first,
                data = tagEntry.second,
                customArguments = customArguments
            )
        }
        return null
    }

    companion object
}
