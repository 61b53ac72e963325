/*
 * Forwards every vq2 call to one delegate object held by the u22 in d, which is built from a ge0
 * that receives this instance. The two observer setters store their argument in b or c and pass it
 * on only when d.a() returns true. Three of the forwarding methods reduce any result other than
 * wv.COROUTINE_SUSPENDED to s92.a; the rest return the delegate's result unchanged.
 */
package dramerex;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import unnamed.d60;
import unnamed.ge0;
import unnamed.s92;
import unnamed.u22;
import unnamed.uu;
import unnamed.vq2;
import unnamed.wu;
import unnamed.wv;

public final class l11 implements vq2 {
    /**
     * Last value given to a(hs); it is kept even when the call is not passed on.
     */
    public hs b;
    public w81 c;
    public final t11 a;
    /**
     * Supplies the delegate through getValue(); each forwarding method asks it again rather than
     * keeping the delegate in a field.
     */
    public final u22 d;

    public l11(jr0 sdkSettingsProvider, t11 delegateFactory) {
        this.a = delegateFactory;
        ge0 initializer = new ge0(this, (byte) 10);
        this.d = new u22(initializer);
    }

    /**
     * Stores the observer first, so the field holds it whether or not d.a() lets the call reach
     * the delegate.
     */
    @Override // unnamed.vq2
    public final void a(hs observer) {
        this.b = observer;
        u22 lazyDelegate = this.d;
        if (lazyDelegate.a()) {
            vq2 delegate = (vq2) lazyDelegate.getValue();
            hs current = this.b;
            delegate.a(current);
        }
    }

    /**
     * Passes the suspension marker through and replaces any finished result with s92.a, so callers
     * never see the delegate's own return value.
     */
    @Override // unnamed.vq2
    public final Object a(int i, long j, l5 continuation) {
        Object result = ((vq2) this.d.getValue()).a(i, j, continuation);
        if (result == wv.COROUTINE_SUSPENDED) {
            return result;
        }
        return s92.a;
    }

    @Override // unnamed.vq2
    public final Object a(String str, Map map, uu continuation) {
        Object result = ((vq2) this.d.getValue()).a(str, map, continuation);
        if (result == wv.COROUTINE_SUSPENDED) {
            return result;
        }
        return s92.a;
    }

    /**
     * Unlike the suspension-checking overloads, this method and the four after it return the
     * delegate's result as is.
     */
    @Override // unnamed.vq2
    public final Object a(y11 request, d60 response, x22 continuation) {
        return ((vq2) this.d.getValue()).a(request, response, continuation);
    }

    @Override // unnamed.vq2
    public final Object a(URL url, bn0 params, uu continuation) throws MalformedURLException {
        return ((vq2) this.d.getValue()).a(url, params, continuation);
    }

    @Override // unnamed.vq2
    public final Object a(URL url, uu continuation) {
        return ((vq2) this.d.getValue()).a(url, continuation);
    }

    @Override // unnamed.vq2
    public final Object a(y11 request, d60 response, Map map, boolean z, boolean z2, wu continuation) {
        return ((vq2) this.d.getValue()).a(request, response, map, z, z2, continuation);
    }

    @Override // unnamed.vq2
    public final Object a(URL destination, Map body, boolean z, wu continuation) throws MalformedURLException {
        return ((vq2) this.d.getValue()).a(destination, body, z, continuation);
    }

    @Override // unnamed.vq2
    public final Object a(ef1 event) {
        Object result = ((vq2) this.d.getValue()).a(event);
        if (result == wv.COROUTINE_SUSPENDED) {
            return result;
        }
        return s92.a;
    }

    @Override // unnamed.vq2
    public final void a(w81 observer) {
        this.c = observer;
        u22 lazyDelegate = this.d;
        if (lazyDelegate.a()) {
            vq2 delegate = (vq2) lazyDelegate.getValue();
            w81 current = this.c;
            delegate.a(current);
        }
    }
}
