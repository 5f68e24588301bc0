/*
 * Reports fixed build values through the DisplayableAccount methods: constant identifier and
 * number strings, empty label and description, and always selected.
 */
package unnamed

class BuildInfo2 : DisplayableAccount {
	override fun getDescription(): String =
		""
	override fun getIdentifier(): String =
		"23102401"
	override fun getLabel(): String =
		""
	override fun getNumber(): String =
		"7.1.1"

	override fun isEditable(): Boolean {
		return false
	}

	override fun isHidden(): Boolean {
		return false
	}

	override fun isSelected(): Boolean {
		return true
	}

	private val buildType: String = "release"
}
