/*
 * Builds a cached image vector entry from an XML resource parser: a builder is created from the
 * parser state and attributes, every node up to the end is fed to parseCurrentNode, and the result
 * is stored with the caller's changingConfigurations.
 */
package unnamed

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Xml
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

@Throws(XmlPullParserException::class, IOException::class)
fun parse(
    theme: Resources.Theme?,
    res: Resources,
    parser: XmlResourceParser,
    changingConfigurations: Int
): ImageVectorCache.ImageVectorEntry {
    val attrs = Xml.asAttributeSet(parser)
    val parserState = XmlParserState(parser)
    val builder = createVectorBuilder(parserState, res, theme, attrs)
    // Each parsed node returns the state handed to the next one
    var nodeState = 0
    // The parser is advanced only after each node is handled, so the node current on entry is
    // processed first.
    while (!isAtEnd(parser)) {
        nodeState = parseCurrentNode(parserState, res, attrs, theme, builder, nodeState)
        parser.next()
    }
    return ImageVectorCache.ImageVectorEntry(builder.build(), changingConfigurations)
}
