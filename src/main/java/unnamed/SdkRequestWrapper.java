/*
 * Passes a RequestInfo straight to RequestBase and adds no state or behavior.
 */
package unnamed;

import dramerex.RequestBase;
import dramerex.RequestInfo;

public final class SdkRequestWrapper extends RequestBase {

  public SdkRequestWrapper(RequestInfo info) {
    super(info);
  }
}
