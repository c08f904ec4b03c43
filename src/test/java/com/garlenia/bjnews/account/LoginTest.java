/*
 * Drives the phone-and-password login screen under Robolectric against the test server, and checks
 * what the screen, its toasts and the shared preferences hold afterwards. The first test reaches
 * the login screen from the Mine tab header. There it is refused a blank password, logs in, and
 * hands its result back to MainActivity so the header shows the user. The second test builds the
 * login screen on its own and checks which tip field each server refusal fills. MineTabTest and
 * RegisterResetTest import the static text helpers from here.
 */
package com.garlenia.bjnews.account;

import static com.garlenia.bjnews.account.AccountTestSupport.follow;
import static com.garlenia.bjnews.account.AccountTestSupport.mineView;
import static com.garlenia.bjnews.account.AccountTestSupport.returnResult;
import static com.garlenia.bjnews.account.AccountTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.norrovan.library.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** M1: logging in with phone and password from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginFromMineHeaderShowsUser() throws Exception {
        MainActivity main = AccountTestSupport.openMineTab();
        // Logged out, the header shows the prompt to log in; this is asserted again after login,
        // where it must be gone.
        assertEquals(View.VISIBLE, mineView(main, R.id.tv_afterlogin_tip).getVisibility());
        mineView(main, R.id.ly_userinfo).performClick();
        PwdLoginActivity login = follow(main, PwdLoginActivity.class);

        type(login, R.id.et_phone, "13800000001");
        // A password of only spaces still enables the button, so the blank check happens on the
        // tap and not in the input rule.
        type(login, R.id.et_login_pwd, "   ");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("（密码不能为空）", text(login, R.id.tv_pwdtips));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_login_pwd, "123456");
        tapLogin(login);
        // The login reply arrives asynchronously, so the test waits for the screen to close before
        // it reads the stored state.
        AppTestSupport.waitUntil(login::isFinishing);
        assertTrue(SPUtils.getBoolean("islogined", false));
        assertFalse(SPUtils.getString("auth-token").isEmpty());
        assertEquals("13800000001", AccountTestSupport.storedUser().getMobile());

        // The header only changes once MainActivity receives the login screen's result.
        returnResult(main, login);
        assertEquals(View.GONE, mineView(main, R.id.tv_afterlogin_tip).getVisibility());
        assertEquals("草原记者", text(mineView(main, R.id.tv_nickname)));
        assertEquals("记者", text(mineView(main, R.id.tv_usertype)));
    }

    @Test
    public void serverRefusalsMarkTheirField() throws Exception {
        AccountTestSupport.server();
        // The screen is built directly, so openMineTab is not used and the server call above
        // stands on its own.
        PwdLoginActivity login = org.robolectric.Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        type(login, R.id.et_login_pwd, "123456");

        type(login, R.id.et_phone, "1380000000");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());

        type(login, R.id.et_phone, "13800000001");
        // 123456 is the password that logged this number in above, so 654321 is refused as a wrong
        // password.
        type(login, R.id.et_login_pwd, "654321");
        tapLogin(login);
        AppTestSupport.waitUntil(() -> !text(login, R.id.tv_pwdtips).isEmpty());
        assertEquals("（密码错误）", text(login, R.id.tv_pwdtips));
        // A wrong password marks only the password tip, so the phone tip must stay empty.
        assertEquals("", text(login, R.id.tv_phonetips));

        // Every phone here has eleven digits, so the button stays enabled and each refusal shows
        // up in the phone tip.
        for (String[] c : new String[][]{{"13899999999", "（该手机号未注册）"}, {"13800000003", "（该账号已被停用）"},
                {"23800000001", "（请输入正确的手机号）"}}) {
            type(login, R.id.et_phone, c[0]);
            tapLogin(login);
            // The wait ends only when this case's text replaces the tip left by the previous case.
            AppTestSupport.waitUntil(() -> c[1].equals(text(login, R.id.tv_phonetips)));
        }
        // After every refusal the screen is still open and the login flag was never set.
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.getBoolean("islogined", false));
    }

    /** The login button lets one tap through a second. */
    static void tapLogin(PwdLoginActivity login) throws InterruptedException {
        // Waiting 1100 ms keeps each call more than a second after the last tap, so loops that
        // call this repeatedly are not swallowed.
        Thread.sleep(1100);
        login.findViewById(R.id.tv_login).performClick();
    }

    static String text(android.app.Activity a, int id) {
        return text(a.findViewById(id));
    }

    static String text(View v) {
        // Callers pass views that must be TextViews; any other view fails the cast.
        return ((TextView) v).getText().toString();
    }
}
