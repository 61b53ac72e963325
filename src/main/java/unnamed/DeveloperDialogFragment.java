package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import net.raltatia.transparent_widget_launcher.R;

/**
 * The settings screen's "developer" dialog: who made the app, in a few words.
 */
public final class DeveloperDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.developer_name)
                .setMessage(R.string.developer_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
