/*
 * Handles the startup configuration reply for StartupFragment. Both g and p return at once when
 * call.r() is true. When resp.a.e() is true (held in a local named failed) and the body is
 * non-null, g stores each configuration section. It then either opens a non-cancelable
 * CountryPickerDialog, or records the load time, updates warning flags and moves startup on. Any
 * other reply shows the shop-id picker on a 401 and the startup dialog otherwise; p logs the error
 * and shows the startup dialog.
 */
package app.checkout;

import app.content.UrlUtils;
import app.filtercache.AppCache;
import app.filtercache.Preferences;
import app.logging.ErrorLogger;
import app.model.Promotion;
import app.state.AppState;

import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.Article;
import nl.ixlevik.ixlevik.app.model.gson.startup.Country;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections;
import nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2;
import nl.ixlevik.ixlevik.app.model.gson.startup.ShopifyConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig2;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class StartupCallback implements Z6.g_2 
{
    public final StartupFragment owner;

    public StartupCallback(StartupFragment fragment) 
    {
        this.owner = fragment;
    }

    @Override
    public void g(Z6.d_2 call, Z6.Q_2 resp) 
    {
        if (call.r()) return;

        OptionalModuleUtils.warmUpFirst();
        t6.F_2 success = resp.a;

        boolean failed = success.e();
        StartupFragment f = this.owner;

        if (failed) {
            StartupConfig2 body = (StartupConfig2) resp.b;
            if (body != null) {
                StartupConfig cfg = body.getSettings();
                // Each section is stored under its own STARTUP_ key, with an empty default object
                // or list in place of null, so every key is written on this path.
                Preferences.putParcelable("STARTUP_SETTINGS", cfg != null ? cfg : new StartupConfig());

                ArrayList<MenuItem2> menu = body.getMenu();
                Preferences.putArrayList("STARTUP_MENU", menu != null ? menu : new ArrayList<>(), true);

                ArrayList<TabBarItem> tabbar = body.getTabBar();
                Preferences.putArrayList("STARTUP_TABBAR", tabbar != null ? tabbar : new ArrayList<>(), true);

                HomeSections sections = body.getContentBlocks();
                Preferences.putParcelable("STARTUP_CONTENTBLOCKS", sections != null ? sections : new HomeSections());

                AppStyleSettings custom = body.getCustomContent();
                Preferences.putParcelable("STARTUP_CUSTOMCONTENT", custom != null ? custom : new AppStyleSettings());

                ArrayList<Country> countries = body.getCountries();
                Preferences.putArrayList("STARTUP_COUNTRIES", countries != null ? countries : new ArrayList<>(), true);

                // Product categories go to AppCache rather than Preferences, passed as returned
                // with no null substitute.
                AppCache.saveProductCategories(body.getProductCategories());

                ArrayList<Article> brands = body.getBrands();
                Preferences.putArrayList("STARTUP_BRANDS", brands != null ? brands : new ArrayList<>(), true);

                ArrayList<Promotion> promos = body.getFeaturedProducts();
                Preferences.putArrayList("STARTUP_FEATUREDPRODUCTS", promos != null ? promos : new ArrayList<>(), true);

                ShopifyConfig shopify = body.getDataSource();
                Preferences.putParcelable("STARTUP_DATASOURCE", shopify != null ? shopify : new ShopifyConfig());

                if (StartupFragment.needsShopIdSelection()) {
                    CountryPickerDialog dialog = new CountryPickerDialog();
                    f.secondaryDialogFragment = dialog;
                    // The picker reports back through a fresh StartupCallback bound to the same
                    // fragment.
                    dialog.countryListener = new StartupCallback(f);
                    dialog.n0 = false;
                    if (dialog.s0 != null) {
                        dialog.s0.setCancelable(false);
                    }
                    m0.M_2 fm = f.F();
                    m0.a_2 txn = new m0.a_2(fm);
                    txn.f(0, f.secondaryDialogFragment, CountryPickerDialog.class.getSimpleName(), 1);
                    txn.e(true);
                } else {
                    AtomicReference ref = AppState.current;
                    // Records the current time under featured_products_loaded_time and clears
                    // update_warning_shown.
                    PreferenceStore.putLong2(System.currentTimeMillis(), "featured_products_loaded_time");
                    PreferenceStore.removeKey("update_warning_shown");

                    // update_warning_ignored is cleared only when parseVersion ranks 9.15 above
                    // the stored update_warning_last_version, which is read with a null default.
                    if (UrlUtils.parseVersion("9.15")
                            > UrlUtils.parseVersion(PreferenceStore.getString2("update_warning_last_version", null))) {
                        PreferenceStore.removeKey("update_warning_ignored");
                    }

                    // Fonts are reset when no font name is cached or a reload is forced.
                    if (!f.fontNameCached || f.forceReloadApp) {
                        f.resetFontLoading(false);
                    }

                    // The flag is set first, so it is already in remoteFetchFlags when
                    // proceedAfterStartup runs.
                    f.remoteFetchFlags.put(StartupStep.LOAD_STARTUP_DATA, Boolean.TRUE);
                    f.proceedAfterStartup();
                }
                return;
            }
        }

        // Reached when resp.a.e() is false or the body is null. Only a 401 with the picker enabled
        // and no forced reload clears dialogs and pending fonts and reopens the shop-id picker.
        // For example, a 401 with forceReloadApp set, or a 500, shows the startup dialog.
        int code = success.o;
        if (code == 401 && f.shopIdPickerEnabled && !f.forceReloadApp) {
            f.dismissDialogs();
            f.cancelPendingFonts();
            f.showShopIdPicker(true);
        } else {
            StartupFragment.showStartupDialog(f);
        }
    }

    @Override
    public void p(Z6.d_2 call, Throwable error) 
    {
        if (call.r()) return;
        ErrorLogger.log(error, error);
        StartupFragment.showStartupDialog(this.owner);
    }
}
