package unnamed

/**
 * Classe représentant les dimensions et positions d'un élément.
 *
 * @property left Position horizontale d'un élément.
 * @property width Largeur d'un élément.
 * @property height Hauteur d'un élément.
 */
class Bounds(val left: Int, private val width: Int, val height: Int)
