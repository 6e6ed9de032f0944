// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkLibLoader (ijkplayer-java, not served).
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
