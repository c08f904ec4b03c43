/*
 * Covers registering with an SMS code and the forgotten-password path, under Robolectric against
 * the test server. NewsServer.lastCode supplies the code the server recorded for a phone, so the
 * tests can type it as a user would. The registration tests check that each refusal fills its own
 * tip and that a successful registration logs in and finishes the login screen with RESULT_OK. The
 * reset test chains three screens, VerifyPhoneActivity, ResetPwdActivity and the login screen,
 * before logging in with the new password. registerOnServer creates accounts straight through the
 * server for this class and for MineTabTest.
 */
package com.garlenia.bjnews.account;

import static com.garlenia.bjnews.account.AccountTestSupport.click;
import static com.garlenia.bjnews.account.AccountTestSupport.follow;
import static com.garlenia.bjnews.account.AccountTestSupport.returnResult;
import static com.garlenia.bjnews.account.AccountTestSupport.type;
import static com.garlenia.bjnews.account.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.ui.mine.activity.RegisterActivity;
import com.garlenia.bjnews.ui.mine.activity.ResetPwdActivity;
import com.garlenia.bjnews.ui.mine.activity.VerifyPhoneActivity;
import com.norrovan.library.utils.EncryptUtils;
import com.norrovan.library.utils.SPUtils;

import java.time.Duration;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** M2 registering with an SMS code, M3 forgotten password: verify the phone, reset, log in with the new password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterResetTest {

    @Test
    public void registerWithSmsCodeLogsIn() throws Exception {
        AccountTestSupport.server();
        PwdLoginActivity login = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        click(login, R.id.ly_gotoregister);
        RegisterActivity register = follow(login, RegisterActivity.class);
        // The send button is kept as a view so the wait below can watch its countdown disable it.
        View send = register.findViewById(R.id.cdb_send_verifycode);

        // A ten-digit number is refused with a toast before any code is requested.
        type(register, R.id.et_phone, "1390000002");
        click(register, R.id.cdb_send_verifycode);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());

        String phone = "13900000021";
        type(register, R.id.et_phone, phone);
        click(register, R.id.cdb_send_verifycode);
        // The wait needs both a code recorded on the server and the send button disabled by its
        // countdown.
        AppTestSupport.waitUntil(() -> NewsServer.lastCode(phone) != null && !send.isEnabled());
        assertEquals("60s后重发", text(register, R.id.cdb_send_verifycode));
        // Moving the main looper 61 seconds on runs the 60-second countdown to its end, which
        // enables the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());

        type(register, R.id.et_login_pwd, "123456");
        // Phone and password alone do not enable registering; the verification code is also
        // needed.
        assertFalse(register.findViewById(R.id.tv_register).isEnabled());
        type(register, R.id.et_verifycode, NewsServer.lastCode(phone));
        click(register, R.id.tv_register);
        AppTestSupport.waitUntil(register::isFinishing);
        assertTrue(SPUtils.getBoolean("islogined", false));
        assertFalse(SPUtils.getString("auth-token").isEmpty());
        assertEquals(phone, AccountTestSupport.storedUser().getMobile());

        // Handing the register screen's result to the login screen makes that screen finish with
        // RESULT_OK as well.
        returnResult(login, register);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void registerRefusalsMarkTheirField() throws Exception {
        AccountTestSupport.server();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // This number is already registered, so the server refuses it on the phone tip whatever
        // the code is.
        type(register, R.id.et_phone, "13800000001");
        type(register, R.id.et_login_pwd, "123456");
        type(register, R.id.et_verifycode, "000000");
        click(register, R.id.tv_register);
        AppTestSupport.waitUntil(() -> !text(register, R.id.tv_phonetips).isEmpty());
        assertEquals("（该手机号已注册，请直接登录）", text(register, R.id.tv_phonetips));

        type(register, R.id.et_phone, "13900000022");
        // The sleep spaces this tap more than a second after the first one, as tapLogin does, so
        // it is not swallowed.
        Thread.sleep(1100);
        click(register, R.id.tv_register);
        AppTestSupport.waitUntil(() -> !text(register, R.id.tv_verifycodetips).isEmpty());
        // No code was ever sent to this new number, so the server reports the code as expired.
        assertEquals("（验证码已过期，请重新获取）", text(register, R.id.tv_verifycodetips));
        assertFalse(register.isFinishing());
        assertFalse(SPUtils.getBoolean("islogined", false));
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        String phone = "13900000023";
        // The reset changes this account's password, so it is made fresh here instead of using a
        // shared user.
        registerOnServer(phone);
        PwdLoginActivity login = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        click(login, R.id.tv_forgetpwd);
        VerifyPhoneActivity verify = follow(login, VerifyPhoneActivity.class);

        type(verify, R.id.et_phone, phone);
        // Tapping next with no code typed is refused with a toast.
        click(verify, R.id.tv_next_step);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(verify, R.id.cdb_send_verifycode);
        // A disabled send button means the countdown started, so the server has recorded a code by
        // then.
        AppTestSupport.waitUntil(() -> !verify.findViewById(R.id.cdb_send_verifycode).isEnabled());
        type(verify, R.id.et_verifycode, NewsServer.lastCode(phone));
        click(verify, R.id.tv_next_step);
        // The verify screen finishes once the code is accepted, and then the reset screen is
        // followed from it.
        AppTestSupport.waitUntil(verify::isFinishing);

        ResetPwdActivity reset = follow(verify, ResetPwdActivity.class);
        type(reset, R.id.et_login_pwd, "abc789");
        type(reset, R.id.et_login_repwd, "abc788");
        click(reset, R.id.tv_finish);
        // Mismatched passwords are refused with the app's own string resource as the toast.
        assertEquals(reset.getString(R.string.s_pwd_no_equal_repwd), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_login_repwd, "abc789");
        click(reset, R.id.tv_finish);
        AppTestSupport.waitUntil(reset::isFinishing);

        // The original login screen is still open, so the new password is typed there.
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_login_pwd, "abc789");
        click(login, R.id.tv_login);
        AppTestSupport.waitUntil(login::isFinishing);
        assertTrue(SPUtils.getBoolean("islogined", false));
    }

    @Test
    public void verifyPhoneRefusalsMarkTheirField() throws Exception {
        AccountTestSupport.server();
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        type(verify, R.id.et_phone, "13899999999");
        click(verify, R.id.cdb_send_verifycode);
        // An unregistered number is refused by toast, and the send button stays enabled because no
        // countdown starts.
        AppTestSupport.waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(verify.findViewById(R.id.cdb_send_verifycode).isEnabled());

        type(verify, R.id.et_phone, "13800000002");
        // A three-digit code is sent anyway, and the server answers with the expired-code tip.
        type(verify, R.id.et_verifycode, "123");
        click(verify, R.id.tv_next_step);
        AppTestSupport.waitUntil(() -> !text(verify, R.id.tv_verifycodetips).isEmpty());
        assertEquals("（验证码已过期，请重新获取）", text(verify, R.id.tv_verifycodetips));
        assertFalse(verify.isFinishing());
    }

    /** A fresh account (password 123456) made on the server directly, so a reset touches no shared user. */
    static void registerOnServer(String phone) throws Exception {
        // The login product code asks the server to record a code for this phone, which lastCode
        // reads on the next line.
        AccountTestSupport.call("auth/send_mobile_code.php?mobile=" + phone + "&product_code=login", null, null);
        // The password goes to the server as the SHA-512 hash of 123456, together with the code
        // just recorded.
        AccountTestSupport.call("auth/mobile_register.php", "mobile=" + phone + "&password=" + EncryptUtils.SHA512("123456")
                + "&mobile_code=" + NewsServer.lastCode(phone) + "&platform=2", null);
    }
}
