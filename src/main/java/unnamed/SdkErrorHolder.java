/*
 * An AdSdkError built from an SDKError code and a message, with null as its third argument.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class SdkErrorHolder
  extends AdSdkError
{
  public SdkErrorHolder(Sdk.SDKError.b paramb, String paramString)
  {
    super(paramb, paramString, null);
  }
}
