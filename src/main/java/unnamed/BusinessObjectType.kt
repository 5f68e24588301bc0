package unnamed

/**
 * The business objects a context names: the person, the contract, the proposition and the product.
 */
enum class BusinessObjectType(override val code: String, override val label: String) : CodedOption {
    PERSON("PERSON", "Personne"),
    CONTRACT("CONTRACT", "Contrat"),
    PROPOSITION("PROPOSITION", "Proposition"),
    PRODUCT("PRODUCT", "Produit");
}
