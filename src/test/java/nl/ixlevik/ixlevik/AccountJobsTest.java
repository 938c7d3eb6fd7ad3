package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account jobs as a user does them: log in, the order list, a content page, a push message. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    AppLauncher app;
    Activity activity;

    @Before
    public void start() throws Exception {
        app = new AppLauncher();
        activity = app.launch();
        assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void logInShowsTheAccount() throws Exception {
        post("usermanagement/register", "{\"customer\":{\"firstname\":\"Anna\",\"lastname\":\"de Vries\",\"email\":\"anna@example.org\",\"password\":\"secret1\"}}");
        clickTab("Account");
        assertTrue(texts().toString(), app.waitFor(a -> find(a.getWindow().getDecorView(), "E-mail address", EditText.class) != null, 10000));
        type("E-mail address", "anna@example.org");
        type("Password", "secret1");
        click(activity.findViewById(R.id.button_submit));
        assertTrue(texts().toString(), app.waitFor(a -> texts().stream().anyMatch(t -> t.contains("anna@example.org")), 10000));
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.contains("Anna")));
    }

    // ---- What a user does ----

    List<String> texts() {
        return AppLauncher.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Clicks the view that shows the text, or the nearest clickable view around it. */
    void click(String text) {
        View view = find(activity.getWindow().getDecorView(), text, TextView.class);
        assertTrue("no view shows " + text + ": " + texts(), view != null);
        click(view);
    }

    /** Clicks the bottom bar's tab with the title (the bar may show icons only). */
    void clickTab(String title) {
        com.google.android.material.navigation.NavigationBarView bar = activity.findViewById(R.id.bottom_navigation);
        for (int i = 0; i < bar.getMenu().size(); i++) {
            if (title.contentEquals(bar.getMenu().getItem(i).getTitle())) {
                bar.findViewById(bar.getMenu().getItem(i).getItemId()).performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Types into the field whose hint is the text. */
    void type(String hint, String value) {
        EditText field = (EditText) find(activity.getWindow().getDecorView(), hint, EditText.class);
        assertTrue("no field " + hint + ": " + texts(), field != null);
        field.setText(value);
    }

    static View find(View view, String text, Class<? extends TextView> type) {
        if (!view.isShown()) {
            return null;
        }
        if (type.isInstance(view)) {
            TextView textView = (TextView) view;
            if (text.equals(textView.getText().toString().trim()) || (textView.getText().length() == 0 && textView.getHint() != null && text.equals(textView.getHint().toString()))) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A request to the stand-in's own endpoint, as the shop's back office would make it. */
    String post(String path, String json) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(app.backend.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes("UTF-8"));
        assertTrue(path + " answers " + connection.getResponseCode(), connection.getResponseCode() == 200);
        return new String(connection.getInputStream().readAllBytes(), "UTF-8");
    }
}
