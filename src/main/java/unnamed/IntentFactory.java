package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import net.raltatia.transparent_widget_launcher.ui.ActivityMain;

/**
 * Builds the intents that notifications open.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    /** Opens the launcher screen with the message's data as String extras. */
    public static Intent createIntent(Context context, Map<String, String> data) {
        Intent intent = new Intent(context, ActivityMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }
}
