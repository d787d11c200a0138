// Stand-in for the SVGA renderer's playback callback (a renderer is not rebuilt here).
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
