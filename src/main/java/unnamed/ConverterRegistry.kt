/*
 * Shared, initially empty top-level map from default value holders to value providers.
 */
package unnamed

val ConvertersList: ValueMap<DefaultValueHolder<Any>, ValueProvider2<Any>> = valueMapOf()
