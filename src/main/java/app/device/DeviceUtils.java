/*
 * Static helpers that each apply one Android platform setting: fallback-font line spacing on a
 * StaticLayout builder, the display-cutout layout mode on window parameters, or reading the
 * minimum volume of the music stream.
 */
package app.device;

import android.media.AudioManager;
import android.text.StaticLayout;
import android.view.WindowManager;

public abstract class DeviceUtils {
   public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean enabled) {
      builder.setUseLineSpacingFromFallbacks(enabled);
   }

   public static void setCutoutAlways(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
   }

   public static void setCutoutShortEdges(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
   }

   public static int getMusicMinVolume(AudioManager audioManager) {
      return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
   }
}
