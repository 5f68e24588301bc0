/*
 * Bundles synthesis rows, tag families, promos and total and unsynchronized account counts.
 */
package unnamed

data class SynthesisOutput(val rows: List<SynthesisRow>, val tagFamilies: Message, val displayPromo: List<PromoItem.Promo>, val allAccountCount: Int, val unsynchronizedAccountCount: Int) {
}
