package nl.ixlevik.ixlevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.provider.FontRequest;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.shop.mobile.app.activity.DialogCloseListener;
import com.shop.mobile.app.activity.DialogRetryListener;
import com.shop.mobile.app.activity.GoToWebsiteClickListener;
import com.shop.mobile.app.activity.SettingsCallback;
import com.shop.mobile.app.activity.SplashImageRequestListener;
import com.shop.mobile.app.activity.WebsiteDialogCloseListener;
import com.shop.mobile.app.activity.WebsiteDialogRetryListener;
import com.shop.mobile.app.data.model.settings.Settings;
import com.shop.mobile.app.data.model.settings.SettingsContainer;
import com.shop.mobile.app.fragment.ShopIdDialogFragment;
import com.shop.mobile.app.listener.ShopIdDialogListener;
import com.shop.mobile.app.util.AppUtils;
import com.shop.mobile.app.util.FontRequestFactory;
import com.shop.mobile.app.util.LayoutUtils;
import app.content.UrlUtils;
import com.shop.mobile.app.util.config.LocalConfig;
import com.shop.mobile.app.util.font.FontDefinitions;
import com.shop.mobile.app.util.font.FontHelper;
import com.shop.mobile.app.util.font.FontLoadCallback;
import com.shop.mobile.app.util.font.TypefaceRequestCallback;

import e.c.a.n.u.k_2;

import h.i.g.l_2;

import java.util.HashMap;
import java.util.Map;

import nl.ixlevik.ixlevik.R;

import retrofit2.Call;

public class SplashActivity extends g.g_2 {

    // log tag
    public static final String TAG = SplashActivity.class.getSimpleName();

    public ConstraintLayout parentLayout;
    public ImageView splashImage;
    public ProgressBar progressBar;

    public Call<SettingsContainer> settingsCall;
    public Map<SplashStep, Boolean> startupStatus;
    public enum SplashStep { LOAD_STARTUP_DATA }
    public Map<FontDefinitions.Slot, Boolean> fontStatus;
    public boolean apiPickerEnabled = false;
    public boolean fontLoaded = false;
    public boolean forceReload = false;
    public boolean pendingIntent = false;
    public ShopIdDialogFragment errorFragment = null;
    public h.b.c.g_2 alertDialog = null;

    /*----------------------------------------------------------------------------------------------
     * Activity lifecycle
     *----------------------------------------------------------------------------------------------
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // access settings
        try {
            // Read once only to surface broken stored settings; a throw here resets the local
            // config before the layout is built from it.
            AppUtils.getSettingsContainer().getSettings();
        }
        catch (Throwable e) {
            // report exception
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            // reset local config
            LocalConfig.reset();
        }

        // inflate layout
        setContentView(R.layout.activity_splash);

        // fetch UI elements
        parentLayout = findViewById(R.id.parent_layout);
        splashImage = findViewById(R.id.splash_image);
        progressBar = findViewById(R.id.progress_bar);

        // set background color
        Context context = getApplicationContext();
        parentLayout.setBackgroundColor(LayoutUtils.getBackgroundColor(context));

        // let the layout extend beyond the screen limits
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // init status maps
        startupStatus = new HashMap<SplashStep, Boolean>();

        fontStatus = new HashMap<FontDefinitions.Slot, Boolean>();
    }

    @Override
    public void onResume() {
        super.onResume();

        // check if activity was started with new intent by onNewIntent()
        if(!pendingIntent) {
            // load settings
            Settings settings = null;
            try{
                settings = AppUtils.getSettingsContainer().getSettings();
            }
            catch (Throwable e) {
                // report exception
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            // reset local config
            LocalConfig.reset();

            // write settings to app level
            AppUtils.setSettingsContainer(settings != null ? new SettingsContainer(settings) : null);

            // check for font
            fontLoaded = (settings != null && settings.getLayout() != null && !settings.getLayout().isFontNull());

            // The shop id dialog is shown only when the picker is enabled and no reload was
            // requested; a forced reload always goes through loading.
            if (apiPickerEnabled && !forceReload) {
                // show fragment for shop id input
                showShopIdError(false);
            } else {
                // load splash image and data
                loadSplashAndData(forceReload);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // reset UI to loading status
        if (progressBar != null) {
            if (progressBar.getVisibility() != View.GONE) {
                progressBar.setVisibility(View.GONE);
                splashImage.setVisibility(View.VISIBLE);
            }
        }
        // cancel settings call?
        cancelSettingsCall();
        // dismiss existing error?
        if (errorFragment != null) {
            errorFragment.dismiss();
        }

        if (alertDialog != null && alertDialog.isShowing() ) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release image loader resources
        e.c.a.c.c(this).b();
    }

    /**
     * Handles a new intent while the activity is still alive. If the intent contains the api picker
     * or force reload extra, the splash flow is started again on resume; otherwise MainActivity is
     * started immediately.
     * @param intent The new intent that was started for the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // set pending intent to prevent loading splash and data on resume until apiPickerEnabled-extra has been retrieved
        pendingIntent = true;
        // check for api picker or reload extras
        if (intent.getExtras() != null && (intent.getExtras().containsKey("isApiPickerEnabled") || intent.getExtras().containsKey("forceReload"))) {
            if (intent.getExtras().containsKey("isApiPickerEnabled")) {
                apiPickerEnabled = intent.getExtras().getBoolean("isApiPickerEnabled", false);
            }
            // save extra
            forceReload = intent.getExtras().getBoolean("forceReload", false);
            // clear pending intent flag to allow loading splash image and settings
            pendingIntent = false;
            // clear extras in global intent to avoid reloading them in case of back navigation to splash screen
            if (getIntent() != null) {
                getIntent().replaceExtras((Bundle) null);
                getIntent().setData(null);
            }
        } else {
            // start main activity immediately
            startMainActivity(intent,true);
        }
    }

    /*----------------------------------------------------------------------------------------------
     * Progress
     *----------------------------------------------------------------------------------------------
     */

