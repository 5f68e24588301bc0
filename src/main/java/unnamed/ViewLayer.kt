/*
 * Contract for a drawable render layer. Callers set its bounds, clipping, transform, shadow and
 * effect properties, record drawing into it, and draw it onto a Canvas.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline

interface ViewLayer {

	fun setAlpha(alpha: Float)

	fun getAmbientShadowColor(): Int

	/**
	 * Blend mode, layer type and shadow colors are passed as plain Ints, so the interface itself
	 * sets no range on them.
	 */
	fun setBlendMode(blendMode: Int)

	fun setCameraDistance(distance: Float)

	fun setClipToBounds(clipToBounds: Boolean)

	fun setClipOutline(clipOutline: Boolean)

	fun getAlpha(): Float

	fun getBlendMode(): Int

	fun getHeight(): Int

	fun getLayerType(): Int

	fun getSpotShadowColor(): Int

	fun getWidth(): Int

	fun isClipToBounds(): Boolean

	fun isClipToOutline(): Boolean

	fun draw(canvas: Canvas)

	fun offsetLeftAndRight(offset: Int)

	fun discardDisplayList()

	fun hasDisplayList(): Boolean

	/**
	 * Sets the bounds of the layer.
	 */
	fun setPosition(left: Int, top: Int, right: Int, bottom: Int): Boolean

	fun setHasOverlappingRendering(hasOverlappingRendering: Boolean): Boolean

	/**
	 * Records the drawing done by [drawBlock] into the layer, optionally clipped to [clipPath].
	 */
	fun record(canvasHolder: LayerCanvasHolder, clipPath: LayerPath?, drawBlock: (LayerCanvas) -> Unit)

	fun setMatrix(matrix: Matrix)

	/**
	 * setOutline and setRenderEffect both accept null.
	 */
	fun setOutline(outline: Outline?)

	fun setAmbientShadowColor(color: Int)

	fun setSpotShadowColor(color: Int)

	fun setRenderEffect(renderEffect: LayerEffect?)

	fun setRotationX(rotationX: Float)

	fun setRotationY(rotationY: Float)

	fun setRotationZ(rotationZ: Float)

	fun setPivotX(pivotX: Float)

	fun setPivotY(pivotY: Float)

	/**
	 * getScaleX is the only transform getter; rotation, pivot, translation, scale Y and elevation
	 * can be set but not read back through this interface.
	 */
	fun getScaleX(): Float

	fun setScaleX(scaleX: Float)

	fun setScaleY(scaleY: Float)

	fun setElevation(lift: Float)

	fun setTranslationX(translationX: Float)

	fun setTranslationY(translationY: Float)

	fun setLayerType(layerType: Int)
}
