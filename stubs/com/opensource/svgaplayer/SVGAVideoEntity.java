// Stand-in for the SVGA renderer's parsed animation (a renderer is not rebuilt here): it only stands
// for an SVGA container that was read whole.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    SVGAVideoEntity() {
    }
}
