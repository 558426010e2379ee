package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/** Creates a crypto engine instance. */
public interface CipherEngineFactory {
    /**
     * Typed Object; callers cast to the engine they expect.
     */
    Object getInstance() throws NoSuchAlgorithmException, NoSuchPaddingException;
}
