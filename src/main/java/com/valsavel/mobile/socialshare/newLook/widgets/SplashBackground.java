/*
 * Shows the splash background drawable stretched to fill its bounds, and measures itself to a
 * 421:482 width-to-height ratio from the smaller of the two offered sizes.
 */
package com.valsavel.mobile.socialshare.newLook.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valsavel.mobile.socialshare.R;

public class SplashBackground extends androidx.appcompat.widget.AppCompatImageView {

    public SplashBackground(Context context) {
        super(context);
        init();
    }

    public SplashBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SplashBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageResource(R.drawable.n_ic_splash_background);
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        // Example: w 421 and h 1000 give size 421 and a 421 by 482 view. w 800 and h 482 give
        // 482*421/482 = 421 by 482. Equal sizes take the width branch.
        int size = Math.min(w, h);

        if (size == w) {
            setMeasuredDimension(size, size * 482 / 421);
        } else {
            setMeasuredDimension(size * 421 / 482, size);
        }
    }
}
