package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/** The crypto engine factory role of AdsSdk: b() makes an engine from a provider (null: default). */
public interface hd2 {
    Object b(Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
