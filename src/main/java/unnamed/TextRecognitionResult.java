package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzse;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsg;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Text recognition result.
 */
public class TextRecognitionResult {
  /**
   * Holds TextBlock entries. It is filled once in a constructor and exposed only read-only through
   * getBlocks.
   */
  private final List blocks;
  private final String text;

  /**
   * While the entries of result.zzb() are converted, their coordinates are mapped through the
   * matrix by BlockListMatrixMapper.
   */
  public TextRecognitionResult(zzsg result, Matrix matrix) {
    this.blocks = new ArrayList();

    this.text = result.zza();
    blocks.addAll(zzbx.zza(result.zzb(), new BlockListMatrixMapper(matrix)));
  }

  /**
   * The entries are copied into a new list, so later changes to the caller's list do not reach
   * this result.
   */
  public TextRecognitionResult(String text, List blocks) {
    this.blocks = new ArrayList();

    this.blocks.addAll(blocks);
    this.text = text;
  }

  /**
   * Gets a list which contains recognized text blocks. The list is empty if no text is recognized.
   *
   * @return list of {@link TextBlock}
   */
  @NonNull
  public List<TextBlock> getBlocks() {
    // A read-only view of the internal list. Adding or removing through it throws
    // UnsupportedOperationException.
    return Collections.unmodifiableList(blocks);
  }

  static class TextBase {
    private final String language;
    private final Rect boundingBox;
    private final Point[] corners;

    private final String text;

    /**
     * The box and the corner points are copied before the matrix is applied, so the caller's Rect
     * and Points are never changed. A null matrix keeps the coordinates as given.
     */
    TextBase(String text, Rect boundingBox, List corners, String language, Matrix matrix) {
      this.text = text;

      Rect textRect = new Rect(boundingBox);
      if (matrix != null) {
        MatrixUtils.transformRect(textRect, matrix);
      }
      this.boundingBox = textRect;

      // corners must hold Point instances. Any other element fails the cast.
      Point[] cornerPoints = new Point[corners.size()];
      for (int i = 0 ; i < corners.size(); i++) {
        cornerPoints[i] = new Point((Point) corners.get(i));
      }

      if (matrix != null) {
        MatrixUtils.transformPoints(cornerPoints, matrix);
      }
      this.corners = cornerPoints;

      this.language = language;
    }

    /**
     * Gets the bounding box of the text entity.
     *
     * @return bounding box {@link Rect}
     */
    @NonNull
    public Rect getBoundingBox() {
      return boundingBox;
    }

    /**
     * Gets the language code of text entity.
     *
     * @return the language code.
     */
    @Nullable
    public String getLanguage() {
      return language;
    }

    protected final String getTextOrEmpty() {
      return text == null ? "" : text;
    }
  }

  /**
   * Text block property.
   */
  public static class TextBlock extends TextBase {
    // List of line property.
    private final List lines;

    TextBlock(zzsa block, Matrix matrix) {
      super(block.zzc(), block.zza(), block.zzd(), block.zzb(), matrix);
      this.lines = zzbx.zza(block.zze(), new LineMatrixMapper(matrix));
    }

    public TextBlock(String text, Rect boundingBox, List corners, String language, Matrix matrix, List lines) {
      super(text, boundingBox, corners, language, matrix);
      this.lines = lines;
    }

    /**
     * Gets a list which contains line objects.
     *
     * @return the list of {@link TextLine}
     */
    @NonNull
    public synchronized List<TextLine> getLines() {
      // Returned as stored, neither copied nor wrapped.
      return lines;
    }

    /**
     * Gets the text block text.
     *
     * @return the block text
     */
    @NonNull
    public String getText() {
      return getTextOrEmpty();
    }
  }

  /**
   * Text line property.
   */
  public static class TextLine extends TextBase {
    // The list of elements of the line.
    private final List elements;

    TextLine(zzse line, Matrix matrix, float angle, float confidence) {
      super(line.zze(), line.zzc(), line.zzf(), line.zzd(), matrix);
      this.elements = zzbx.zza(line.zzg(), new BlockMatrixMapper(matrix));
      this.angle = angle;
      this.confidence = confidence;
    }

    public TextLine(String text, Rect boundingBox, List corners, String language, Matrix matrix, List elements, float angle, float confidence) {
      super(text, boundingBox, corners, language, matrix);
      this.elements = elements;
      this.angle = angle;
      this.confidence = confidence;
    }

    /**
     * Gets a list of elements which represents the line's text.
     *
     * @return the list of {@link TextElement}.
     */
    @NonNull
    public synchronized List<TextElement> getElements() {
      return elements;
    }

    /**
     * Gets the line text.
     *
     * @return the line text
     */
    @NonNull
    public String getText() {
      return getTextOrEmpty();
    }

    private final float angle;

    private final float confidence;
  }

  /**
   * Text element property.
   */
  public static class TextElement extends TextBase {
    private final List symbols;

    TextElement(zzsc element, Matrix matrix) {
      super(element.zze(), element.zzc(), element.zzf(), element.zzd(), matrix);
      this.angle = element.zzb();
      this.confidence = element.zza();
      List symbols = element.zzg();
      // A null symbol list is treated as empty before mapping.
      if (symbols == null) {
        symbols = new ArrayList();
      }
      this.symbols = zzbx.zza(symbols, new ElementMatrixMapper(matrix));
    }

    public TextElement(String text, Rect boundingBox, List corners, String language, Matrix matrix, float angle, float confidence, List symbols) {
      super(text, boundingBox, corners, language, matrix);
      this.angle = angle;
      this.confidence = confidence;
      this.symbols = symbols;
    }

    /**
     * Gets the text element text.
     *
     * @return the element text
     */
    @NonNull
    public String getText() {
      return getTextOrEmpty();
    }

    private final float angle;

    private final float confidence;
  }

  /**
   * Text symbol property.
   */
  public static class TextSymbol extends TextBase {
    TextSymbol(zzsk symbol, Matrix matrix) {
      // Symbols get no language of their own. An empty string is passed in its place.
      super(symbol.zzd(), symbol.zzc(), symbol.zze(), "", matrix);
      this.angle = symbol.zzb();
      this.confidence = symbol.zza();
    }

    private final float angle;
    private final float confidence;
  }
}
