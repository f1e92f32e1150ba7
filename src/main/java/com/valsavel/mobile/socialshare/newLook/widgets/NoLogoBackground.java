/*
 * Shows a fixed empty-background drawable, centered inside its bounds, and sizes itself to a
 * 421:482 width-to-height ratio based on the larger of the two offered sizes. onMeasure stores
 * that size in requestedWidth and requestedHeight. onLayout compares the frame it actually
 * received with them and, when they differ on a changed frame, registers the view as a one-shot
 * pre-draw listener. onPreDraw then unregisters itself, requests another layout and cancels the
 * pending draw, giving the parent a chance to apply the requested size.
 */
package com.valsavel.mobile.socialshare.newLook.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.valsavel.mobile.socialshare.R;

import timber.log.Timber;

public class NoLogoBackground extends androidx.appcompat.widget.AppCompatImageView
        implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Sentinel held by requestedWidth and requestedHeight until the first measure pass sets them.
     */
    private static int REQUESTED_SIZE_NOT_DEFINED = -1;
    private int requestedWidth;
    private int requestedHeight;

    public NoLogoBackground(Context context) {
        super(context);
        this.requestedWidth = REQUESTED_SIZE_NOT_DEFINED;
        this.requestedHeight = REQUESTED_SIZE_NOT_DEFINED;

        init();
    }

    public NoLogoBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.requestedWidth = REQUESTED_SIZE_NOT_DEFINED;
        this.requestedHeight = REQUESTED_SIZE_NOT_DEFINED;

        init();
    }

    public NoLogoBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.requestedWidth = REQUESTED_SIZE_NOT_DEFINED;
        this.requestedHeight = REQUESTED_SIZE_NOT_DEFINED;

        init();
    }

    private void init() {
        setImageResource(R.drawable.n_ic_empty_background);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        // Spec modes are ignored; only the sizes count. Example: w 421 and h 300 give size 421, so
        // the view is 421 by 421*482/421 = 482. w 300 and h 964 give 964*421/482 = 842 by 964.
        // Equal sizes take the width branch, and integer division truncates.
        int size = Math.max(w, h);

        // Keep the 421:482 aspect ratio of the background image
        if (size == w) {
            requestedWidth = size;
            requestedHeight = size * 482 / 421;
        } else {
            requestedWidth = size * 421 / 482;
            requestedHeight = size;
        }

        Timber.d("NLB1: onMeasure w, h " + requestedWidth + ", " + requestedHeight);
        setMeasuredDimension(requestedWidth, requestedHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        super.onLayout(changed, left, top, right, bottom);
        Timber.d("NLB1: onLayout w : rw " + w + " : " + requestedWidth);
        Timber.d("NLB1: onLayout w : rw " + h + " : " + requestedHeight);
        // A size mismatch on a changed frame adds the listener, so onPreDraw triggers a fresh
        // layout before drawing.
        if (changed && (w != requestedWidth || h != requestedHeight)) {

            ViewTreeObserver vto = getViewTreeObserver();
            vto.addOnPreDrawListener(this);
        }
    }

    @Override
    public boolean onPreDraw() {
        getViewTreeObserver().removeOnPreDrawListener(this);

        Timber.d("NLB1: Request layout");
        requestLayout();
        // Returning false cancels the current drawing pass, so the frame of the wrong size is not
        // drawn.
        return false;
    }

    private int measureDimension(int desiredSize, int measureSpec) {
        int result = 0;

        // Example with desired 300: EXACTLY 500 gives 300, AT_MOST 500 gives 500, and an
        // unspecified spec gives 300.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // Never larger than the desired size
            result = Math.min(desiredSize, specSize);
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            // The parent has not imposed any constraint on the child.
            result = desiredSize;
        }

        return result;
    }
}