    public final void loadSplashAndData(boolean eraseCache) {
        // load splash image from config
        String splashImageUrl = null;
        Settings.ImageSetting.ImageResizing imageResizing = null;
        // With eraseCache true no cached URL is read, so the spinner is shown instead of the
        // cached splash image and cached fonts are skipped.
        if (!eraseCache) {
            splashImageUrl = AppUtils.getSettingsContainer().getSettings().getImages().getSplashImage().getDefault().getUrl();
            imageResizing = AppUtils.getSettingsContainer().getSettings().getImages().getSplashImage().getImageResizing();
        }

        // do we have url?
        if (splashImageUrl == null) {
            if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                // show spinner to signal loading has started
                splashImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        else{
            // generate settings for image library
            e.c.a.r.a_2 requestOptions = new e.c.a.r.f().h().g(k_2.d);
            // Any other resizing value keeps the default options; a null value keeps them as
            // well.
            if (imageResizing != null) switch (imageResizing) {
                // use CENTER_INSIDE scaling?
                case centerInside:
                    requestOptions.k();
                    break;
                // use CENTER_CROP scaling?
                case centerCrop:
                    requestOptions.c();
                    break;
            }

            // create request listener
            SplashImageRequestListener request_listener = new SplashImageRequestListener(SplashActivity.this);

            // load splash image
            e.c.a.c.e(splashImage.getContext()).r(splashImageUrl)
                    .W(0.1f)
                    .Q(request_listener)
                    .I_2(requestOptions)
                    .P(splashImage);
        }

        // load font?
        if (fontLoaded && !eraseCache) {
            loadFonts(true);
        }

        // mark loading status
        startupStatus.put(SplashStep.LOAD_STARTUP_DATA, false);

        // get data from server
        settingsCall = AppUtils.getApiService().loadSettings("5.22");
        settingsCall.enqueue(new SettingsCallback(this));
    }

    public final void loadFonts(boolean eraseCache) {
        // mark status
        fontStatus.put(FontDefinitions.Slot.FIRST, false);
        fontStatus.put(FontDefinitions.Slot.SECOND, false);
        fontStatus.put(FontDefinitions.Slot.THIRD, false);
        // kick off request for all layout fonts
        requestFont(FontDefinitions.Slot.FIRST, (eraseCache) ? AppUtils.getSettingsContainer().getSettings().getLayout().getFont() : LayoutUtils.getDefaultFont());
        requestFont(FontDefinitions.Slot.SECOND, (eraseCache) ? AppUtils.getSettingsContainer().getSettings().getLayout().getSecondFont() : AppUtils.getSettingsContainer().getSettings().getLayout().getSecondFont());
        requestFont(FontDefinitions.Slot.THIRD, (eraseCache) ? AppUtils.getSettingsContainer().getSettings().getLayout().getThirdFont() : AppUtils.getSettingsContainer().getSettings().getLayout().getThirdFont());
    }

    /**
     * Cancels the settings call if active.
     */
    public final void cancelSettingsCall() {
        if (settingsCall != null) {
            settingsCall.cancel();
        }
    }

    /**
     * Checks if all startup steps and fonts have been completed and then launches MainActivity.
     */
    public final void launchMainIfReady() {
        // check loading status
        for(Map.Entry<SplashStep, Boolean> step : startupStatus.entrySet()) {
            if (!step.getValue()) {
                return;
            }
        }

        // check font status
        for(Map.Entry<FontDefinitions.Slot, Boolean> step : fontStatus.entrySet()) {
            if (!step.getValue()) {
                return;
            }
        }

        // launch next activity
        startMainActivity(getIntent(), false);
    }

    public final void requestFont(FontDefinitions.Slot fontType, String fontName) {
        // create font helper, which reports back once this font slot is done
        FontHelper fontHelper = new FontHelper(this, new FontHelper.Callback() {
            @Override
            public void onFontsLoaded() {
                markFontLoaded(SplashActivity.this, fontType);
            }
        });
        // check if font is available
        if (fontName != null && fontHelper.availableFonts.indexOf(fontName) >= 0) {
            // create state callback
            fontHelper.loadCallback = new FontLoadCallback(fontHelper);
            fontHelper.cancelled = false;

            // create font callbacks for relevant font weights and styles
            for (FontDefinitions.Variant variant : FontDefinitions.Variant.values()) {
                Context context = fontHelper.context;
                // build font query
                Integer weight = variant.weight;
                // Weight must lie strictly between 0 and 1000; a null weight leaves it out of the
                // query, and any other value aborts the whole request loop with an exception.
                if (weight != null && (weight <= 0 || weight >= 1000)) {
                    throw new IllegalArgumentException("Weight must be between 0 and 1000 (exclusive)");
                }
                // The query has the form "name=<font>&weight=<w>&besteffort=true", for example
                // "name=Roboto&weight=700&besteffort=true".
                StringBuilder query = new StringBuilder("name=").append(fontName);
                if (weight != null) {
                    query.append("&weight=").append(weight);
                }
                query.append("&besteffort=").append(Boolean.TRUE);
                FontRequestFactory.getInstance();
                // create font request
                FontRequest request = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query.toString(),
                        R.array.com_google_android_gms_fonts_certs);
                // create callback
                TypefaceRequestCallback callback = new TypefaceRequestCallback(fontHelper, variant);
                // create handler thread once
                if (fontHelper.handler == null){
                    HandlerThread handlerThread = new HandlerThread("fonts");
                    handlerThread.start();
                    fontHelper.handler = new Handler(handlerThread.getLooper());
                }
                Handler handler = fontHelper.handler;
                h.i.g.c callbackWrapper = new h.i.g.c(callback);
                l_2 executor = new l_2(handler);
                // request font load, will deliver to callback via handler
                h.i.g.g_2.b(context.getApplicationContext(), request, 0, executor, callbackWrapper);
            }
        } else {
            // no font to load, mark font slot as done
            fontHelper.callback.onFontsLoaded();
        }
    }

