package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.elsalor.dicerollsns.R;

/**
 * View binding for the included app_bar layout: the Toolbar root and its remove-ads, captions,
 * sound and effect icons.
 */
public final class AppBarBinding {
    public final Toolbar toolbar;
    public final ImageView blurButton;
    public final ImageView captionButton;
    public final ImageView removeAdsButton;
    public final ImageView soundButton;

    public AppBarBinding(
            Toolbar toolbar,
            ImageView blurButton,
            ImageView captionButton,
            ImageView removeAdsButton,
            ImageView soundButton
    ) {
        this.toolbar = toolbar;
        this.blurButton = blurButton;
        this.captionButton = captionButton;
        this.removeAdsButton = removeAdsButton;
        this.soundButton = soundButton;
    }

    /**
     * Binds the Toolbar found under app_bar_id; fails when one of its icons is missing.
     */
    public static AppBarBinding bind(View root) {
        // id is set before each lookup, so on failure it holds the first missing view.
        int id = R.id.rbtn_blur;
        // The lookups run in order and stop at the first view that is missing.
        ImageView blurButton = (ImageView) ViewFinder.findById(id, root);
        if (blurButton != null) {
            id = R.id.rbtn_captions;
            ImageView captionButton = (ImageView) ViewFinder.findById(id, root);
            if (captionButton != null) {
                id = R.id.rbtn_remove_ads;
                ImageView removeAdsButton = (ImageView) ViewFinder.findById(id, root);
                if (removeAdsButton != null) {
                    id = R.id.rbtn_sound;
                    ImageView soundButton = (ImageView) ViewFinder.findById(id, root);
                    if (soundButton != null) {
                        // The root itself must be the Toolbar; the cast fails for any other view.
                        return new AppBarBinding((Toolbar) root, blurButton, captionButton, removeAdsButton, soundButton);
                    }
                }
            }
        }
        // id still holds the lookup that failed, so its resource name is reported.
        String missingId = root.getResources().getResourceName(id);
        InsetsListener.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if fail returns; callers then receive null.
        return null;
    }
}
