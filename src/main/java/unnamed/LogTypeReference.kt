/*
 * Jackson type token for EmptyResource; its type is printed in keep-alive logging.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

class LogTypeReference : TypeReference<EmptyResource>()
