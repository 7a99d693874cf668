package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Default no-op implementations of the {@link Player.Listener} callbacks.
 */
public final class VideoListenerKt {
   /** Called when the size of the played video is known. Does nothing by default. */
   public static void notifyVideoSizeChanged(Player.Listener listener, VideoSize videoSize) {
   }

   /** Legacy variant of {@link #notifyVideoSizeChanged(Player.Listener, VideoSize)}. Does nothing by default. */
   @Deprecated
   public static void notifyVideoSizeChangedLegacy(Player.Listener listener, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
   }

   /**
    * Called when the size of the surface associated with the player has been set or changed.
    * Does nothing by default.
    *
    * @param width  The surface width in pixels.
    * @param height The surface height in pixels.
    */
   public static void notifySurfaceSizeChanged(Player.Listener listener, int width, int height) {
   }

   /**
    * Called when a frame is rendered for the first time. Does nothing by default.
    */
   public static void notifyRenderedFirstFrame(Player.Listener listener) {
   }
}
