/*
 * Builds a plain AlertDialog around the dialog_progress layout, taking its message text and cancel
 * behaviour from the fragment arguments each time the dialog is created.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import net.raltatia.transparent_widget_launcher.R;

/**
 * A spinning progress bar with a message, while work runs. Arguments: "message" (String) and
 * "cancelable" (boolean, default true).
 */
public final class ProgressDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments an empty Bundle stands in, so the dialog is cancelable and the message
        // view gets null, which leaves it blank.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        setCancelable(arguments.getBoolean("cancelable", true));
        View view = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        ((TextView) view.findViewById(R.id.progress_message)).setText(arguments.getString("message"));
        return new AlertDialog.Builder(requireContext())
                .setView(view)
                .create();
    }
}
