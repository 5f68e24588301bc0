/*
 * Kotlin extensions for turning strings into styled spans, masked values, normalised search keys
 * and parsed numbers. Most search and cleaning helpers first go through stripAccents, so matching
 * ignores diacritics.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.webkit.URLUtil
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.text.Normalizer
import java.util.Locale

fun String.buildLinkedText(
        context: Context,
        @DrawableRes iconId: Int,
        suffix: String = "",
        @DimenRes iconSizeRes: Int = DimenIds.linkIconSize,
        onClick: () -> Unit = {}
): Spanned {
    // One extra trailing character is appended and both spans cover only it, so the icon draws in
    // its place and only that spot is clickable; for "Voir" the spans cover index 4 to 5.
    val text = "$this$suffix\u00d8"
    return SpannableString(text).apply {
        setSpan(createClickableSpan(onClick), length - 1, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        setSpan(
                createIconSpan(context, iconId, context.resources.getDimensionPixelSize(iconSizeRes)),
                length - 1,
                length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }
}

fun String.boldSubstring(
        subString: String,
        ignoreCase: Boolean = true
): Spanned {
    // The search runs on accent-stripped copies, ignoring case by default, but the span goes on
    // the original text; for "Élodie" and "elo" it covers 0 to 3.
    val boldStart = stripAccents().indexOf(subString.stripAccents(), ignoreCase = ignoreCase)
    val boldEnd = boldStart + subString.length
    return SpannableString.valueOf(this).apply {
        // A missing substring gives -1, and then the text is returned with no span.
        if (boldStart != -1) {
            setSpan(StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
}

/**
 *  Met en majuscule la première lettre de chaque mot, les mots étant séparés par
 *  un espace, un tiret ou une apostrophe (ex : "d'une" -> "D'Une").
 */
fun String.toTitleCase() = lowercase(Locale.FRANCE)
        .capitalizeParts(" ")
        .capitalizeParts("-")
        .capitalizeParts("'")

/**
 * Splits on the delimiter, capitalises each part and rejoins, so "jean-pierre" becomes
 * "Jean-Pierre".
 */
private fun String.capitalizeParts(delim: String) = split(delim)
        .joinToString(delim, transform = String::capitalizeFirst)


fun String.maskEmail(char: String): String {
    val replaceStartIndex = 1
    // On conserve au mieux le nombre de caractères à masquer
    val replaceEndIndex: Int = indexOf('@') - 2
    return if (replaceEndIndex > 0) replaceRange(replaceStartIndex..replaceEndIndex, char.repeat(replaceEndIndex)) else this
}

/**
 * Drops every whitespace character first, then swaps each bullet for X.
 */
fun String.maskPassword(): String = replace("\\s".toRegex(), "").replace("•", "X")

private fun createIconSpan(context: Context, @DrawableRes iconId: Int, sizeInPixel: Int) =
        (ResourcesCompat.getDrawable(context.resources, iconId, context.theme)
                ?: error("Resource $iconId not found"))
                .apply {
                    // The drawable is tinted, then given square bounds, because ImageSpan draws it
                    // at those bounds; a missing resource throws IllegalStateException.
                    DrawableResolver.tint(this, ContextCompat.getColor(context, ColorIds.linkIconTint))
                    setBounds(0, 0, sizeInPixel, sizeInPixel)
                }
                .let { ImageSpan(it) }

/**
 * The whole string must be exactly nine digits, so an empty string or spaces fail.
 */
val String.isNineDigits: Boolean
    get() = "^\\d{9}$".toRegex().matches(this)

val String.isUrl: Boolean
    get() = URLUtil.isValidUrl(this)

/**
 * The receiver is the needle: true when any non-null value contains it, ignoring accents and case;
 * an empty receiver matches any non-null value.
 */
fun String.containsAnyIgnoreCase(vararg values: String?): Boolean = stripAccents()
        .let { s -> values.any { i -> i?.stripAccents()?.contains(s, ignoreCase = true) == true } }

/**
 * Conserve les caractères alphanumériques et les espaces,  les autres caractères sont supprimés.
 * Les caractères accentués sont mappés sur leur équivalent ASCII.
 */
fun String.normalizeAlphanumeric(): String = stripAccents()
        .lowercase()
        .replace("[^A-Za-z0-9 ]".toRegex(), "")

fun String.removeSpaces(): String = replace(" ", "")

fun String.commaToDot(): String = replace(',', '.')
fun String.dotToComma(): String = replace('.', ',')

/**
 * Only a lowercase first letter changes; an empty string is returned as is.
 */
fun String.capitalizeFirst(): String = replaceFirstChar {
    if (it.isLowerCase()) it.titlecase(Locale.FRANCE) else it.toString()
}

/**
 * Accepts a comma as the decimal separator, so "1,5" gives 1.5; unparseable text gives 0.0.
 */
fun String.parseDecimalOrZero(): Double = try {
    commaToDot().toDouble()
} catch (e: NumberFormatException) {
    0.0
}

fun String.toLowerFrench(): String = lowercase(Locale.FRANCE)

fun String.toUpperFrench(): String = uppercase(Locale.FRANCE)

/**
 * Supprime les accents : la chaîne est décomposée (NFKD) puis les marques diacritiques sont retirées.
 */
fun String.stripAccents(): String =
    Normalizer.normalize(this, Normalizer.Form.NFKD).replace("\\p{M}".toRegex(), "")

/**
 * Supprime les accents puis tous les caractères autres qu'alphanumériques, '_' et espace.
 */
fun String.toSafeIdentifier(): String = stripAccents().removeNonWordChars()

fun String.removeNonWordChars(): String = replace("[^A-Za-z\\d_ ]".toRegex(), "")

/**
 * For example, "date_naissance" becomes "Date naissance".
 */
fun String.formatLabel() = capitalizeFirst().replace('_', ' ')

/**
 * Null gives an empty stream; otherwise one pair of the key and this value is emitted.
 */
fun String?.mapWithKey(key: String): Observable<Pair<String, String>> =
        this?.let { value -> Single.just(value).map { key to it }.toObservable() } ?: Observable.empty()
