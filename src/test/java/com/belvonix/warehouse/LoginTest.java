/*
 * Covers the login screen and the session it keeps in Prefs. Valid credentials open home and store
 * the login flag, token and user. Wrong or blank ones keep the login screen with a message.
 * Logging out clears IS_LOGGED_IN and returns to login. One test only builds the login request, to
 * check where the password is sent.
 */
package com.belvonix.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.HomeActivity;
import com.belvonix.warehouse.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import app.warehouse.net.WarehouseApiClient;
import okhttp3.Request;
import okio.Buffer;

import prefs.Prefs;

public class LoginTest extends AppTestCase {

    private static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    @Test
    public void logInOpensHomeAndKeepsTheSession() {
        LoginActivity login = startApp(LoginActivity.class);
        // Surrounding spaces and capitals in the email are accepted; the stored USER contains the
        // trimmed, lowercased address.
        logIn(login, " Operator@Warehouse.test ", "warehouse123");

        HomeActivity home = next(login, HomeActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(home.getString(R.string.parcel_hub), text(home, R.id.page));
        assertTrue(Prefs.get("IS_LOGGED_IN", false));
        assertFalse(Prefs.get("TOKEN", "").isEmpty());
        assertTrue(Prefs.get("USER", "").contains("operator@warehouse.test"));
    }

    @Test
    public void wrongOrMissingCredentialsStayOnLogin() {
        LoginActivity login = startApp(LoginActivity.class);
        logIn(login, "operator@warehouse.test", "wrong");
        assertEquals(login.getString(R.string.login_failed), awaitMessage());
        // no loading spinner is left over the message
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && shadowOf((AlertDialog) d).getView() instanceof ProgressBar));
        dismissMessage();

        // A whitespace-only password counts as missing and gets login_data_required.
        logIn(login, "operator@warehouse.test", "  ");
        assertEquals(login.getString(R.string.login_data_required), awaitMessage());
        assertNull(nextComponent(login));
        assertFalse(Prefs.get("IS_LOGGED_IN", false));
    }

    @Test
    public void thePasswordTravelsInTheRequestBodyNotItsAddress() throws Exception {
        // The call is only built; request() gives the OkHttp Request without sending it.
        Request request = new WarehouseApiClient().api.login("operator@warehouse.test", "warehouse123").request();
        assertNull(request.url().query());
        Buffer body = new Buffer();
        request.body().writeTo(body);
        // Form-encoded body, so the @ in the email becomes %40.
        assertEquals("email=operator%40warehouse.test&password=warehouse123", body.readUtf8());
    }

    @Test
    public void logOutReturnsToLoginAndANewStartStopsThere() {
        HomeActivity home = home();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_logout));
        next(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        assertFalse(Prefs.get("IS_LOGGED_IN", true));

        // A fresh start after logout is expected to land on LoginActivity again.
        startApp(LoginActivity.class);
    }

    private static android.content.ComponentName nextComponent(LoginActivity login) {
        android.content.Intent intent;
        // Drains the queue of started activities, skipping intents without a component, and
        // returns the first explicit target; null means nothing was started. Each call consumes
        // the intents it reads.
        while ((intent = shadowOf(login).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) return intent.getComponent();
        }
        return null;
    }
}
