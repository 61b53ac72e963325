/*
 * Binder wrapper that forwards the binder, string and byte unchanged to BinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHandle extends BinderProxy implements RemoteInterface {
    public BinderHandle(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
