/*
 * Ad source that reports whether it can play and loads ads in several ways.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;

public interface AdLoader {
    Boolean canPlayAd();

    void load();

    void load(String str);

    void load(AdRequest adRequest);
}
