package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** The WebView provider factory role of AdsSdk: getWebViewFeatures() gives the supported WebView features. */
public interface WebViewProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView view);

    ProfileStoreBoundaryInterface getProfileStore();

    StaticsBoundaryInterface getStatics();

    /**
     * Names of the features the provider supports; a feature is checked by its name in this array.
     */
    String[] getWebViewFeatures();
}
