/*
 * Builds a one-button alert dialog that shows the app's name as its title and the installed
 * version, read from the package manager, as its message.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import net.raltatia.transparent_widget_launcher.R;

/**
 * The settings screen's "about" dialog: the app's name and version.
 */
public final class AboutDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        String version;
        // When the app's own package cannot be found, the message is built with an empty version
        // instead of the dialog failing.
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        return new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(getString(R.string.about_version, version))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
