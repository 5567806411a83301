/*
 * Checks LoginActivity and ForgotPasswordActivity by filling their fields, clicking the button and
 * waiting for the outcome: the next started activity, values in shared preferences, snackbar or
 * toast text, and records the server keeps. submit builds a fresh LoginActivity each time, so
 * several attempts in one test share no form state. An absent loader dialog fragment shows that a
 * form check stopped the request before it went out.
 */
package com.brasator.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brasator.attendance.activities.ForgotPasswordActivity;
import com.brasator.attendance.activities.LoginActivity;
import com.brasator.attendance.activities.MainActivity;
import com.brasator.attendance.utils.common.LoaderDialogFragment;
import com.brasator.attendance.utils.common.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign in, its form checks and refusal, and forgot password, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestSupport {

    /**
     * Builds and starts a new LoginActivity, fills both fields and clicks sign in; the request may
     * still be pending when this returns.
     */
    private static LoginActivity submit(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edUserName)).setText(user);
        ((EditText) login.findViewById(R.id.edPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void signInStoresTheProfileAndTheTokenAndOpensMain() {
        // nanoTime makes the token unique, so the token record found later belongs to this run
        // only.
        String token = "t1-token-" + System.nanoTime();
        SharedPrefUtils.saveStringInSP(app(), "fcmTokenID", token);
        LoginActivity login = submit("AG001", "secret1");
        // A successful sign-in finishes the activity, so this waits out the request.
        waitFor(login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SharedPrefUtils.getBooleanFromSP(app(), "hasLoggedIn"));
        assertEquals("Asha Rao", SharedPrefUtils.getStringFromSP(app(), "mc_Name"));
        assertEquals("14-05-1990", SharedPrefUtils.getStringFromSP(app(), "dateOfBirth"));
        assertEquals(0, SharedPrefUtils.getIntFromSP(app(), "multiPunch"));
        // The breach distance is stored as the string form of a double.
        assertEquals("500.0", SharedPrefUtils.getStringFromSP(app(), "atdBreachDistance"));
        // the agent's photo as the server answers it (MyProfileFragment loads it with Glide)
        assertEquals(find("agents", "mc_Id", "AG001").get("imageURL").getAsString(),
                SharedPrefUtils.getStringFromSP(app(), "imageURL"));
        // The token record is awaited on its own, as it may be stored after the activity finishes.
        waitFor(() -> find("tokens", "userKey", token) != null);
        assertEquals("AG001", find("tokens", "userKey", token).get("userId").getAsString());
    }

    @Test
    public void formChecksSendNothing() {
        // Empty user name with an otherwise valid password.
        LoginActivity login = submit("", "secret1");
        waitFor(() -> snackbarText(login) != null);
        assertEquals("Enter a valid User name", snackbarText(login));
        // No loader fragment means no request was sent.
        assertNull(login.getFragmentManager().findFragmentByTag(LoaderDialogFragment.TAG));
        // Lets this snackbar time out so the next check does not read it.
        letSnackbarsTimeOut();

        // A five-character password is refused by the form, while the seven-character ones in the
        // other tests pass it.
        LoginActivity shortPassword = submit("AG001", "12345");
        waitFor(() -> snackbarText(shortPassword) != null);
        assertEquals("Enter a Password", snackbarText(shortPassword));
        assertNull(shortPassword.getFragmentManager().findFragmentByTag(LoaderDialogFragment.TAG));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = submit("AG001", "secret9");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A refused sign-in shows a generic toast rather than a snackbar.
        assertEquals("Something went wrong. Please try again", ShadowToast.getTextOfLatestToast());
        // The sign-in screen stays open, no screen is started and no session flag is stored.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SharedPrefUtils.getBooleanFromSP(app(), "hasLoggedIn"));
    }

    @Test
    public void forgotPasswordSendsTheResetAndReturnsToSignIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvForgotPassword).performClick();
        // Takes the activity the link started.
        Activity forgot = launchNext(login);
        assertTrue(forgot instanceof ForgotPasswordActivity);

        resetPassword(forgot, "AG001");
        waitFor(() -> snackbarText(forgot) != null);
        assertEquals("Password reset details sent to 9876543210", snackbarText(forgot));
        // After the reset message the screen starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordForAnUnknownIdSaysNoData() {
        Activity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        resetPassword(forgot, "NOBODY");
        waitFor(() -> snackbarText(forgot) != null);
        // An unknown id gets "No data found." and no screen is started.
        assertEquals("No data found.", snackbarText(forgot));
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    /**
     * Fills the agent id and clicks reset; the answer comes asynchronously, so callers wait for
     * the snackbar.
     */
    private static void resetPassword(Activity forgot, String userId) {
        ((EditText) forgot.findViewById(R.id.edAgentId)).setText(userId);
        forgot.findViewById(R.id.btnForgotPassword).performClick();
    }
}
