/*
 * Drives the startup screen: it shows a splash image or a progress indicator, then starts a remote
 * config fetch, a startup API request and the loading of up to three font families, each requested
 * in every FontWeight. These complete asynchronously, and proceedAfterStartup returns early while
 * any entry in remoteFetchFlags or fontLoadFlags is still false. Once all are true, it shows an
 * access dialog or an update warning, or hands over to the activity's initUi. Pausing dismisses
 * every dialog and cancels the API call and the font work, and resuming starts the sequence again
 * or first asks for a shop id.
 */
package app.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.adapters.CallbackAdapter;
import app.collection.FlagMap;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import app.components.ComponentRegistry;
import app.config.ConfigSettings;
import app.content.ColorUtils;
import app.content.TaskUtils;
import app.content.Toaster;
import app.content.UrlUtils;
import app.fetch.FetchHandler;
import app.filtercache.AppCache;
import app.filtercache.Preferences;
import app.font.FontRequestCallback;
import app.font.FontLoadRequest;
import app.font.FontWeight;
import app.font.TextLevel;
import m0.u_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import network.ApiCall;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import app.jobs.ConfigTask;
import app.listeners.NotificationPermissionRunnable;
import app.listeners.OpenUrlClickListener;
import app.logging.ErrorLogger;
import app.network.api.ApiService2;
import app.parcel.DispatchingCallback;
import app.provider.FontProvider;
import app.provider.FontQuery;
import app.provider.HandlerExecutor;
import app.remoteconfig.FeatureFlags;
import app.remoteconfig.RemoteConfig;
import app.task.CompletionListener;
import app.task.LifecycleCallback;
import app.task.Task;
import app.task.TaskExecutors;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public class StartupFragment extends u_2
{
    /**
     * Set in onAttach and onStart and cleared in onStop. When it is null, proceedAfterStartup
     * records an error instead of launching the UI.
     */
    public MainActivity callback;
    /**
     * Kept so cancelPendingFonts can cancel the startup request when the fragment pauses or an
     * error dialog is shown.
     */
    public ApiCall startupTask;

    public ConstraintLayout rootLayout;
    public ImageView splashImageView;
    /**
     * Progress indicator shown in place of the splash image when no URL is given; dismissDialogs
     * swaps the two back.
     */
    public ApptonizeCircularProgressIndicator fallbackView;

    /**
     * Each dialog is kept in a field so dismissDialogs can close it on pause, on reload or before
     * the error dialog.
     */
    public InputDialogFragment accessDialogFragment = null;
    public CountryPickerDialog secondaryDialogFragment = null;
    public ShopIdDialogFragment shopIdFragment = null;
    public AlertDialog errorDialog = null;
    public AlertDialog updateWarningDialog = null;

    /**
     * Read from the arguments or the saved state; onResume uses these two flags to choose between
     * the shop id picker and loading.
     */
    public boolean shopIdPickerEnabled = false;
    public boolean forceReloadApp = false;
    /**
     * True when the cached startup layout names a font. Only then does loadStartupData start font
     * loading, and not on a reload.
     */
    public boolean fontNameCached = false;

    /**
     * Set just before initUi is called, and included in the error recorded when the callback is
     * missing.
     */
    public boolean appLaunched = false;
    /**
     * Keyed by StartupStep; proceedAfterStartup waits while any entry is false.
     */
    public FlagMap remoteFetchFlags;
    /**
     * Holds the FontLoadRequest objects of the current font loading. It becomes null after
     * cancelling or resetting and is recreated on demand by loadFontFamily.
     */
    public ArrayList fontRequests;
    /**
     * Holds one flag per TextLevel. A level turns true when its font is done, and also at once
     * when its family name is blank.
     */
    public FlagMap fontLoadFlags;
    public static final int NO_OP_STATE = 0;

    /**
     * Both flags go into the arguments so onCreate can read them on a fresh start; without
     * arguments, onCreate throws.
     */
    public static StartupFragment newInstance(final boolean isShopIdPickerEnabled, final boolean isForceReloadApp) {
        final StartupFragment fragment = new StartupFragment();
        final Bundle args = new Bundle();

        args.putBoolean("isShopIdPickerEnabled", isShopIdPickerEnabled);
        args.putBoolean("isForceReloadApp", isForceReloadApp);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final void onAttach(final Context context)
    {
        super.onAttach(context);
        final Activity activity;
        try
        {
            // A host that is not a MainActivity makes this cast throw; the exception is recorded,
            // then rethrown with a clearer message.
            this.callback = (MainActivity)this.getActivity();
            if (this.callback != null)
            {
                activity = (MainActivity)this.callback;
                final int currentapiVersion = Build.VERSION.SDK_INT;
                ColorUtils.drawBehindSystemBars(activity.getWindow());
                // API 27 and later get a navigation bar colour set explicitly, while older
                // versions have the navigation bar reset instead.
                if (currentapiVersion >= 27)
                {
                    ColorUtils.setNavigationBarColor(activity.getWindow(), -1);
                }
                else
                {
                    ColorUtils.resetNavigationBar(activity.getWindow());
                }
            }
        }
        catch (final ClassCastException e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(this.getActivity().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void onCreate(final Bundle arguments)
    {
        // The bundle passed in is the saved state. When present, it holds what onSaveInstanceState
        // wrote, including the font flag; on a fresh start the two flags come from the arguments
        // set by newInstance.
        super.onCreate(arguments);
        if (arguments != null)
        {
            this.shopIdPickerEnabled = arguments.getBoolean("isShopIdPickerEnabled");
            this.forceReloadApp = arguments.getBoolean("isForceReloadApp");
            this.fontNameCached = arguments.getBoolean("isFontNameCached");
        }
        else
        {
            final Bundle arg = this.getArguments();
            if (arg == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            this.shopIdPickerEnabled = arg.getBoolean("isShopIdPickerEnabled", false);
            this.forceReloadApp = arg.getBoolean("isForceReloadApp", false);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        ((MainActivity)this.callback).splashFinished = false;
        ErrorLogger.setupActivity((MainActivity)this.callback, false, false, 1);
        ((MainActivity)this.callback).setSelectedNavItem(-1L, null);
        ((MainActivity)this.callback).setSelectedMenuItem(null);
        final View layout = inflater.inflate(R.layout.fragment_startup, container, false);

        this.rootLayout = layout.findViewById(R.id.root_layout_6);
        this.splashImageView = layout.findViewById(R.id.splash_image_view);
        this.fallbackView = layout.findViewById(R.id.fallback_view);
        this.rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(inflater.getContext()));
        inflater.getContext();

        // Both steps start unfinished, so proceedAfterStartup cannot continue until each one is
        // set to true.
        final FlagMap steps = new FlagMap();
        steps.put(StartupStep.FIREBASE_REMOTE_CONFIG, false);
        steps.put(StartupStep.LOAD_STARTUP_DATA, false);
        this.remoteFetchFlags = steps;

        // All three text levels also start unfinished; each must be set to true before startup can
        // continue, even when no font is configured for it.
        final FlagMap fontflags = new FlagMap();
        fontflags.put(TextLevel.FIRST, false);
        fontflags.put(TextLevel.SECOND, false);
        fontflags.put(TextLevel.THIRD, false);
        this.fontLoadFlags = fontflags;

        this.fontRequests = new ArrayList();
        return layout;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Restores the callback that onStop cleared.
        this.callback = (MainActivity)this.getActivity();
    }

    @Override
    public final void onStop() {
        super.onStop();

        final MainActivity activity = (MainActivity)this.callback;
        // The system bar styling changed in onAttach is handed back to the activity once this
        // screen stops.
        activity.applySystemBars();

        // The notification permission runnable is posted 1500 ms later on the current thread's
        // looper, and the callback reference is then dropped.
        new Handler().postDelayed(new NotificationPermissionRunnable(activity, 1), 1500L);

        this.callback = null;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Because dialogs are closed and the API call and font requests are cancelled here,
        // onResume starts the whole sequence again.
        this.dismissDialogs();
        this.cancelPendingFonts();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recomputed on every resume from the cached startup settings, which overrides any value
        // restored from saved state.
        final StartupConfig setting = AppCache.getStartupSettings();
        this.fontNameCached = !setting.getLayout().isFontNull();

        Preferences.instance();
        // The same settings are also stored under the STARTUP_SETTINGS key.
        Preferences.putParcelable("STARTUP_SETTINGS", setting);

        // The picker is shown only when it is enabled and no forced reload was requested;
        // otherwise loading starts, with forceReloadApp passed as the reload flag.
        if (this.shopIdPickerEnabled && !this.forceReloadApp) {
            this.showShopIdPicker(false);
        }
        else {
            this.loadStartupData(this.forceReloadApp);
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        outState.putBoolean("isShopIdPickerEnabled", this.shopIdPickerEnabled);
        outState.putBoolean("isForceReloadApp", this.forceReloadApp);
        outState.putBoolean("isFontNameCached", this.fontNameCached);
    }

    /**
     * Stops every pending font request by marking it done, dropping its result handler and
     * clearing its worker handler's queue. It then resets all three levels and starts loading the
     * first, second and third fonts from the cached layout again.
     */
    public final void resetFontLoading(final boolean clear) {
        if (this.fontRequests != null) {
            final Iterator iterator = this.fontRequests.iterator();

            while (iterator.hasNext()) {
                final FontLoadRequest request = (FontLoadRequest)iterator.next();
                request.done = true;
                request.request = null;
                if (request.handler != null) {
                    request.handler.removeCallbacksAndMessages(null);
                }
            }
            this.fontRequests.clear();
            this.fontRequests = null;
        }

        final FlagMap flags = this.fontLoadFlags;
        flags.put(TextLevel.FIRST, false);
        flags.put(TextLevel.SECOND, false);
        flags.put(TextLevel.THIRD, false);
        this.loadFontFamily(TextLevel.FIRST, clear ? AppCache.getStartupSettings().getLayout().getFont() : AppCache.getStartupSettings().getLayout().getFont());
        this.loadFontFamily(TextLevel.SECOND, clear ? AppCache.getStartupSettings().getLayout().getSecondFont() : AppCache.getStartupSettings().getLayout().getSecondFont());
        this.loadFontFamily(TextLevel.THIRD, clear ? AppCache.getStartupSettings().getLayout().getThirdFont() : AppCache.getStartupSettings().getLayout().getThirdFont());
    }

    public final void loadStartupData(final boolean reload) {
        // Dismissing first also swaps the fallback indicator back to the splash image view.
        this.dismissDialogs();
        // While a shop still has to be chosen, the fallback indicator is shown and the remote
        // config fetch and fonts are skipped, though the startup request below still runs.
        if (needsShopIdSelection()) {
            this.showSplashImage(null, null);
        }
        else {
            // A reload passes a null URL and resizing mode, which shows the fallback indicator
            // instead of the splash image.
            this.showSplashImage(!reload ? AppCache.getStartupSettings().getImages().getSplashImage().getDefault().getUrl() : null, !reload ? AppCache.getStartupSettings().getImages().getSplashImage().getImageResizing() : null);
            // Reset before the new fetch so that proceedAfterStartup waits for its result.
            this.remoteFetchFlags.put(StartupStep.FIREBASE_REMOTE_CONFIG, false);

            // Configure the remote config fetch settings, then fetch and activate it
            final RemoteConfig remoteConfig = ((FeatureFlags)ComponentRegistry.getInstance().get(FeatureFlags.class)).get("firebase");
            final ConfigSettings builder = new ConfigSettings();
            // The timeout ends up at 20 seconds. The minimum fetch interval must not be negative,
            // or an IllegalArgumentException stops the whole load.
            builder.fetchTimeoutSeconds = 60L;
            builder.minimumFetchIntervalSeconds = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
            final long interval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
            if (interval < 0L) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + interval + " is an invalid argument");
            }
            builder.minimumFetchIntervalSeconds = interval;
            builder.fetchTimeoutSeconds = 20L;
            // The final values are copied into a new settings object, which a ConfigTask is given
            // on the remote config's own executor before fetchAndActivate is called.
            final ConfigSettings settings = new ConfigSettings();
            settings.fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
            settings.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
            TaskUtils.call(remoteConfig.executor, new ConfigTask(remoteConfig, 1, settings));
            final Task fetchTask = remoteConfig.fetchAndActivate();
            final FragmentActivity activity = this.getActivity();
            final CallbackAdapter adapter = new CallbackAdapter(21, this);
            // The completion listener is created for the main thread and is also registered with
            // the activity's lifecycle; notifyListeners is then called on the task.
            final CompletionListener listener = new CompletionListener(TaskExecutors.mainThread, adapter);
            fetchTask.listeners.add(listener);
            LifecycleCallback.forActivity(activity).register(listener);
            fetchTask.notifyListeners();
            // Fonts start here only when the cached layout names a font and this is not a reload.
            if (this.fontNameCached && !reload) {
                this.resetFontLoading(true);
            }
        }
        // Reset in both branches, because the startup request always runs and must finish before
        // proceedAfterStartup continues; the call is stored in startupTask so it can be cancelled.
        this.remoteFetchFlags.put(StartupStep.LOAD_STARTUP_DATA, false);

        (this.startupTask = ApiService2.create(0, false).getStartup("9.15")).enqueue(new StartupCallback(this));
    }

    /**
     * Called as steps and fonts finish. Once nothing is pending, it chooses, in this order,
     * between the access dialog, launching the UI and an update warning dialog.
     */
    public final void proceedAfterStartup() {
        // Continue only once every startup step and every font has finished
        final Iterator iterator1 = this.remoteFetchFlags.entrySet().iterator();
        while (true)
        {
            // The outer loop scans the startup steps and returns at the first unfinished one; only
            // after the last step has been checked does it move on to the font flags.
            if (!iterator1.hasNext())
            {
                final Iterator iterator2 = this.fontLoadFlags.entrySet().iterator();
                while (iterator2.hasNext())
                {
                    if (!(Boolean)((Map.Entry) iterator2.next()).getValue())
                    {
                        return;
                    }
                }
                // With the sixth opening page layout and no stored access grant, an input dialog
                // is added and nothing else happens yet; setCancelable(false) is applied only when
                // its dialog already exists.
                if (StoreConfig.getOpeningPageLayout2() == StartupConfig.AppSettings.OpeningPageLayout.OPENINGPAGE_6 && !PreferenceStore.getFlag("app_access_granted"))
                {
                    this.accessDialogFragment = new InputDialogFragment();
                    this.accessDialogFragment.listener = new StartupOwnerHolder(this);
                    this.accessDialogFragment.n0 = false;
                    final Dialog dialog = this.accessDialogFragment.s0;
                    if (dialog != null)
                    {
                        dialog.setCancelable(false);
                    }
                    final FragmentManager supportFragmentManager = this.getParentFragmentManager();
                    final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    // Container id 0 adds the fragment without placing it in a view, and
                    // commitAllowingStateLoss lets the commit go through even after state has been
                    // saved.
                    beginTransaction.add(0, this.accessDialogFragment, InputDialogFragment.class.getSimpleName());
                    beginTransaction.commitAllowingStateLoss();
                    return;
                }
                // The UI launches when the warning is neither BLOCK nor WARN, or when it is WARN
                // and was already shown or ignored. For example, WARN with update_warning_shown
                // set launches, while WARN with neither flag set falls through to the dialog
                // below.
                if (AppCache.getStartupSettings().getGeneral().getUpdateWarning() != StartupConfig.AppSettings.UpdateWarning.BLOCK
                       && (AppCache.getStartupSettings().getGeneral().getUpdateWarning() != StartupConfig.AppSettings.UpdateWarning.WARN
                              || PreferenceStore.getFlag("update_warning_shown")
                              || PreferenceStore.getFlag("update_warning_ignored")))
                {
                    // The callback is null after onStop. In that case nothing launches and a
                    // NullPointerException carrying appLaunched is recorded instead.
                    if (this.callback != null)
                    {
                        this.appLaunched = true;
                        ((MainActivity)this.callback).initUi();
                        return;
                    }
                    try {
                        throw new NullPointerException("L2: mCallback is NULL, isAppLaunched=" + this.appLaunched);
                    }
                    catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                        return;
                    }
                }
                switch (AppCache.getStartupSettings().getGeneral().getUpdateWarning()) {
                    // BLOCK offers only two choices, handled by listener modes 4 and 5. It never
                    // launches the UI from here, and cannot be cancelled.
                    case BLOCK: {
                        this.updateWarningDialog = Toaster.createDialog(this.requireContext(), ResourceStrings.getText(R.string.release_notification_block_title), ResourceStrings.getText(R.string.release_notification_block_text), ResourceStrings.getText(R.string.alert_dialog_close), new UpdateWarningClickListener(this, 4), ResourceStrings.getText(R.string.action_update), new UpdateWarningClickListener(this, 5));
                        this.updateWarningDialog.setCancelable(false);
                        this.updateWarningDialog.show();
                        break;
                    }
                    // The remind-later, ignore and download texts are paired with listener modes
                    // 1, 2 and 3, and the dialog cannot be cancelled.
                    case WARN: {
                        final Context context = this.requireContext();
                        final String title = ResourceStrings.getText(R.string.release_notification_warning_title);
                        final String message = ResourceStrings.getText(R.string.release_notification_warning_text);
                        final String positiveText = ResourceStrings.getText(R.string.action_remind_later);
                        final UpdateWarningClickListener positiveListener = new UpdateWarningClickListener(this, 1);
                        final String negativeText = ResourceStrings.getText(R.string.action_ignore);
                        final UpdateWarningClickListener negativeListener = new UpdateWarningClickListener(this, 2);
                        final String neutralText = ResourceStrings.getText(R.string.action_download);
                        final UpdateWarningClickListener neutralListener = new UpdateWarningClickListener(this, 3);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        final AlertDialog.Builder params = builder;
                        params.setTitle(title);
                        params.setMessage(message);
                        params.setPositiveButton(positiveText, positiveListener);
                        params.setNegativeButton(negativeText, negativeListener);
                        builder.setNeutralButton(neutralText, neutralListener);
                        params.setCancelable(false);
                        this.updateWarningDialog = builder.create();
                        this.updateWarningDialog.show();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                return;
            }
            if (!(boolean)((Map.Entry)iterator1.next()).getValue()) {
                return;
            }
        }
    }

    /**
     * A non-blank URL is loaded into splashImageView with animation turned off and automatic disk
     * caching, scaled by the given resizing mode. A null or blank URL hides the image and shows
     * the fallback indicator, unless the indicator is already visible.
     */
    public final void showSplashImage(final String url, final StartupConfig.StyleSettings2.ImageResizing imageResizing) {
        if (url != null && !url.trim().isEmpty()) {
            BaseRequestOptions requestOptions = new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // Resizing modes other than FIT_CENTER and CENTER_CROP leave the options without a
            // scaling transform.
            switch (imageResizing) {
                case FIT_CENTER: {
                    requestOptions.fitCenter();
                    break;
                }
                case CENTER_CROP: {
                    requestOptions.centerCrop();
                    break;
                }
                default: {
                    break;
                }
            }
            // The options and a DrawableCallback go into the image request chain that targets
            // splashImageView.
            com.bumptech.glide.c_2.c(this.splashImageView.getContext()).t(url).R(new DrawableCallback()).M_3(requestOptions).P(this.splashImageView);
        }
        else if (this.fallbackView != null && this.fallbackView.getVisibility() != 0) {
            this.splashImageView.setVisibility(8);
            this.fallbackView.setVisibility(0);
        }
    }

    public final void dismissDialogs() {
        // Reverses the fallback set by showSplashImage: the indicator is hidden and the splash
        // image view is shown again.
        if (this.fallbackView != null && this.fallbackView.getVisibility() != 8) {
            this.fallbackView.setVisibility(8);
            this.splashImageView.setVisibility(0);
        }
        // Dialog fields are never set back to null here, so a later call acts on the same
        // fragments again.
        if (this.accessDialogFragment != null) {
            this.accessDialogFragment.t0(false, false);
        }
        if (this.secondaryDialogFragment != null) {
            this.secondaryDialogFragment.t0(false, false);
        }
        if (this.shopIdFragment != null) {
            this.shopIdFragment.t0(false, false);
        }
        // The alert dialogs are dismissed only while showing, so calling this with nothing open
        // changes nothing but the view swap above.
        if (this.errorDialog != null && this.errorDialog.isShowing()) {
            this.errorDialog.dismiss();
        }
        if (this.updateWarningDialog != null && this.updateWarningDialog.isShowing()) {
            this.updateWarningDialog.dismiss();
        }
    }

    /**
     * Queues a FontLoadRequest for one text level. It then either requests every weight of the
     * family or, for a null or blank family, marks the level done at once.
     */
    public final void loadFontFamily(final TextLevel level, final String fontFamily) {
        if (this.fontRequests == null) {
            this.fontRequests = new ArrayList();
        }
        final ArrayList requests = this.fontRequests;
        final Context context = this.requireContext();
        // The handler holds this fragment and the level, and the blank-family branch below reads
        // both back.
        final ResultHandler resultListener = new ResultHandler(this, level, 12);
        final FontLoadRequest loader = new FontLoadRequest();
        loader.handler = null;
        loader.done = false;
        loader.context = context;
        loader.request = resultListener;
        requests.add(loader);
        final FontLoadRequest request = (FontLoadRequest)androidx.datastore.preferences.protobuf.f_2.n(1, this.fontRequests);
        if (fontFamily != null && !fontFamily.trim().isEmpty()) {
            // Every weight starts with a null entry in the request's weight map.
            final FlagMap weights = new FlagMap();
            weights.put(FontWeight.THIN, null);
            weights.put(FontWeight.EXTRA_LIGHT, null);
            weights.put(FontWeight.LIGHT, null);
            weights.put(FontWeight.REGULAR, null);
            weights.put(FontWeight.MEDIUM, null);
            weights.put(FontWeight.SEMI_BOLD, null);
            weights.put(FontWeight.BOLD, null);
            weights.put(FontWeight.EXTRA_BOLD, null);
            weights.put(FontWeight.BLACK, null);
            request.fonts = weights;
            request.done = false;
            for (final FontWeight weight : FontWeight.values()) {
                final Integer weightValue = weight.value;
                final Boolean bestEffort = true;

                // Weight values must lie between 1 and 999; a value outside that range throws and
                // stops the weights still to come.
                if (weightValue <= 0 || weightValue >= 1000)
                {
                    throw new IllegalArgumentException("Weight must be between 0 and 1000 (exclusive)");
                }

                // Example: family Serif with a weight value of 400 gives
                // name=Serif&weight=400&besteffort=true.
                final String variationSettings = "name=" + fontFamily + "&weight=" + weightValue + "&besteffort=" + bestEffort;
                OptionalModuleUtils.warmUpFirst();
                final FontQuery fontRequest = new FontQuery(variationSettings);

                final FontRequestCallback requestCallback = new FontRequestCallback(request, fontFamily, weightValue, weight);

                // A single HandlerThread named fonts is started for the request on the first
                // weight and reused for the rest; cancelling clears its message queue.
                if (request.handler == null)
                {
                    final HandlerThread thread = new HandlerThread("fonts");
                    thread.start();
                    request.handler = new Handler(thread.getLooper());
                }

                // Results are dispatched on the calling thread's looper, or on the main looper
                // when the calling thread has none.
                final Handler mainHandler = (Looper.myLooper() == null) ? new Handler(Looper.getMainLooper()) : new Handler();

                final HandlerExecutor mainExecutor = new HandlerExecutor(mainHandler);
                final DispatchingCallback mainCallback = new DispatchingCallback(requestCallback, 22, mainExecutor);
                final HandlerExecutor workerExecutor = new HandlerExecutor(request.handler);

                final ArrayList queries = new ArrayList(1);
                queries.add(Objects.requireNonNull(fontRequest));
                // Each weight is requested as its own one-query list, using the application
                // context and the worker executor.
                FontProvider.requestFonts(request.context.getApplicationContext(), Collections.unmodifiableList(queries), 0, workerExecutor, mainCallback);
            }
            return;
        }
        // With no family name, the level is marked done at once and proceedAfterStartup is checked
        // again, so an unset font does not hold startup back.
        final ResultHandler resultHandler = request.request;
        if (resultHandler != null) {
            final TextLevel fontLevel = (TextLevel)resultHandler.context;
            final StartupFragment startupFragment = (StartupFragment)resultHandler.target;
            startupFragment.fontLoadFlags.put(fontLevel, true);
            startupFragment.proceedAfterStartup();
        }
    }

    /**
     * Cancels the startup API call as well as every font request; neither flag map is changed
     * here.
     */
    public final void cancelPendingFonts() {
        if (this.startupTask != null) {
            this.startupTask.cancel();
        }
        if (this.fontRequests != null) {
            final Iterator iterator = this.fontRequests.iterator();

            while (iterator.hasNext()) {
                final FontLoadRequest request = (FontLoadRequest)iterator.next();
                request.done = true;
                request.request = null;
                if (request.handler != null) {
                    request.handler.removeCallbacksAndMessages(null);
                }
            }
            this.fontRequests.clear();
            this.fontRequests = null;
        }
    }

    /**
     * The flag tells the dialog whether a previous shop id failed validation. Like the access
     * dialog, it is added without a container, and setCancelable(false) applies only when its
     * dialog already exists.
     */
    public final void showShopIdPicker(final boolean isShopIdValidationFailed) {
        final ShopIdDialogFragment fragment = new ShopIdDialogFragment();
        final Bundle args = new Bundle();
        args.putBoolean("isShopIdValidationFailed", isShopIdValidationFailed);
        fragment.setArguments(args);
        this.shopIdFragment = fragment;
        this.shopIdFragment.callbackHolder = new StartupOwnerHolder(this);
        this.shopIdFragment.n0 = false;
        final Dialog dialog = this.shopIdFragment.s0;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        final FragmentManager supportFragmentManager = this.getParentFragmentManager();
        final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        beginTransaction.add(0, this.shopIdFragment, ShopIdDialogFragment.class.getSimpleName());
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Example: region shops in use with no selected_country_shop_id stored gives true; once an id
     * is stored, or no shop grouping is used, it gives false.
     */
    public static boolean needsShopIdSelection() { return (ErrorLogger.usesCountryShops() || ErrorLogger.usesRegionShops() || ErrorLogger.usesLanguageShops()) && PreferenceStore.getString2("selected_country_shop_id", null) == null; }

    /**
     * Shown when loading fails: pending work stops first. The texts come from the startup
     * settings, with the app's own strings as fallback.
     */
    public static void showStartupDialog(final StartupFragment fragment) {
        fragment.dismissDialogs();
        fragment.cancelPendingFonts();
        final String title = ResourceStrings.getTextById(R.string.error_loading_data_title, AppCache.getStartupSettings().getTexts(), fragment.getString(R.string.error_loading_data_title));
        final String message = ResourceStrings.getTextById(R.string.error_loading_data_text, AppCache.getStartupSettings().getTexts(), fragment.getString(R.string.error_loading_data_text));
        if (fragment.errorDialog != null && fragment.errorDialog.isShowing()) {
            return;
        }
        final String websiteUrl = AppCache.getStartupSettings().getGeneral().getWebsiteUrl();
        final Uri websiteUri = UrlUtils.parseUri(websiteUrl);
        // With a parseable website URL, the dialog gets three buttons and cannot be cancelled:
        // open website, close with mode 6, and retry with mode 7. Otherwise Toaster builds a
        // two-button dialog with close at mode 8 and retry at mode 0.
        if (websiteUri != null) {
            final Context context = fragment.requireContext();
            final String openText = ResourceStrings.getTextById(R.string.alert_dialog_go_to_website, AppCache.getStartupSettings().getTexts(), fragment.getString(R.string.alert_dialog_go_to_website));
            final OpenUrlClickListener openWebsiteListener = new OpenUrlClickListener(fragment, 1, websiteUri);
            final String tryAgainText = ResourceStrings.getTextById(R.string.alert_dialog_close, AppCache.getStartupSettings().getTexts(), fragment.getString(R.string.alert_dialog_close));
            final UpdateWarningClickListener retryListener = new UpdateWarningClickListener(fragment, 6);
            final String ignoreText = ResourceStrings.getTextById(R.string.alert_dialog_retry, AppCache.getStartupSettings().getTexts(), fragment.getString(R.string.alert_dialog_retry));
            final UpdateWarningClickListener ignoreListener = new UpdateWarningClickListener(fragment, 7);
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            final AlertDialog.Builder params = alertDialog;
            params.setTitle(title);
            params.setMessage(message);
            params.setPositiveButton(openText, openWebsiteListener);
            params.setNegativeButton(tryAgainText, retryListener);
            alertDialog.setNeutralButton(ignoreText, ignoreListener);
            params.setCancelable(false);
            fragment.errorDialog = alertDialog.create();
        }
        else {
            fragment.errorDialog = Toaster.createDialog(fragment.requireContext(), title, message, ResourceStrings.getTextById(R.string.alert_dialog_close, AppCache.getStartupSettings().getTexts(), fragment.getString(R.string.alert_dialog_close)), new UpdateWarningClickListener(fragment, 8), ResourceStrings.getTextById(R.string.alert_dialog_retry, AppCache.getStartupSettings().getTexts(), fragment.getString(R.string.alert_dialog_retry)), new UpdateWarningClickListener(fragment, 0));
        }
        fragment.errorDialog.show();
    }
}
