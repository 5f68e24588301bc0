/*
 * Checks whether a possibly null attribute list asks for pager or form behavior.
 */
package unnamed

import unnamed.Attribute.FORM_SUBMISSION
import unnamed.Attribute.FORM_VALIDATION
import unnamed.Attribute.PAGER_NEXT
import unnamed.Attribute.PAGER_PREVIOUS

/**
 * A null list gives false; one PAGER_NEXT or PAGER_PREVIOUS entry is enough.
 */
fun List<Attribute>?.hasPagerBehaviors() = this != null && any { it == PAGER_NEXT || it == PAGER_PREVIOUS }

fun List<Attribute>?.hasFormBehaviors() = this != null && any { it == FORM_VALIDATION || it == FORM_SUBMISSION }
