/*
 * Jackson type reference for TagsMeniga, whose type is read only for a log line.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.meniga.model.tag.TagsMeniga

class PopularTagsTypeLog : TypeReference<TagsMeniga>()
