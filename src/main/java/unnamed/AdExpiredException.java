package unnamed;

import com.vungle.ads.internal.protos.Sdk;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Exception raised when an ad has expired upon a playback request.
 *
 * @param errorMsg The error message to include in the exception message.
 */
public final class AdExpiredException extends AdException {
    public AdExpiredException(String errorMsg) {
        // Every instance carries the AD_EXPIRED_ON_PLAY error code and no cause.
        super(
                Sdk.SDKError.b.AD_EXPIRED_ON_PLAY,
                Strings.concat("Ad expired upon playback request: ", errorMsg), null);
    }

    // Default-argument form: bit 0 of the mask replaces the message with null.
    public AdExpiredException(String errorMsg, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : errorMsg);
    }

    /**
     * Passes mask 1, so the message argument becomes null.
     */
    public AdExpiredException() {
        this(null, 1, null);
    }
}
