/*
 * AlignmentLine subclass built from a merge function over two Int values.
 */
package unnamed
import androidx.compose.ui.layout.AlignmentLine

class IntegerMergeOperator(
  merger: (Int, Int) -> Int
) : AlignmentLine(merger)
