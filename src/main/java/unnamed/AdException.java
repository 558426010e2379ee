package unnamed;

import com.vungle.ads.internal.protos.Sdk;

/** An ad SDK error with its reason code. */
public class AdException extends Exception {
    /**
     * The SDK's reason code, kept next to the message and cause.
     */
    public final Sdk.SDKError.b code;

    public AdException(Sdk.SDKError.b code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
