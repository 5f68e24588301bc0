/*
 * Jackson type reference that keeps the PersistentResource type available at runtime, so the
 * converter can deserialize into it.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

class PersistentStoreValueType : TypeReference<PersistentResource>()
