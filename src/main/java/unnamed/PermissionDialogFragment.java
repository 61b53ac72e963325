package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import net.raltatia.transparent_widget_launcher.R;

/**
 * Asks for agreement to the uses listed in the string array given as argument "id". Agree
 * delivers "result" = "ok"; disagree, back or outside deliver "result" = "cancel".
 */
public final class PermissionDialogFragment extends BaseDialog {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] entries = getResources().getStringArray(requireArguments().getInt("id"));
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.title_permissions)
                .setItems(entries, null)
                .setPositiveButton(R.string.str_agree, (dialog, which) -> deliverResult(new Bundle()))
                .setNegativeButton(R.string.str_disagree, (dialog, which) -> cancel())
                .create();
    }
}
