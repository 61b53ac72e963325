package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: an AppCompatActivity with the app's stored settings.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private AppSettings settings;

    public AppSettings getSettings() {
        if (settings == null) {
            settings = new AppSettings(this);
        }
        return settings;
    }

    public AppSettings purchaseState() {
        return getSettings();
    }
}
