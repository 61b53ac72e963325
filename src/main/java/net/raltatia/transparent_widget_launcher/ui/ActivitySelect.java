/*
 * Selection screen whose four-item list uses the str_app, str_activity, str_shortcut and
 * str_static_shortcut labels. onCreate reads the widget id from the extras, sets a cancelled
 * result, sets up the banner ad unless the settings say ad-free, and shows the list at once or
 * only after the permission dialog when agree_permissions is not yet set. Item clicks, the
 * permission dialog result and results from appPickerLauncher are handled by listener objects that
 * receive this activity.
 */
package net.raltatia.transparent_widget_launcher.ui;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import java.util.Arrays;
import java.util.List;

import net.raltatia.transparent_widget_launcher.MyApplication;
import net.raltatia.transparent_widget_launcher.R;
import net.raltatia.transparent_widget_launcher.model.DataWidget;

import unnamed.ActivitySelectListener;
import unnamed.AdHandle;
import unnamed.AdUtils;
import unnamed.AppCallback;
import unnamed.BaseActivity;
import unnamed.DialogUtils;
import unnamed.ItemClickListener;
import unnamed.MenuListAdapter;
import unnamed.PermissionDialogFragment;
import unnamed.ViewUtils;

/**
 * アプリ・アクティビティの選択する
 */
public final class ActivitySelect extends BaseActivity {
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> appPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivitySelectListener(this));

    /**
     * 介するデータ
     */
    public Intent resultIntent;
    /**
     * Stays 0 when the intent has no extras; 0 is also the value of
     * AppWidgetManager.INVALID_APPWIDGET_ID, the default used when the key is absent.
     */
    public int appWidgetId;
    public DataWidget widget;

    /**
     * リスト
     */
    public ListView listView;
    public MenuListAdapter adapter;

    /**
     * 広告
     */
    public boolean adFree;
    public AdView adView;
    public AdHandle adRequest;
    public boolean reloadBanner;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // With ads on, a configuration change recomputes the ad size, and a new banner is
        // requested with that size handle only when reloadBanner is true.
        if (!adFree) {
            adRequest = adView != null ? AdUtils.applyAdSize(adView) : null;
            if (reloadBanner && adView != null) {
                AdUtils.requestBannerAd(adView, "ca-app-pub-0000000000000000/0000000000", adRequest);
            }
        }
    }

    /**
     * アクティビティの起動時に呼び出されます
     *
     * @param savedInstanceState 保存状態
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select);
        setSupportActionBar(findViewById(R.id.toolbar));

        View rootContent = findViewById(R.id.root_content);
        ViewUtils.applyWindowInsets(rootContent, ViewUtils.KEEP_PADDING);

        resultIntent = new Intent();
        // Set up front, so backing out before a choice reports RESULT_CANCELED with this intent.
        setResult(RESULT_CANCELED, resultIntent);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // 広告を読み込む
        adFree = getSettings().isAdFree();
        if (!adFree) { // => バナー広告を表示して表示エリアを調整する
            adView = findViewById(R.id.adView);
            adRequest = adView != null ? AdUtils.applyAdSize(adView): null;

            Application application = getApplication();
            // The guarded cast means any other Application class simply skips ad initialization.
            MyApplication myApplication = application instanceof MyApplication ? ((MyApplication) application) : null;
            if (myApplication != null) {
                myApplication.initializeAds(new AppCallback(this, (byte) 2));
            }
        }

        // リストを設定する.
        ListView listView = findViewById(R.id.lv_main);
        listView.setOnItemClickListener(new ItemClickListener(this, (byte) 2));
        this.listView = listView;

        // パーミッション確認ダイアログを表示するか判断する
        boolean isAgreedPermissions = getSettings().preferences.getBoolean("agree_permissions", false); // NON-NLS
        // When the flag is false no adapter is set here, so the list stays empty until
        // permissionCallback handles the dialog result.
        if (isAgreedPermissions) { // 過去に同意済みの場合
            // 選択肢のリストを表示する
            showAppList();
        } else { // パーミッション確認ダイアログを表示する
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            PermissionDialogFragment permissionDialog = new PermissionDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("id", R.array.permission_entries);
            permissionDialog.setArguments(arguments);
            // permissionCallback is declared lower in the class, but as a field initializer it is
            // already set when onCreate runs.
            DialogUtils.showDialog(supportFragmentManager, permissionDialog, "DIALOG_PERMISSIONS", this, permissionCallback);
        }
    }

    /**
     * アクティビティの終了時に呼び出されます
     */
    @Override
    public final void onDestroy() {
        // The ad view is released before super.onDestroy and the field is cleared, so no later
        // call reaches the destroyed view.
        if (adView != null) {
            AdUtils.destroyAdView(adView);
        }
        adView = null;

        super.onDestroy();
    }

    /**
     * パーミッション許可ダイアログの結果を受け取ります
     */
    public final ActivitySelectListener permissionCallback = new ActivitySelectListener(this);

    /**
     * 選択肢のリストを表示します
     */
    public final void showAppList()
    {
        // アイテムの表示スタイルを設定
        List<String> labels = Arrays.asList(
                new String[] {
                        getString(R.string.str_app),
                        getString(R.string.str_activity),
                        getString(R.string.str_shortcut),
                        getString(R.string.str_static_shortcut),
                }
        );
        // Icons match labels by position, and both shortcut entries use the same icon; the item
        // order sets the positions ItemClickListener receives.
        List<Integer> icons = Arrays.asList(
                new Integer[]{
                        R.drawable.ic_action_app,
                        R.drawable.ic_action_activity,
                        R.drawable.ic_action_shortcut,
                        R.drawable.ic_action_shortcut,
                }
        );
        MenuListAdapter adapter = new MenuListAdapter(this, labels, icons);
        this.adapter = adapter;

        // Each call replaces the adapter and so rebuilds the list; it relies on listView from
        // onCreate, so it must run after onCreate.
        this.listView.setAdapter(adapter);
    }
}
