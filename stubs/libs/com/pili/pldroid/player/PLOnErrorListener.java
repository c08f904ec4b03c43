// Stand-in for PLDroidPlayer's PLOnErrorListener: told when a source cannot be played.
package com.pili.pldroid.player;

public interface PLOnErrorListener {

    /**
     * @return true when the error was handled
     */
    boolean onError(int errorCode);
}
