/*
 * Carries SettingFragment.requestConsentInfo across suspension: on resumption it saves the result,
 * sets the top bit of label and calls requestConsentInfo again with itself.
 */
package net.raltatia.transparent_widget_launcher.ui;

import unnamed.wu;

public final class SettingContinuation extends wu {
    public androidx.fragment.app.a transaction;
    public Object result;
    public int label;

    public final /* synthetic */ ActivitySetting.SettingFragment outer;

    public SettingContinuation(ActivitySetting.SettingFragment settingFragment, wu continuation) {
        super(continuation);
        this.outer = settingFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.requestConsentInfo(this);
    }
}
