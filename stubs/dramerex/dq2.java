// Stand-in for an ads SDK internal (a banner ad's controller), not served here: only the scope
// that AdUtils.destroyAdView launches the ad's cleanup on.
package dramerex;

import kotlinx.coroutines.CoroutineScope;

public final class dq2 {
    public final CoroutineScope b;

    public dq2(CoroutineScope scope) {
        this.b = scope;
    }
}
