package unnamed

/*
 * Short forms of the StringResources builders, as the callers name them: a string resource id (with
 * its args) or a text gives its Message.
 */

fun getString(resId: Int, vararg args: Any?): Message = StringResources.fromRes(resId, *args)

fun message(resId: Int, vararg args: Any?): Message = StringResources.fromRes(resId, *args)

fun messageOf(resId: Int, vararg args: Any?): Message = StringResources.fromRes(resId, *args)

fun messageOf(text: CharSequence?): Message = StringResources.fromText(text)

fun resolve(resId: Int, vararg args: Any?): Message = StringResources.fromRes(resId, *args)

fun resolve(text: CharSequence?): Message = StringResources.fromText(text)

fun toMessage(resId: Int, vararg args: Any?): Message = StringResources.fromRes(resId, *args)

fun stringRes(resId: Int, vararg args: Any?): Message = StringResources.fromRes(resId, *args)

fun textResource(resId: Int, vararg args: Any?): Message = StringResources.fromRes(resId, *args)

fun fromResource(resId: Int, vararg args: Any?): Message = StringResources.fromRes(resId, *args)

fun stringResourceOf(resId: Int, vararg args: Any?): Message = StringResources.fromRes(resId, *args)

@JvmName("messageOfResource")
fun Int.message(vararg args: Any?): Message = StringResources.fromRes(this, *args)

@JvmName("resolveOfResource")
fun Int.resolve(vararg args: Any?): Message = StringResources.fromRes(this, *args)

@JvmName("toMessageOfResource")
fun Int.toMessage(vararg args: Any?): Message = StringResources.fromRes(this, *args)

fun Int.toTextResource(vararg args: Any?): Message = StringResources.fromRes(this, *args)

@JvmName("fromResourceOfResource")
fun Int.fromResource(vararg args: Any?): Message = StringResources.fromRes(this, *args)

fun CharSequence?.message(): Message = StringResources.fromText(this)

fun CharSequence?.toMessage(): Message = StringResources.fromText(this)

fun CharSequence?.toTextResource(): Message = StringResources.fromText(this)

fun Boolean?.orFalse(): Boolean = this ?: false

/** The parts one after the other, [separator] between each two; nulls are left out, ints are string resources. */
fun join(separator: CharSequence, vararg parts: Any?): Message = StringResources.join(
    parts.filterNotNull().map { it as? Message ?: (it as? Int)?.let { id -> StringResources.fromRes(id) } ?: PureSequence(it.toString()) },
    PureSequence(separator)
)
