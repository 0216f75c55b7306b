// Stand-in for the image compressor's Strategies (me.shouheng.compress, not served): only the
// size-bounding strategy the app uses.
package me.shouheng.compress.strategy;

import me.shouheng.compress.strategy.compress.Compressor;

public final class Strategies {

    private Strategies() {
    }

    public static Compressor compressor() {
        return new Compressor();
    }
}
