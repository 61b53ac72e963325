package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment that reports its outcome as a fragment result under its own tag: "result" is
 * "ok" for the positive action and "cancel" when the dialog is cancelled.
 */
public abstract class BaseDialog extends DialogFragment {
    public Dialog dialog;
    private boolean delivered;

    /** Sends the bundle with "result" = "ok" to the listener and closes the dialog. */
    public void deliverResult(Bundle bundle) {
        bundle.putString("result", "ok");
        send(bundle);
        dismissAllowingStateLoss();
    }

    /** Sends "result" = "cancel" and closes the dialog. */
    public void cancel() {
        Bundle bundle = new Bundle();
        bundle.putString("result", "cancel");
        send(bundle);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        cancel();
    }

    private void send(Bundle bundle) {
        if (delivered || getTag() == null || !isAdded()) {
            return;
        }
        delivered = true;
        getParentFragmentManager().setFragmentResult(getTag(), bundle);
    }
}
