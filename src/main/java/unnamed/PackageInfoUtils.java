package unnamed;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * PackageManager look-ups with int flags: the typed-flags overloads on API 33 and above, the
 * deprecated int ones below (activity look-ups: the int one throughout).
 */
public final class PackageInfoUtils {
    private PackageInfoUtils() {
    }

    @SuppressWarnings("deprecation")
    public static PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags));
        }
        return pm.getPackageInfo(packageName, flags);
    }

    /**
     * The int overload on every level: it answers the same as the ComponentInfoFlags one (API 33),
     * which the Robolectric host does not serve.
     */
    @SuppressWarnings("deprecation")
    public static ActivityInfo getActivityInfo(PackageManager pm, ComponentName component, int flags)
            throws PackageManager.NameNotFoundException {
        return pm.getActivityInfo(component, flags);
    }

    @SuppressWarnings("deprecation")
    public static ApplicationInfo getApplicationInfoCompat(PackageManager pm, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return pm.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags));
        }
        return pm.getApplicationInfo(packageName, flags);
    }

    public static ActivityInfo getActivityInfoCompat(PackageManager pm, ComponentName component, int flags)
            throws PackageManager.NameNotFoundException {
        return getActivityInfo(pm, component, flags);
    }
}
