package unnamed;

import net.raltatia.transparent_widget_launcher.ui.ActivitySelect;

/**
 * What a screen runs once ads are initialised (MyApplication.initializeAds): either a given action
 * or, by kind, a job on a target. Kind 2 (target ActivitySelect) requests its banner and notes
 * that later configuration changes may request it again.
 */
public final class AppCallback {
    private final Object target;
    private final byte kind;
    private final Runnable action;

    public AppCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
        this.action = null;
    }

    public AppCallback(Runnable action) {
        this.target = null;
        this.kind = 0;
        this.action = action;
    }

    public void invoke() {
        if (action != null) {
            action.run();
            return;
        }
        switch (kind) {
            case 2: {
                ActivitySelect activity = (ActivitySelect) target;
                activity.reloadBanner = true;
                if (activity.adView != null) {
                    AdUtils.requestBannerAd(activity.adView, "ca-app-pub-0000000000000000/0000000000", activity.adRequest);
                }
                break;
            }
            default:
                break;
        }
    }
}
