/*
 * Relays a dialog dismissal to the owning BaseDialog, passing the owner's own dialog rather than
 * the interface that was received.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final BaseDialog owner;

    public DismissListener(BaseDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseDialog baseDialog = this.owner;
        Dialog dialog = baseDialog.dialog;
        // The callback is skipped when the owner currently has no dialog.
        if (dialog != null) {
            baseDialog.onDismiss(dialog);
        }
    }
}
