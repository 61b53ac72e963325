/*
 * Options dialog for one launcher entry, identified by the package, activity and app name in its
 * intent extras. onCreate sizes the window, shows the entry's icon through a chain of fallbacks,
 * shows the name, and fills a two-item list whose clicks go to ItemClickListener; the close and OK
 * buttons both go through OptionsAction with different byte arguments. The result starts as
 * RESULT_CANCELED, and finish and onResume override the window transition.
 */
package net.raltatia.transparent_widget_launcher.ui;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import net.raltatia.transparent_widget_launcher.R;

import unnamed.BaseActivity;
import unnamed.ClickListenerWrapper;
import unnamed.DrawableUtils;
import unnamed.ItemClickListener;
import unnamed.MenuListAdapter;
import unnamed.PackageInfoUtils;
import unnamed.TransitionUtils;
import unnamed.WindowUtils;
import unnamed.OptionsAction;
import unnamed.ResultFailure;
import unnamed.TitleDialogListener;

/**
 * アプリのオプションメニューを表示します
 */
public final class ActivityAppsOptions extends BaseActivity {

    /**
     * 呼び出し元
     */
    public String packageName = "";
    /**
     * These, like packageName, start empty and are set from the extras in onCreate, where a
     * missing extra becomes an empty string, so a missing extra never leaves one null.
     */
    public String activityName = "";
    public String appName = "";

    /**
     * Set in onCreate once the title text is filled in; null before that.
     */
    public TextView titleView;

    public final TitleDialogListener optionsListener = new TitleDialogListener(this, (byte) 0);

    /**
     * 終了します
     */
    @Override
    public final void finish() {
        // On API 34 and up the transition is set through TransitionUtils with 1; older versions
        // pass 0 and 0 to overridePendingTransition, and both happen before super.finish so they
        // apply to this close.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TransitionUtils.overrideTransition(this, 1);
        } else {
            super.overridePendingTransition(0, 0); // アニメーションしない
        }
        super.finish();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The window size is recomputed from the new configuration, for example after a rotation,
        // with the same true flag as in onCreate.
        Window window = getWindow();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowUtils.applyWindowSize(window, displayMetrics, newConfig, true);
    }

    /**
     * アクティビティの起動時に呼び出されます
     *
     * @param savedInstanceState 保存状態
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apps_options);

        Window window = getWindow();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Configuration configuration = getResources().getConfiguration();
        WindowUtils.applyWindowSize(window, displayMetrics, configuration, true);
        // An outside tap does not close the dialog.
        setFinishOnTouchOutside(false);

        // Set first, so any close that does not set another result reports RESULT_CANCELED.
        setResult(RESULT_CANCELED);

        String packageNameExtra = getIntent().getStringExtra("package_name"); // NON-NLS
        packageName = packageNameExtra == null ? "" : packageNameExtra;
        String activityNameExtra = getIntent().getStringExtra("activity_name"); // NON-NLS
        activityName = activityNameExtra == null ? "" : activityNameExtra;
        String appNameExtra = getIntent().getStringExtra("app_name"); // NON-NLS
        appName = appNameExtra == null ? "" : appNameExtra;

        // アイコンを表示
        {
            ImageView icon = findViewById(R.id.ivIcon);
            PackageManager packageManager = getPackageManager();
            Drawable drawable;
            try {
                Object activityInfoResult;
                try {
                    // Icon lookup falls back step by step: activity info, then application info,
                    // then getApplicationIcon, and finally the default activity icon. Each thrown
                    // error is held as a ResultFailure instead of propagating.
                    activityInfoResult = PackageInfoUtils.getActivityInfoCompat(packageManager,
                            new ComponentName(packageName, activityName), 0);
                } catch (Throwable th) {
                    activityInfoResult = new ResultFailure(th);
                }
                // A failed activity lookup leaves a ResultFailure, so the application info is used
                // instead.
                PackageItemInfo packageItemInfo = activityInfoResult instanceof ResultFailure ? null : (ActivityInfo) activityInfoResult;
                if (packageItemInfo == null) {
                    // If this lookup throws an Exception, no inner catch applies, so control jumps
                    // to the outer catch and the default activity icon is used.
                    packageItemInfo = PackageInfoUtils.getApplicationInfoCompat(packageManager, packageName, 0);
                }
                Object drawableResult;
                try {
                    // loadIcon is wrapped like the lookup, so a failure here becomes a
                    // ResultFailure checked in the next step.
                    drawableResult = packageItemInfo.loadIcon(packageManager);
                } catch (Throwable th) {
                    drawableResult = new ResultFailure(th);
                }
                // アクティビティのアイコンが取れなければアプリのアイコンを使う
                if (ResultFailure.exceptionOrNull(drawableResult) != null) {
                    try {
                        drawableResult = packageManager.getApplicationIcon(packageName);
                    } catch (Throwable th) {
                        drawableResult = new ResultFailure(th);
                    }
                }
                // drawableResult still holds a failure only when getApplicationIcon has failed
                // too, and then the default activity icon is used; every path passes its drawable
                // through adjustIcon.
                drawable = DrawableUtils.adjustIcon(
                        ResultFailure.exceptionOrNull(drawableResult) != null ? packageManager.getDefaultActivityIcon() : (Drawable) drawableResult,
                        this);
            } catch (Exception e) {
                // This catches Exception only, so an Error thrown outside the inner catches still
                // propagates.
                drawable = DrawableUtils.adjustIcon(packageManager.getDefaultActivityIcon(), this);
            }
            icon.setImageDrawable(drawable);
        }
        {
            TextView textView = findViewById(R.id.tvTitle);
            textView.setText(appName);
            titleView = textView;
        }

        // 閉じるボタン
        findViewById(R.id.ibClose).setOnClickListener(new ClickListenerWrapper(new OptionsAction(this, (byte) 0)));

        // オプションメニュー
        {
            // テスト+タイトル編集
            List<String> labels = Arrays.asList(
                    new String[]{
                            getString(R.string.str_test),
                            getString(R.string.str_edit_title),
                    }
            );
            // Icons pair with labels by index, so position 0 is the test item and 1 the title-edit
            // item, the positions ItemClickListener receives; both lists must keep the same length
            // and order.
            List<Integer> icons = Arrays.asList(
                    new Integer[]{
                            R.drawable.ic_action_play,
                            R.drawable.ic_action_edit,
                    }
            );
            // オプションリストに表示を設定
            ListView listView = findViewById(R.id.lvMain);
            listView.setAdapter(new MenuListAdapter(this, labels, icons));
            listView.setScrollingCacheEnabled(false);
            listView.setOnItemClickListener(new ItemClickListener(this, (byte) 0));
        }

        // OKボタン
        findViewById(R.id.btnApply).setOnClickListener(new ClickListenerWrapper(new OptionsAction(this, (byte) 1)));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Same version split as finish, here with 0 for TransitionUtils, applied each time the
        // activity comes to the front.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TransitionUtils.overrideTransition(this, 0);
        } else {
            super.overridePendingTransition(0, 0); // アニメーションしない
        }
    }
}
