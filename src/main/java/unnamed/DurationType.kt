/*
 * Three duration kinds, with no length value attached to any.
 */
package unnamed

internal enum class DurationType {
    Short,
    Long,
    Indefinite,
}
