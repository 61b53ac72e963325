/*
 * Holds the suspended state of PurchaseFragment.restorePurchases between resumptions, with fields
 * that carry values such as an iterator and the current item across a pause. On resumption it
 * stores the result, sets the top bit of label and calls restorePurchases again with itself.
 */
package net.raltatia.transparent_widget_launcher.ui;

import java.util.Iterator;

import unnamed.om1;
import unnamed.sj1;
import unnamed.wu;

public final class PurchaseContinuation extends wu {
    public androidx.fragment.app.a transaction;
    public Object result;
    public int label;
    public Iterator iterator;
    public sj1 current;
    public om1 flowState;

    public final /* synthetic */ ActivityPurchase.PurchaseFragment outer;

    public PurchaseContinuation(ActivityPurchase.PurchaseFragment purchaseFragment, wu continuation) {
        super(continuation);
        this.outer = purchaseFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.restorePurchases(this);
    }
}
