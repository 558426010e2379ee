package unnamed;

import android.media.SoundPool;

/**
 * Load listener of AdsSdk's dice sound: once the current pool reports the sound loaded, marks it
 * loaded and plays the play that was asked for while it was loading.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    @Override
    public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
        boolean playNow = false;
        // The lock keeps loaded and playPending consistent with a concurrent play request.
        synchronized (AdsSdk.INSTANCE) {
            // Loads from an older pool or failed loads (status other than 0) are ignored.
            if (pool == AdsSdk.soundPool && status == 0) {
                AdsSdk.loaded = true;
                playNow = AdsSdk.playPending;
                AdsSdk.playPending = false;
            }
        }
        // Plays outside the lock, keeping the lock short.
        if (playNow) {
            AdsSdk.INSTANCE.playLoaded();
        }
    }
}
