/*
 * EULA check box entry with a nullable, defaulted title resource.
 */
package unnamed

data class EulaCheckBoxEntry(
    val titleCheckBox: Int? = EulaStrings.eula_check_box_title
) : EulaEntry()
