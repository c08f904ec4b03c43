// Stand-in for blockcollect's BlockDetect: main-thread block detection, which is not run here.
package com.yph.blockcollect;

public class BlockDetect {

    public static void start(boolean debug) {
    }
}
