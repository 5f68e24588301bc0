/*
 * Captures EmptyResource as the Jackson target type for keep-alive responses.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

class KeepAliveTypeReference : TypeReference<EmptyResource>()