    /**
     * Static so callbacks can report completion for one slot; every completion re-checks
     * readiness, so the last slot to finish triggers the launch.
     */
    public static void markFontLoaded(SplashActivity activity, FontDefinitions.Slot font) {
        // mark font as loaded
        activity.fontStatus.put(font, true);
        // check ready status
        activity.launchMainIfReady();
    }

    /*----------------------------------------------------------------------------------------------
     * UI handling
     *----------------------------------------------------------------------------------------------
     */

    /**
     * Shows an alert dialog to retry loading data or to show the site fallback link.
     */
    public final void showLoadError() {
        // cancel settings call?
        cancelSettingsCall();

        // get texts from config, with fallback
        String titleTxt = AppUtils.getText(R.string.error_loading_data_title, AppUtils.getSettingsContainer().getSettings().getTexts(), getString(R.string.error_loading_data_title));
        String messageTxt = AppUtils.getText(R.string.error_loading_data_text, AppUtils.getSettingsContainer().getSettings().getTexts(), getString(R.string.error_loading_data_text));

        // Skipped while a dialog is already showing, so repeated failures do not stack dialogs.
        if (alertDialog == null || !alertDialog.isShowing()) {
            // show dialog with close and retry button
            if (!isFinishing() && !isDestroyed()) {
                // get fallback url from config?
                Uri fallbackUrl = UrlUtils.normalize(AppUtils.getSettingsContainer().getSettings().getGeneral().getWebsiteUrl());

                // do we have site fallback?
                if(fallbackUrl != null) {
                    alertDialog = AppUtils.createThreeButtonDialog(this, titleTxt, messageTxt,
                            AppUtils.getText(R.string.alert_dialog_go_to_website, AppUtils.getSettingsContainer().getSettings().getTexts(), getString(R.string.alert_dialog_go_to_website)), new GoToWebsiteClickListener(this, fallbackUrl),
                            AppUtils.getText(R.string.alert_dialog_close, AppUtils.getSettingsContainer().getSettings().getTexts(), getString(R.string.alert_dialog_close)), new WebsiteDialogCloseListener(this),
                            AppUtils.getText(R.string.alert_dialog_retry, AppUtils.getSettingsContainer().getSettings().getTexts(), getString(R.string.alert_dialog_retry)), new WebsiteDialogRetryListener(this));
                } else{
                    //show dialog without fallback url
                    alertDialog = AppUtils.createTwoButtonDialog(this, titleTxt, messageTxt,
                            AppUtils.getText(R.string.alert_dialog_close, AppUtils.getSettingsContainer().getSettings().getTexts(), getString(R.string.alert_dialog_close)), new DialogCloseListener(this),
                            AppUtils.getText(R.string.alert_dialog_retry, AppUtils.getSettingsContainer().getSettings().getTexts(), getString(R.string.alert_dialog_retry)), new DialogRetryListener(this));
                }

                alertDialog.show();
            }
        }
    }

