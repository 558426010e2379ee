/*
 * Static wrappers, each a single statement, around AudioManager, DisplayCutout and
 * WindowManager.LayoutParams calls; none of them keeps state.
 */
package unnamed;

import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class DisplayCompat
{
  public static int getMusicStreamMinVolume(AudioManager paramAudioManager)
  {
    return paramAudioManager.getStreamMinVolume(3);
  }
  
  public static void readSafeInsetBottom(DisplayCutout paramDisplayCutout)
  {
    // The inset is read and discarded, and the method returns nothing.
    paramDisplayCutout.getSafeInsetBottom();
  }
  
  public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams paramLayoutParams, int paramInt)
  {
    paramLayoutParams.layoutInDisplayCutoutMode = paramInt;
  }
}
