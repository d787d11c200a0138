// Stand-in for the SVGA renderer's dynamic layers (a renderer is not rebuilt here): it keeps the
// text and image that replace a layer, by the layer's key.
package com.opensource.svgaplayer;

import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {

    final Map<String, String> dynamicText = new HashMap<>();
    final Map<String, TextPaint> dynamicTextPaint = new HashMap<>();
    final Map<String, String> dynamicImage = new HashMap<>();

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        dynamicText.put(forKey, text);
        dynamicTextPaint.put(forKey, textPaint);
    }

    /**
     * Keeps the URL; the library downloads the image.
     */
    public void setDynamicImage(String url, String forKey) {
        dynamicImage.put(forKey, url);
    }
}
