// Stand-in for the SVGA player library's parsed animation (com.opensource.svgaplayer, not served).
package com.opensource.svgaplayer;

/** The animation file's bytes; this stand-in does not decode the movie in them. */
public class SVGAVideoEntity {

    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
