/*
 * A Drawable that draws one bitmap scaled to cover the whole canvas, centred and cropped, and
 * fades a second bitmap in over it. The transition methods decode a resource or take a given
 * bitmap, fold any running fade into the base image with commitFrame, then start a ValueAnimator
 * whose updates set the alpha used to paint nextBitmap. When the animation ends, the incoming
 * bitmap becomes currentBitmap. setImage and setImageResource swap the base image at once and
 * cancel any running animator. Alpha and colour filters set from outside are ignored.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

internal class CrossfadeDrawable(
    context: Context,
    @DrawableRes image: Int
) : Drawable() {

    private val resources: Resources = context.resources
    private var currentBitmap: Bitmap = BitmapFactory.decodeResource(resources, image)
    private var nextBitmap: Bitmap? = null
    private var animator: ValueAnimator? = null
    /**
     * Paint alpha for nextBitmap, in the range 0 to 255, driven only by the animator.
     */
    private var alpha = 0

    internal fun transitionToResource(@DrawableRes image: Int, duration: Long = 500L) {
        val image = BitmapFactory.decodeResource(resources, image)
        // decodeResource returns null when the resource cannot be decoded; in that case no
        // transition starts and the current image stays.
        if (image != null) {
            startTransition(image, duration)
        }
    }

    internal fun transitionToBitmap(image: Bitmap, duration: Long = 500L) {
        val image = Bitmap.createBitmap(image)
        startTransition(image, duration)
    }

    internal fun setImage(image: Bitmap) {
        val copy = Bitmap.createBitmap(image)
        replaceImage(copy)
    }

    internal fun setImageResource(@DrawableRes image: Int) {
        val image = BitmapFactory.decodeResource(resources, image)
        replaceImage(image)
    }

    override fun setAlpha(alpha: Int) {
        // Not supported
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Not supported
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Reported as translucent because the fading bitmap is drawn partly transparent.
        return PixelFormat.TRANSLUCENT
    }

    override fun draw(canvas: Canvas) {
        drawBitmapCentered(canvas, currentBitmap, null)
        drawNextBitmap(canvas)
    }

    private fun drawBitmapCentered(canvas: Canvas, bitmap: Bitmap, paint: Paint?) {
        val imageHeight = bitmap.height.toFloat()
        val imageWidth = bitmap.width.toFloat()
        val viewHeight = canvas.height.toFloat()
        val viewWidth = canvas.width.toFloat()
        val src: Rect?
        val dest: Rect

        // Compares aspect ratios to choose the axis to fit. Example: a 100x200 image on a 300x300
        // canvas has 2 > 1, so the width fills 300, the scaled height is 600, yOffset is 150 and
        // dest is (0, -150, 300, 450), cropping 150 px from the top and from the bottom.
        if (imageHeight / imageWidth > viewHeight / viewWidth) {
            val imageSide = viewWidth
            val scaledImageSide = imageHeight * imageSide / imageWidth
            val yOffset = (scaledImageSide.toInt() - canvas.height) / 2
            src = null
            dest = Rect(0, -yOffset, canvas.width, canvas.height + yOffset)
        } else {
            val imageSide = viewHeight
            val scaledImageSide = imageWidth * imageSide / imageHeight
            val xOffset = (scaledImageSide.toInt() - canvas.width) / 2
            src = null
            // Wider images fit the height instead and overflow equally on the left and right.
            dest = Rect(-xOffset, 0, canvas.width + xOffset, canvas.height)
        }
        canvas.drawBitmap(bitmap, src, dest, paint)
    }

    private fun startTransition(image: Bitmap, duration: Long) {
        // The partly faded frame is merged into the base image before nextBitmap is replaced, so
        // an interrupted fade does not jump back to the old picture.
        commitFrame()
        nextBitmap = image
        startAnimation(duration)
    }

    private fun drawNextBitmap(canvas: Canvas) {
        nextBitmap?.let { bitmap ->
            val alphaPaint = Paint()
            alphaPaint.setAlpha(alpha)
            drawBitmapCentered(canvas, bitmap, alphaPaint)
        }
    }

    private fun replaceImage(image: Bitmap) {
        cancelAnimator()
        currentBitmap = image
        invalidateSelf()
    }

    private fun commitFrame() {
        setImage(composeFrame())
    }

    private fun composeFrame(): Bitmap {
        val existingBitmap = nextBitmap
        // With no fade pending, the current bitmap already is the frame.
        return if (existingBitmap == null) {
            currentBitmap
        } else {
            val config = Bitmap.Config.ARGB_8888
            // The frame takes the current bitmap's size, so the current image fills it exactly and
            // the incoming one is centre-cropped onto it at its present alpha.
            val bitmap = Bitmap.createBitmap(
                currentBitmap.width,
                currentBitmap.height,
                config
            )
            val frame = Canvas(bitmap)
            drawBitmapCentered(frame, currentBitmap, null)
            drawNextBitmap(frame)
            bitmap
        }
    }

    private fun finishTransition() {
        val image = nextBitmap
        if (image != null) {
            currentBitmap = image
        }
        // Clearing nextBitmap stops draw from painting a second layer.
        nextBitmap = null
        animator = null
    }

    private fun startAnimation(duration: Long) {
        // 0 to 255 matches the Paint alpha range, so each animated value can be applied directly.
        val animator = ValueAnimator.ofInt(0, 255)
        animator.duration = duration
        animator.addUpdateListener { animation ->
            val alpha = animation.animatedValue as Int
            setAnimatedAlpha(alpha)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Not interested
            }

            override fun onAnimationEnd(animation: Animator) {
                // Once the fade reaches the end, the incoming bitmap is promoted to currentBitmap.
                finishTransition()
            }

            override fun onAnimationCancel(animation: Animator) {
                // Not interested
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Not interested
            }
        })
        animator.start()
        // Kept so that cancelAnimator can stop this fade when the image is replaced.
        this.animator = animator
    }

    private fun setAnimatedAlpha(alpha: Int) {
        this.alpha = alpha
        // invalidateSelf asks for a redraw, so each animation step shows the new alpha.
        invalidateSelf()
    }

    private fun cancelAnimator() {
        animator?.cancel()
        animator = null
    }
}
