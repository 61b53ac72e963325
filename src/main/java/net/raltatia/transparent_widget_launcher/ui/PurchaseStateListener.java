package net.raltatia.transparent_widget_launcher.ui;

import unnamed.hj;
import unnamed.lj;
import unnamed.pw;
import unnamed.wq3;

public final class PurchaseStateListener implements hj {
    public final ActivityPurchase.PurchaseFragment owner;

    public PurchaseStateListener(ActivityPurchase.PurchaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void q() {

    }

    @Override
    public final void o(lj billingResult) {
        int responseCode = billingResult.a;
        // Only response code 0 starts loading the product list; any other code does nothing.
        if (responseCode == 0) {
            ActivityPurchase.PurchaseFragment fragment = this.owner;
            pw.n(wq3.p(fragment), null, null, new ProductListLoad(fragment, null), 3);
        }
    }
}
