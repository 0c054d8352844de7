/*
 * Draws the picture through one Matrix that gestures change in place. fitImage resets the matrix
 * to a centred fit whenever the drawable or the view size changes. The scale detector multiplies
 * it by clamped factors around the fingers' focus, and one-finger moves translate it. After each
 * change, keepInside shifts it back so the picture covers the view or is centred in it, then
 * applies it. zoom follows the total scale relative to the fit, so it stays between 1 and maxZoom.
 */
package com.brademex.madp2.Other;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its picture fitted to the view and lets the user zoom it with two
 * fingers (up to the maximum zoom) and move the zoomed picture with one.
 */
public class TouchImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * setMaxZoom changes this bound for later gestures without rescaling the current picture.
     */
    private float maxZoom = 3f;
    /**
     * Product of all scale factors applied since the last fit.
     */
    private float zoom = 1f;
    /**
     * Previous touch point, so each move translates by the change since the last event.
     */
    private float lastX, lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The MATRIX scale type makes the view draw with the matrix passed to setImageMatrix
        // instead of fitting the picture itself.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps each step so zoom stays within [1, maxZoom]: at zoom 2 with maxZoom 3, a
                // requested factor of 2 becomes 1.5 and gives zoom 3, and a factor of 0.3 becomes
                // 0.5 and gives zoom 1.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), maxZoom / zoom));
                zoom *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
    }

    /** The largest zoom, as a multiple of the fitted size. */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refits on every new drawable; fitImage returns while the view has no size, and
        // onSizeChanged fits the picture later.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so it can tell whether a pinch is in progress.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch; the last point is still updated, so a
                // pan that resumes after a pinch does not jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the remaining finger becomes the reference: if pointer 0
                // lifts, pointer 1's position is kept, otherwise pointer 0's.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }

    /** Shows the whole picture centred in the view, unzoomed. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Waits until there is a picture with a known width and the view has been laid out.
        if (drawable == null || getWidth() == 0 || getHeight() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        RectF picture = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // CENTER scales the picture uniformly to fit inside the view and centres it; this fitted
        // state is what zoom 1 means.
        matrix.setRectToRect(picture, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    /** Keeps the zoomed picture covering the view, or centred where it is smaller than the view. */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(shown);
        // For each axis, a picture no larger than the view is moved to the view's centre, and a
        // larger one is moved back only enough to close a gap; e.g. view width 100 with the
        // picture from left 10 to right 210 gives dx -10.
        float dx = shown.width() <= getWidth() ? getWidth() / 2f - shown.centerX()
                : Math.min(0, -shown.left) + Math.max(0, getWidth() - shown.right);
        float dy = shown.height() <= getHeight() ? getHeight() / 2f - shown.centerY()
                : Math.min(0, -shown.top) + Math.max(0, getHeight() - shown.bottom);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
