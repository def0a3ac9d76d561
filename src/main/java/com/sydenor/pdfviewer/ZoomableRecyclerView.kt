/*
 * Zooms and pans the children of a RecyclerView by drawing them through a canvas translate and
 * scale, while the list keeps its normal scrolling. Each touch event goes to the RecyclerView
 * first and then to a ScaleGestureDetector. The detector's listener updates scaleFactor, moves the
 * pan offset toward the pinch focus, and recomputes the pan limits from the size saved in
 * onMeasure. One-finger moves add to the offset mPosX/mPosY, which is clamped between those limits
 * and zero. dispatchDraw applies the offset and scale to the children, and drops the offset
 * whenever the scale is exactly 1.
 */
package com.sydenor.pdfviewer

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ZoomableRecyclerView : RecyclerView {
    /**
     * Stays null in the layout editor, so each use checks it first.
     */
    private var mScaleDetector: ScaleGestureDetector? = null
    private var mPosX = 0f
    private var mPosY = 0f
    private var mLastTouchX = 0f
    private var mLastTouchY = 0f

    private var width = 0f
    private var height = 0f
    /**
     * Id of the pointer whose position feeds mLastTouchX/Y; it is INVALID_POINTER_ID while no
     * finger is down.
     */
    private var mActivePointerId = INVALID_POINTER_ID
    /**
     * Lowest allowed mPosY, zero or negative; it stays 0 until the first pinch, so vertical
     * panning is pinned at 0 before that.
     */
    private var maxHeight = 0f
    /**
     * The setter only redraws; the 1 to 3 range is applied in onScale.
     */
    var scaleFactor = 1.0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Lowest allowed mPosX; e.g. width 1000 at scale 2 gives 1000 - 2000 = -1000, so mPosX stays
     * within -1000..0.
     */
    private var maxWidth = 0f

    constructor(context: Context) : super(context) {
        if (!isInEditMode) mScaleDetector = ScaleGestureDetector(context, ScaleListener())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode) mScaleDetector = ScaleGestureDetector(context, ScaleListener())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        if (!isInEditMode) mScaleDetector = ScaleGestureDetector(context, ScaleListener())
    }

    /**
     * Keeps the spec sizes, which onScale uses to work out the pan limits.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        width = View.MeasureSpec.getSize(widthMeasureSpec).toFloat()
        height = View.MeasureSpec.getSize(heightMeasureSpec).toFloat()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // super may throw on inconsistent pointer data; ignore the event instead of crashing
            e.printStackTrace()
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Runs RecyclerView's own handling first, so scrolling and flings still work alongside
        // zoom.
        super.onTouchEvent(ev)
        val action = ev.action

        // Let the ScaleGestureDetector inspect all events.
        if(mScaleDetector!=null) {
            mScaleDetector!!.onTouchEvent(ev)
        }
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val x = ev.x
                val y = ev.y
                mLastTouchX = x
                mLastTouchY = y
                mActivePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                // For a move event the pointer-index bits are zero, so this reads pointer 0.
                val pointerIndex = action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val x = ev.getX(pointerIndex)
                val y = ev.getY(pointerIndex)

                // Calculate the distance moved
                val dx = x - mLastTouchX
                val dy = y - mLastTouchY
                mPosX += dx
                mPosY += dy
                // The clamp keeps the scaled content, which spans mPosX to mPosX + width *
                // scaleFactor, covering the whole view on each axis.
                if (mPosX > 0) {
                    mPosX = 0f
                } else if (mPosX < maxWidth) {
                    mPosX = maxWidth
                }
                if (mPosY > 0) {
                    mPosY = 0f
                } else if (mPosY < maxHeight) {
                    mPosY = maxHeight
                }
                mLastTouchX = x
                mLastTouchY = y
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                mActivePointerId = INVALID_POINTER_ID
            }
            MotionEvent.ACTION_CANCEL -> {
                mActivePointerId = INVALID_POINTER_ID
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = ev.getPointerId(pointerIndex)
                // Switching to the other finger and re-reading its position stops the next move
                // from jumping by the gap between the fingers.
                if (pointerId == mActivePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    mLastTouchX = ev.getX(newPointerIndex)
                    mLastTouchY = ev.getY(newPointerIndex)
                    mActivePointerId = ev.getPointerId(newPointerIndex)
                }
            }
        }
        // Always consumes the event, so later move and up events keep arriving here.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(mPosX, mPosY)
        canvas.scale(scaleFactor, scaleFactor)
        canvas.restore()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // At exactly 1x any leftover offset is dropped, so zooming fully out snaps the content
        // back to its origin.
        if (scaleFactor == 1.0f) {
            mPosY = 0f
            mPosX = 0f
        }
        // Translate comes before scale, so a child point p is drawn at pos + scaleFactor * p.
        canvas.translate(mPosX, mPosY)
        canvas.scale(scaleFactor, scaleFactor)
        super.dispatchDraw(canvas)
        canvas.restore()
        invalidate()
    }


    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            val scaleFactorChange = scaleGestureDetector.scaleFactor

            // The detector reports the change since its last callback, so the change is multiplied
            // in; e.g. 2.0 then 1.2 gives 2.4, and the result is then held to 1..3.
            scaleFactor *= scaleFactorChange
            scaleFactor = scaleFactor.coerceAtMost(3.0f).coerceAtLeast(1.0f)
            // Moves the offset so the point under the pinch focus stays in place: with focus 500,
            // mPosX -200 and a detector factor of 1.1, the shift is 700, dx is 70 and mPosX
            // becomes -270. This step is skipped once the zoom reaches the 3x cap.
            if (scaleFactor < 3.0f) {
                val focusX = scaleGestureDetector.focusX
                val focusY = scaleGestureDetector.focusY
                val focusShiftX = focusX - mPosX
                val focusShiftY = focusY - mPosY
                val dx = focusShiftX * scaleGestureDetector.scaleFactor - focusShiftX
                val dy = focusShiftY * scaleGestureDetector.scaleFactor - focusShiftY
                mPosX -= dx
                mPosY -= dy
            }
            // At 1x both limits are 0, which allows no panning.
            maxWidth = width - width * scaleFactor
            maxHeight = height - height * scaleFactor
            invalidate()
            return true
        }
    }

    companion object {
        private const val INVALID_POINTER_ID = -1
    }
}
