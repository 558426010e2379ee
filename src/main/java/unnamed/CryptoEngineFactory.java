package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/** The crypto engine factory role of AdsSdk: getInstance() makes an engine from a provider (null: default). */
public interface CryptoEngineFactory {
    /**
     * Returns Object, so each caller casts to the engine class it asked for.
     */
    Object getInstance(Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
