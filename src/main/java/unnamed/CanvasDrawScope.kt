/*
 * Implements DrawScope by turning each draw call into a call on the Canvas2 held in drawParams,
 * passing a PaintState configured for that call. Two paints, one fill and one stroke, are created
 * on first use and reused by every later call, so each apply function sets or clears each property
 * it relies on, writing it only when the value differs. The caller fills drawParams (canvas, size,
 * density, layout direction) before drawing. drawContext reads and writes that same drawParams
 * object.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CanvasDrawScope : DrawScope {

    /**
     * Cached stroke paint, null until getStrokePaint first runs; shared by every stroke draw after
     * that.
     */
    private var strokePaint: PaintState? = null
    /**
     * Cached fill paint, created on the first EmptyState draw and reused afterwards.
     */
    private var fillPaint: PaintState? = null

    /**
     * Mutable holder for everything a draw depends on; the defaults let the scope exist before a
     * real canvas is attached, in which case draws go to an UnsupportedCanvas.
     */
    data class DrawParams(
        var density: Density = CanvasScaleHelper.unitSize,
        var layoutDirection: TextDirection2 = TextDirection2.Ltr,
        var canvas: Canvas2 = UnsupportedCanvas(),
        var size: Size2 = Size2.zero
    )

    /**
     * One instance for the scope's lifetime; callers change its fields rather than replace it, so
     * drawContext and the getters below read the current values.
     */
    internal val drawParams: DrawParams = DrawParams()

    /**
     * Read on each access, so assigning a new drawParams.density takes effect at once.
     */
    override val fontScale: Float
        get() = drawParams.density.fontScale

    override val density: Float
        get() = drawParams.density.density

    override val layoutDirection: TextDirection2
        get() = drawParams.layoutDirection

    /**
     * Exposes drawParams through the context interface: densityInfo returns the current canvas,
     * and setSize and sizeValue write and read drawParams.size.
     */
    override val drawContext: ContentMeasure = object : ContentMeasure {

        // Built once per scope with this anonymous context passed in, and returned unchanged by
        // layoutContent.
        private val canvasHolder = CanvasScaleHelper.wrapCanvas(this)
        override val layoutContent: CanvasHolder
            get() = canvasHolder

        override val densityInfo: Canvas2
            get() = drawParams.canvas

        override fun setSize(size: Size2) {
            drawParams.size = size
        }

        override val sizeValue: Size2
            get() = drawParams.size
    }

    // Scales the color's own alpha by the given alpha
    private fun withAlpha(color: Color2, alpha: Float): Color2 {
        // Example: a color with alpha 0.8 and alpha 0.5 gives a copy with alpha 0.4; alpha 1.0
        // returns the same instance without copying.
        return if (alpha != 1.0f) color.copy(color.alpha * alpha) else color
    }

    // Picks the fill or stroke paint and syncs its stroke attributes with the draw style
    private fun configurePaint(
        drawStyle: NonInstantiable
    ): PaintState {
        // Example: a Stroke of width 4 after an earlier stroke of width 2 reuses the stroke paint
        // and rewrites only its width; EmptyState leaves the stroke paint alone and returns the
        // fill paint.
        return when (drawStyle) {
            EmptyState -> getFillPaint()
            is Stroke -> getStrokePaint().apply {
                val currentStrokeWidth = strokeWidth
                val newStrokeWidth = drawStyle.width
                if (currentStrokeWidth != newStrokeWidth) {
                    strokeWidth = newStrokeWidth
                }

                val currentStrokeCap = strokeCap
                val newStrokeCap = drawStyle.cap
                if (currentStrokeCap != newStrokeCap) {
                    strokeCap = newStrokeCap
                }

                val currentMiter = strokeMiterLimit
                val newMiter = drawStyle.miter
                if (currentMiter != newMiter) {
                    strokeMiterLimit = newMiter
                }

                val currentStrokeJoin = strokeJoin
                val newStrokeJoin = drawStyle.join
                if (currentStrokeJoin != newStrokeJoin) {
                    strokeJoin = newStrokeJoin
                }

                val currentPathEffect = pathEffect
                val newPathEffect = drawStyle.pathEffect
                if (currentPathEffect != newPathEffect) {
                    pathEffect = newPathEffect
                }
            }
        }
    }

    /**
     * Paint for solid-color shapes: the draw style picks fill or stroke, the color carries the
     * alpha via withAlpha, and a shader left by an earlier brush draw is cleared so the color
     * shows.
     */
    private fun applyFillPaint(
        color: Color2,
        drawStyle: NonInstantiable,
        alpha: Float,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum,
        filterQuality: FilterQualityEnum
    ): PaintState {
        return configurePaint(drawStyle).apply {
            val targetColor = withAlpha(color, alpha)
            // Each property is written only when it differs, so repeated draws with identical
            // settings leave the reused paint unchanged.
            if (this.color != targetColor) {
                this.color = targetColor
            }

            if (shader != null) shader = null
            if (this.colorFilter != colorFilter) {
                this.colorFilter = colorFilter
            }

            if (this.blendMode != blendMode) {
                this.blendMode = blendMode
            }

            if (this.filterQuality != filterQuality) {
                this.filterQuality = filterQuality
            }
        }
    }

    /**
     * Paint for brush shapes and, with a null brush, for images. With a brush, color, shader and
     * alpha are left to brush.draw; with null, the shader is cleared and the color reset to Black,
     * so the paint's alpha alone sets opacity.
     */
    private fun applyBrushPaint(
        brush: Brush?,
        drawStyle: NonInstantiable,
        alpha: Float,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum,
        filterQuality: FilterQualityEnum
    ): PaintState {
        return configurePaint(drawStyle).apply {
            if (brush != null) {
                brush.draw(size, this, alpha)
            } else {
                if (shader != null) shader = null
                if (this.color != Color2.Black) this.color = Color2.Black
                if (this.alpha != alpha) {
                    this.alpha = alpha
                }
            }

            if (this.colorFilter != colorFilter) {
                this.colorFilter = colorFilter
            }

            if (this.blendMode != blendMode) {
                this.blendMode = blendMode
            }

            if (this.filterQuality != filterQuality) {
                this.filterQuality = filterQuality
            }
        }
    }

    /**
     * Stroke counterpart of applyFillPaint: it uses the stroke paint whatever the draw style, and
     * takes width, miter, cap, join and path effect as arguments instead of from a Stroke.
     */
    private fun applyStrokePaint(
        color: Color2,
        strokeWidth: Float,
        miter: Float,
        cap: StrokeCap,
        join: LineJoin,
        pathEffect: PathEffect2?,
        alpha: Float,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum,
        filterQuality: FilterQualityEnum
    ): PaintState {
        return getStrokePaint().apply {

            val targetColor = withAlpha(color, alpha)
            if (this.color != targetColor) {
                this.color = targetColor
            }

            if (shader != null) shader = null
            if (this.colorFilter != colorFilter) {
                this.colorFilter = colorFilter
            }

            if (this.blendMode != blendMode) {
                this.blendMode = blendMode
            }

            val currentStrokeWidth = this.strokeWidth
            val newStrokeWidth = strokeWidth
            if (currentStrokeWidth != newStrokeWidth) {
                this.strokeWidth = newStrokeWidth
            }

            val currentMiter = this.strokeMiterLimit
            val newMiter = miter
            if (currentMiter != newMiter) {
                this.strokeMiterLimit = newMiter
            }

            if (this.strokeCap != cap) {
                this.strokeCap = cap
            }

            if (this.strokeJoin != join) {
                this.strokeJoin = join
            }

            if (this.pathEffect != pathEffect) {
                this.pathEffect = pathEffect
            }

            if (this.filterQuality != filterQuality) {
                this.filterQuality = filterQuality
            }
        }
    }

    /**
     * Stroke paint for brush lines, with the stroke attributes set as in applyStrokePaint. With a
     * null brush only alpha is set, so color and shader stay as the previous call left them.
     */
    private fun applyStrokeBrushPaint(
        brush: Brush?,
        strokeWidth: Float,
        miter: Float,
        cap: StrokeCap,
        join: LineJoin,
        pathEffect: PathEffect2?,
        alpha: Float,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum,
        filterQuality: FilterQualityEnum
    ): PaintState {
        return getStrokePaint().apply {
            if (brush != null) {
                brush.draw(size, this, alpha)
            } else {
                if (this.alpha != alpha) {
                    this.alpha = alpha
                }
            }

            if (this.colorFilter != colorFilter) {
                this.colorFilter = colorFilter
            }

            if (this.blendMode != blendMode) {
                this.blendMode = blendMode
            }

            val currentStrokeWidth = this.strokeWidth
            val newStrokeWidth = strokeWidth
            if (currentStrokeWidth != newStrokeWidth) {
                this.strokeWidth = newStrokeWidth
            }

            val currentMiter = this.strokeMiterLimit
            val newMiter = miter
            if (currentMiter != newMiter) {
                this.strokeMiterLimit = newMiter
            }

            if (this.strokeCap != cap) {
                this.strokeCap = cap
            }

            if (this.strokeJoin != join) {
                this.strokeJoin = join
            }

            if (this.pathEffect != pathEffect) {
                this.pathEffect = pathEffect
            }

            if (this.filterQuality != filterQuality) {
                this.filterQuality = filterQuality
            }
        }
    }

    /**
     * Creates the fill paint on the first call with style firstOption and stores it, so later
     * calls return the same object.
     */
    private fun getFillPaint(): PaintState {
        return fillPaint ?: createComposePaint().apply {
            this.style = BinaryChoice.firstOption
            this@CanvasDrawScope.fillPaint = this
        }
    }

    /**
     * Creates the stroke paint on the first call with style secondOption and stores it for reuse.
     */
    private fun getStrokePaint(): PaintState {
        return strokePaint ?: createComposePaint().apply {
            this.style = BinaryChoice.secondOption
            this@CanvasDrawScope.strokePaint = this
        }
    }

    /**
     * Lines are always stroked: the stroke paint gets a fixed miter limit of 4.0 and Miter join,
     * as this signature takes neither.
     */
    override fun drawLine(
        color: Color2,
        start: Offset,
        end: Offset,
        strokeWidth: Float,
        cap: StrokeCap,
        pathEffect: PathEffect2?,
        alpha: Float,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum
    ) {
        drawParams.canvas
            .drawLine(
                start,
                end,
                applyStrokePaint(
                    color,
                    strokeWidth,
                    4.0f,
                    cap,
                    LineJoin.Miter,
                    pathEffect,
                    alpha,
                    colorFilter,
                    blendMode,
                    DefaultFilterQuality
                )
            )
    }

    /**
     * Brush form of the line, with the same fixed miter limit and join.
     */
    override fun drawLine(
        brush: Brush,
        start: Offset,
        end: Offset,
        strokeWidth: Float,
        cap: StrokeCap,
        pathEffect: PathEffect2?,
        alpha: Float,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum
    ) {
        drawParams.canvas
            .drawLine(
                start,
                end,
                applyStrokeBrushPaint(
                    brush,
                    strokeWidth,
                    4.0f,
                    cap,
                    LineJoin.Miter,
                    pathEffect,
                    alpha,
                    colorFilter,
                    blendMode,
                    DefaultFilterQuality
                )
            )
    }

    /**
     * Converts topLeft and size into edges: topLeft (10, 20) with size 30x40 gives left 10, top
     * 20, right 40, bottom 60.
     */
    override fun drawRect(
        color: Color2,
        topLeft: Offset,
        size: Size2,
        alpha: Float,
        style: NonInstantiable,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum
    ) {
        drawParams.canvas
            .drawRect(
                topLeft.x,
                topLeft.y,
                topLeft.x + size.width,
                topLeft.y + size.height,
                applyFillPaint(
                    color,
                    style,
                    alpha,
                    colorFilter,
                    blendMode,
                    DefaultFilterQuality
                )
            )
    }

    /**
     * Same edge conversion as the color rectangle, with a brush-configured paint.
     */
    override fun drawRect(
        brush: Brush,
        topLeft: Offset,
        size: Size2,
        alpha: Float,
        style: NonInstantiable,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum
    ) {
        drawParams.canvas
            .drawRect(
                topLeft.x,
                topLeft.y,
                topLeft.x + size.width,
                topLeft.y + size.height,
                applyBrushPaint(
                    brush,
                    style,
                    alpha,
                    colorFilter,
                    blendMode,
                    DefaultFilterQuality
                )
            )
    }

    /**
     * The corner radii go to the canvas as separate x and y values next to the computed edges.
     */
    override fun drawRoundRect(
        color: Color2,
        topLeft: Offset,
        size: Size2,
        cornerRadius: CornerRadius,
        style: NonInstantiable,
        alpha: Float,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum
    ) {
        drawParams.canvas
            .drawRoundRect(
                topLeft.x,
                topLeft.y,
                topLeft.x + size.width,
                topLeft.y + size.height,
                cornerRadius.x,
                cornerRadius.y,
                applyFillPaint(
                    color,
                    style,
                    alpha,
                    colorFilter,
                    blendMode,
                    DefaultFilterQuality
                )
            )
    }

    override fun drawRoundRect(
        brush: Brush,
        topLeft: Offset,
        size: Size2,
        cornerRadius: CornerRadius,
        alpha: Float,
        style: NonInstantiable,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum
    ) {
        drawParams.canvas
            .drawRoundRect(
                topLeft.x,
                topLeft.y,
                topLeft.x + size.width,
                topLeft.y + size.height,
                cornerRadius.x,
                cornerRadius.y,
                applyBrushPaint(
                    brush,
                    style,
                    alpha,
                    colorFilter,
                    blendMode,
                    DefaultFilterQuality
                )
            )
    }

    /**
     * The path is drawn as given; the style decides whether it is filled or stroked.
     */
    override fun drawPath(
        path: Path2,
        color: Color2,
        alpha: Float,
        style: NonInstantiable,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum
    ) {
        drawParams.canvas
            .drawPath(
                path,
                applyFillPaint(color, style, alpha, colorFilter, blendMode, DefaultFilterQuality)
            )
    }

    override fun drawPath(
        path: Path2,
        brush: Brush,
        alpha: Float,
        style: NonInstantiable,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum
    ) {
        drawParams.canvas
            .drawPath(
                path,
                applyBrushPaint(brush, style, alpha, colorFilter, blendMode, DefaultFilterQuality)
            )
    }

    /**
     * Copies the srcOffset/srcSize region of the image into dstOffset/dstSize, using the
     * null-brush paint, so only alpha, color filter, blend mode and the caller's filterQuality
     * apply.
     */
    override fun drawImageRect(
        image: ImageSource,
        srcOffset: IntOffset,
        srcSize: IntSize,
        dstOffset: IntOffset,
        dstSize: IntSize,
        alpha: Float,
        style: NonInstantiable,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum,
        filterQuality: FilterQualityEnum
    ) {
        drawParams.canvas.drawImageRect(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstOffset = dstOffset,
            dstSize = dstSize,
            paint = applyBrushPaint(
                brush = null,
                drawStyle = style,
                alpha = alpha,
                colorFilter = colorFilter,
                blendMode = blendMode,
                filterQuality = filterQuality
            )
        )
    }

    /**
     * Unlike drawImageRect, this uses DefaultFilterQuality because no quality is passed in.
     */
    override fun drawImage(
        image: ImageSource,
        topLeft: Offset,
        alpha: Float,
        style: NonInstantiable,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum
    ) {
        drawParams.canvas.drawImage(
            image = image,
            topLeftOffset = topLeft,
            paint = applyBrushPaint(
                brush = null,
                drawStyle = style,
                alpha = alpha,
                colorFilter = colorFilter,
                blendMode = blendMode,
                filterQuality = DefaultFilterQuality
            )
        )
    }

    /**
     * The arc lies on the oval bounded by topLeft and size; the angles and useCenter are passed
     * through unchanged.
     */
    override fun drawArc(
        color: Color2,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        topLeft: Offset,
        size: Size2,
        alpha: Float,
        style: NonInstantiable,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum
    ) {
        drawParams.canvas.drawArc(
            topLeft.x,
            topLeft.y,
            topLeft.x + size.width,
            topLeft.y + size.height,
            startAngle,
            sweepAngle,
            useCenter,
            applyFillPaint(
                color,
                style,
                alpha,
                colorFilter,
                blendMode,
                DefaultFilterQuality
            )
        )
    }

    /**
     * Center and radius go straight to the canvas; the style picks fill or stroke as for the other
     * color shapes.
     */
    override fun drawCircle(
        color: Color2,
        radius: Float,
        center: Offset,
        alpha: Float,
        style: NonInstantiable,
        colorFilter: ColorFilterHolder?,
        blendMode: BlendModeEnum
    ) {
        drawParams.canvas.drawCircle(
            center = center,
            radius = radius,
            paint = applyFillPaint(
                color = color,
                drawStyle = style,
                alpha = alpha,
                colorFilter = colorFilter,
                blendMode = blendMode,
                filterQuality = DefaultFilterQuality
            )
        )
    }
}
