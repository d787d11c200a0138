// Stand-in for the SVGA renderer's view (a renderer is not rebuilt here): an ImageView that plays
// its loaded SVGADrawable without drawing frames and reports the end on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private int mLoops;
    private SVGACallback mCallback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public void setLoops(int loops) {
        mLoops = loops;
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    /** Plays the loaded drawable mLoops times, then calls onFinished. */
    public void startAnimation() {
        final SVGACallback callback = mCallback;
        if (!(getDrawable() instanceof SVGADrawable) || callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // Loops 0 finishes once here; the library repeats forever.
            for (int loop = 1; loop < mLoops; loop++) {
                callback.onRepeat();
            }
            callback.onFinished();
        });
    }
}
