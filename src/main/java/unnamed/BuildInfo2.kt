package unnamed

/**
 * All values are fixed, and isSelected is the only flag reporting true.
 */
class BuildInfo2 : BuildInfoSource {
	override val description: String
		get() = ""
	override val identifier: String
		get() = "23102401"
	override val label: String
		get() = ""
	override val number: String
		get() = "7.1.1"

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
