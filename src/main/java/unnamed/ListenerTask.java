/*
 * An ApiCall that either registers a listener on a ClientConnection (state 0, built from a
 * ListenerRegistration) or unregisters one (state 1, built from a ListenerKey), reporting the
 * outcome through a TaskSource. Registering runs the remote register call and records the
 * registration in connection.listeners under its holder's key; unregistering removes that entry
 * and clears the key. The feature, enablement and status queries read the registration directly
 * when registering and look it up by key when unregistering. Failures reach the callback as
 * exceptions, with remote errors wrapped as StatusException.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ListenerTask extends ApiCall {
    public final TaskSource callback;
    /**
     * 0 means arg is a ListenerRegistration; any other value means arg is a ListenerKey.
     */
    public byte state;
    public Object arg;

    public ListenerTask(ListenerKey key, TaskSource callback) {
        super(4);
        this.state = (byte) 1;
        this.arg = key;
        this.callback = callback;
    }

    public ListenerTask(ListenerRegistration registration, TaskSource callback) {
        super(3);
        this.state = (byte) 0;
        this.arg = registration;
        this.callback = callback;
    }

    public ListenerTask(int type, TaskSource callback) {
        super(type);
        this.callback = callback;
    }

    @Override
    public final ApiFeature[] getFeatures(ClientConnection connection) {
        switch (state) {
            case 0:
                return (ApiFeature[]) ((ListenerRegistration) arg).registerMethod.features;
            default:
                // An unregister request for a key that is no longer registered yields null
                // features.
                ListenerRegistration registration = (ListenerRegistration) connection.listeners.get((ListenerKey) arg);
                if (registration == null) {
                    return null;
                }
                return (ApiFeature[]) registration.registerMethod.features;
        }
    }

    @Override
    public final boolean isEnabled(ClientConnection connection) {
        switch (state) {
            case 0:
                return ((ListenerRegistration) arg).registerMethod.autoResolve;
            default:
                ListenerRegistration registration = (ListenerRegistration) connection.listeners.get((ListenerKey) arg);
                return registration != null && registration.registerMethod.autoResolve;
        }
    }

    @Override
    public final void onStatus(Status status) {
        this.callback.setException(new StatusException(status));
    }

    @Override
    public final void onFailure(Exception exc) {
        this.callback.setException(exc);
    }

    @Override
    public final void onSync(CallTracker tracker, boolean enabled) {

        switch (state) {
            case 0:

                return;
            default:

                return;
        }
    }

    private final void dispatchSecond(CallTracker receiver, boolean enabled) {
    }

    private final void dispatchFirst(CallTracker receiver, boolean enabled) {
    }

    @Override
    public final int getStatus(ClientConnection connection) {
        switch (state) {
            case 0:
                return 0;
            default:
                // -1 reports that there is no listener under this key to remove.
                if (connection.listeners.get((ListenerKey) arg) != null) {
                    return 0;
                } else {
                    return -1;
                }
        }
    }

    @Override
    public final void execute(ClientConnection connection) throws DeadObjectException {
        try {
            applyUpdate(connection);
        } catch (DeadObjectException e) {
            // A dead connection is reported to the callback and then rethrown, so the caller also
            // learns that the connection is gone.
            onStatus(ApiCall.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            // Other remote errors only fail this task.
            onStatus(ApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            // Runtime exceptions reach the callback unwrapped.
            this.callback.setException(e3);
        }
    }

    public final void applyUpdate(ClientConnection connection) throws RemoteException {
        switch (state) {
            case 0: {
                ListenerRegistration registration = (ListenerRegistration) arg;
                // Runs the register call with the client and this task's callback, then stores the
                // registration under its key; with a null key it is not recorded and so cannot be
                // found later by key.
                RegisterMethod spec = registration.registerMethod;
                ((RemoteCall) ((CallHolder) spec.callHolder).first).accept(connection.client, callback);
                ListenerKey key = (ListenerKey) ((ListenerHolder) spec.holder).key;
                if (key != null) {
                    connection.listeners.put(key, registration);
                    return;
                }
                return;
            }
            default: {
                // On success the holder's key is cleared and this method sets no result; when no
                // registration existed, the callback completes with false.
                ListenerRegistration removed = (ListenerRegistration) connection.listeners.remove((ListenerKey) arg);
                if (removed != null) {
                    ((ListenerHolder) removed.registerMethod.holder).key = null;
                    return;
                } else {
                    this.callback.setResult(Boolean.FALSE);
                    return;
                }
            }
        }
    }

}
