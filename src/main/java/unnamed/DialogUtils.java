package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

/**
 * Shows dialog fragments by tag and routes their results back to a listener.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Replaces any dialog already shown under the tag; the dialog's result (a fragment result
     * under the same tag) reaches the listener while the owner is at least started. Nothing is
     * shown once the manager has saved its state.
     */
    public static void showDialog(FragmentManager manager, DialogFragment dialog, String tag,
                                  LifecycleOwner owner, DialogListener listener) {
        if (manager.isStateSaved()) {
            return;
        }
        Fragment old = manager.findFragmentByTag(tag);
        if (old instanceof DialogFragment) {
            ((DialogFragment) old).dismiss();
        }
        try {
            manager.executePendingTransactions();
        } catch (Throwable ignored) {
        }
        if (listener != null) {
            manager.setFragmentResultListener(tag, owner,
                    (requestKey, result) -> listener.onDialogResult(result, requestKey));
        }
        dialog.show(manager, tag);
        try {
            manager.executePendingTransactions();
        } catch (Throwable ignored) {
        }
    }
}
