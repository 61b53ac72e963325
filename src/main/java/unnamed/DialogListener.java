package unnamed;

import android.os.Bundle;

/**
 * Receives the result of a dialog shown through DialogUtils.showDialog, with the dialog's tag.
 */
public interface DialogListener {
    void onDialogResult(Bundle result, String tag);
}
