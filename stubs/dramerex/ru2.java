// Stand-in for an ads SDK internal (a loaded banner ad), not served here: it only links the ad to
// its controller.
package dramerex;

import unnamed.AdHolder;

public final class ru2 implements AdHolder {
    public final dq2 e;

    public ru2(dq2 controller) {
        this.e = controller;
    }
}