    /**
     * Shows the shop id dialog.
     */
    public final void showShopIdError(boolean isValidationFailed) {
        // check for valid context
        if (!isFinishing() && !isDestroyed()) {
            // dismiss old fragment?
            if (errorFragment != null) {
                errorFragment.dismiss();
            }
            // create fragment instance
            errorFragment = new ShopIdDialogFragment();

            // add parameters
            Bundle arguments = new Bundle();
            arguments.putBoolean("isShopIdValidationFailed", isValidationFailed);
            errorFragment.setArguments(arguments);

            // listener without actions
            errorFragment.listener = new ShopIdDialogListener() {
                @Override
                public void onRetryRequest() { }
            };

            // show fragment dialog
            errorFragment.setCancelable(false);
            FragmentManager fManager = getSupportFragmentManager();
            h.n.b.a_2 transaction = new h.n.b.a_2(fManager);
            transaction.f(0, errorFragment, ShopIdDialogFragment.class.getSimpleName(), 1);
            transaction.d();
        }
    }

    /*----------------------------------------------------------------------------------------------
     * Global activity launch
     *----------------------------------------------------------------------------------------------
     */

    /**
     * Launches the main activity with given intent.
     * @param invokeIntent Intent that started this splash activity.
     * @param isOnResume Whether the main activity is started in a new task.
     */
    public final void startMainActivity(Intent invokeIntent, boolean isOnResume) {
        // check for valid context
        if (!isFinishing() && !isDestroyed()) {
            // generate intent
            Intent intent = new Intent(this, MainActivity.class);
            // start in new task if requested
            if (isOnResume) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // apply extras from original intent
            if (invokeIntent.getExtras() != null) {
                intent.putExtras(invokeIntent);
            }
            // apply data from original intent
            if (invokeIntent.getData() != null) {
                // The data URI is normalized before being set on the new intent.
                intent.setDataAndNormalize(invokeIntent.getData());
            }
            // start next activity
            startActivity(intent);
        }
    }
}
