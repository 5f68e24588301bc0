/*
 * Lets a type expose one tag value of any non-null type.
 */
package unnamed

interface Tagged { val tag: Any }
