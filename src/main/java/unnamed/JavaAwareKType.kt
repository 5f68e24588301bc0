package unnamed

import java.lang.reflect.Type
import kotlin.reflect.KType

/**
 * A [KType] that can expose its Java [Type].
 */
interface JavaAwareKType : KType {
    /**
     * The Java [Type] of this KType, or `null` if unavailable.
     */
    val javaType: Type?
}
