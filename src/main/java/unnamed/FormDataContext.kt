/*
 * Bundles optional yh8 holders for form-related state, from which buildContext assembles an fl4.
 */
package unnamed

class FormDataContext(
    val pager: yh8<ut8.d>?,
    val form: yh8<ut8.b>?,
    val parentForm: yh8<ut8.b>?,
    val checkbox: yh8<ut8.a>?,
    val radio: yh8<ut8.e>?,
    val layout: yh8<ut8.c>?
) {
    /**
     * A null argument falls back to the held form or pager value; when that holder is absent too,
     * null reaches fl4.
     */
    fun buildContext(formContext: tf3? = null, pagerContext: ce6? = null, buttonId: String? = null) = fl4(
        formContext ?: form?.a()?.value?.n(),
        pagerContext ?: pager?.a()?.value?.j(),
        buttonId
    )

    companion object {
        @JvmField
        val EMPTY = FormDataContext(null, null, null, null, null, null)
    }
}
