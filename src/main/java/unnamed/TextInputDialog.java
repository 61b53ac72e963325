package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.raltatia.transparent_widget_launcher.R;

/**
 * Asks for one line of text. Arguments: "title_id" (string resource of the title), "text" (the
 * preset text), "is_required" (an empty text is refused). OK delivers "text".
 */
public final class TextInputDialog extends BaseDialog {
    public TextInputEditText etText;
    public TextInputLayout ipText;
    public boolean required;
    public String label;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        label = getString(args.getInt("title_id"));
        required = args.getBoolean("is_required");

        View view = getLayoutInflater().inflate(R.layout.dialog_text_input, null);
        ipText = view.findViewById(R.id.ipText);
        etText = view.findViewById(R.id.etText);
        if (savedInstanceState == null) {
            etText.setText(args.getString("text"));
        }

        AlertDialog alertDialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(label)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The buttons are wired after show, so OK can keep the dialog open when the text is refused.
        alertDialog.setOnShowListener(d -> {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener(new ClickListenerWrapper(new ActionDispatcher(this, (byte) 6)));
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setOnClickListener(new ClickListenerWrapper(new ActionDispatcher(this, (byte) 5)));
        });
        dialog = alertDialog;
        return alertDialog;
    }
}
