/*
 * An interface extending gd2 that adds one member, m, declared on sd2 with nullable parentData.
 */
package unnamed

interface ag6 : gd2 {

    fun sd2.m(parentData: Any?): Any?
}
