package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.meniga.model.tag.TagsMeniga

/**
 * Appel au [TypeReference] de [TagsMeniga] spécialisé pour [executeForPopularTags].
 * Surcharge une class pour pouvoir accéder au champ [TypeReference.type] en l'implémentant
 * lors de son instanciation.
 */
class PopularTagsTypeRef : TypeReference<TagsMeniga>()
