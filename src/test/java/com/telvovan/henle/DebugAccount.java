package com.telvovan.henle;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.parse.ParseUser;
import com.telvovan.henle.account.auth.AuthDialog;
import com.telvovan.henle.store.onboarding.OnboardingDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = ShadowViewSwitcher.class)
public class DebugAccount {
    void show(AppDriver app, String label) {
        System.out.println("== " + label + ": " + app.current().getClass().getSimpleName() + " dialog=" + app.dialog());
        System.out.println("   " + app.texts());
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) System.out.println("   frag " + f);
    }

    static <T extends Fragment> T shown(AppDriver app, Class<T> type) {
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && (f.getView() != null || (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null))) return type.cast(f);
        }
        return null;
    }

    static View view(AppDriver app, Class<? extends Fragment> type, int id) {
        Fragment f = shown(app, type);
        if (f == null) throw new AssertionError("not shown: " + type.getSimpleName());
        if (f.getView() != null) return f.getView().findViewById(id);
        return ((DialogFragment) f).getDialog().findViewById(id);
    }

    static void click(AppDriver app, Class<? extends Fragment> type, int id) {
        view(app, type, id).performClick();
        app.settle();
    }

    @Test
    public void anonymousLogin() throws Exception {
        ParseUser.logOut();
        AppDriver.launch();
        AppDriver app = AppDriver.launch();
        if (shown(app, OnboardingDialog.class) != null) click(app, OnboardingDialog.class, R.id.btn_close);
        app.tap("Your account");
        show(app, "anon account");
        app.tap("Log in");
        show(app, "after tap login");
        ((EditText) view(app, AuthDialog.class, R.id.et_email)).setText("credits@example.com");
        ((EditText) view(app, AuthDialog.class, R.id.et_password)).setText("wrongpass");
        click(app, AuthDialog.class, R.id.btn_done);
        show(app, "wrong pw");
        ((EditText) view(app, AuthDialog.class, R.id.et_password)).setText("secret123");
        click(app, AuthDialog.class, R.id.btn_done);
        app.waitFor(() -> false, 3000);
        show(app, "logged in");
    }

    AppDriver anonymousAccount() {
        ParseUser.logOut();
        AppDriver.launch();
        AppDriver app = AppDriver.launch();
        System.out.println("acts " + app.activities + " cur=" + app.current());
        if (shown(app, OnboardingDialog.class) != null) click(app, OnboardingDialog.class, R.id.btn_close);
        app.tap("Your account");
        return app;
    }

    @Test
    public void signUp() throws Exception {
        AppDriver app = anonymousAccount();
        app.tap("Log in");
        app.tap("Sign up");
        show(app, "signup page");
        ((EditText) view(app, AuthDialog.class, R.id.et_email)).setText("credits@example.com");
        ((EditText) view(app, AuthDialog.class, R.id.et_password)).setText("secret123");
        android.widget.ViewSwitcher sw = (android.widget.ViewSwitcher) view(app, AuthDialog.class, R.id.layout_switcher);
        System.out.println("displayed=" + sw.getDisplayedChild() + " count=" + sw.getChildCount() + " c0=" + sw.getChildAt(0).getId() + " c1=" + sw.getChildAt(1).getId() + " next=" + sw.getNextView().getId() + " R.active=" + R.id.layout_signup_active + " cur=" + sw.getCurrentView().getId());
        System.out.println("loginActive=" + ((com.telvovan.henle.account.auth.AuthView) ((android.view.ViewGroup) view(app, AuthDialog.class, R.id.layout_holder)).getChildAt(0)).isLoginActive());
        view(app, AuthDialog.class, R.id.btn_done).performClick();
        for (int i = 0; i < 3; i++) { app.waitFor(() -> false, 100); System.out.println(i + " user=" + ParseUser.getCurrentUser().getUsername() + " anon=" + com.parse.ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser()) + " " + app.texts()); }
        show(app, "taken");
        String email = StubServer.uniqueEmail("signup");
        ((EditText) view(app, AuthDialog.class, R.id.et_email)).setText(email);
        click(app, AuthDialog.class, R.id.btn_done);
        app.waitFor(() -> false, 3000);
        show(app, "signed up");
        System.out.println("mails " + StubServer.mails(email));
        app.tap("Resend e-mail");
        show(app, "resent");
        System.out.println("mails " + StubServer.mails(email));
        app.tap("Dismiss");
        show(app, "dismissed");
    }

    AppDriver userAccount(String email) throws Exception {
        ParseUser.logOut();
        AppDriver.launch();
        StubServer.newUser(email);
        ParseUser.logIn(email, StubServer.PASSWORD);
        AppDriver app = AppDriver.launch();
        app.tap("Your account");
        show(app, "user account");
        return app;
    }

    void type(AppDriver app, int id, String text) {
        ((EditText) app.dialog().findViewById(id)).setText(text);
    }

    @Test
    public void userJobs() throws Exception {
        String email = StubServer.uniqueEmail("jobs");
        String other = StubServer.uniqueEmail("other");
        StubServer.newUser(other);
        AppDriver app = userAccount(email);
        app.tap("Change password");
        show(app, "reset");
        type(app, R.id.et_email, "nobody-xyz@example.com");
        app.tap("Proceed");
        show(app, "reset unknown");
        type(app, R.id.et_email, email);
        app.tap("Proceed");
        show(app, "reset known");
        System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("mails " + StubServer.mails(email));
        app.tap("Change e-mail");
        show(app, "verify");
        type(app, R.id.et_email, "wrongpass");
        app.tap("Proceed");
        show(app, "verify wrong");
        type(app, R.id.et_email, StubServer.PASSWORD);
        app.tap("Proceed");
        show(app, "verified");
        type(app, R.id.et_email, email);
        app.tap("Proceed");
        show(app, "same");
        String newEmail = StubServer.uniqueEmail("changed");
        type(app, R.id.et_email, newEmail);
        app.tap("Proceed");
        show(app, "changed");
        System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " user=" + ParseUser.getCurrentUser().getUsername());
        app.tap("Request purchase history");
        show(app, "history");
        System.out.println("mails " + StubServer.mails(newEmail));
        app.tap("Transfer my data");
        show(app, "transfer");
        type(app, R.id.et_email, other);
        app.tap("Send");
        show(app, "sent");
        System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        app.tap("Sign out");
        app.waitFor(() -> false, 2000);
        show(app, "signed out");
    }

    @Test
    public void deleteJob() throws Exception {
        String email = StubServer.uniqueEmail("delete");
        AppDriver app = userAccount(email);
        app.tap("Delete account");
        show(app, "delete");
        app.tap("Proceed");
        app.waitFor(() -> false, 2000);
        show(app, "deleted");
        System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " anon=" + com.parse.ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser()));
        System.out.println("server " + StubServer.call("GET", "/parse/users?where=" + java.net.URLEncoder.encode("{\"username\":\"" + email + "\"}", "UTF-8"), null, null));
    }
}
