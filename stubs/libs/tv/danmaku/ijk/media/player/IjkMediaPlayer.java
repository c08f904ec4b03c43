// Stand-in for ijkplayer's IjkMediaPlayer: only the native log level the app passes to IjkPlayerManager.setLogLevel.
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {

    /** Native logging off. */
    public static final int IJK_LOG_SILENT = 8;

    private IjkMediaPlayer() {
    }
}
