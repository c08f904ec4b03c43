/*
 * Robolectric tests that drive the account screen opened from the Mine tab, and the bind-phone,
 * password and identity screens it opens, against the local NewsServer. Each test logs in or
 * stores a login, taps through the screens with AccountTestSupport, and then checks three things:
 * the toasts or tips shown, the user stored by SPUtils, and the server's own answers. Results of
 * screens started for a result are handed back with returnResult, so checks on the opener come
 * only after that step. Verification codes are read from the server with NewsServer.lastCode once
 * the send button has been tapped.
 */
package com.garlenia.bjnews.account;

import static com.garlenia.bjnews.account.AccountTestSupport.click;
import static com.garlenia.bjnews.account.AccountTestSupport.follow;
import static com.garlenia.bjnews.account.AccountTestSupport.mineView;
import static com.garlenia.bjnews.account.AccountTestSupport.returnResult;
import static com.garlenia.bjnews.account.AccountTestSupport.storedUser;
import static com.garlenia.bjnews.account.AccountTestSupport.type;
import static com.garlenia.bjnews.account.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.UserInfoBean;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.mine.activity.AlterHeadImageActivity;
import com.garlenia.bjnews.ui.mine.activity.AlterSexActivity;
import com.garlenia.bjnews.ui.mine.activity.AlterpwdActivity;
import com.garlenia.bjnews.ui.mine.activity.BindPhoneActivity;
import com.garlenia.bjnews.ui.mine.activity.BindPwdActivity;
import com.garlenia.bjnews.ui.mine.activity.TrueIdentityInfoFillinActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norrovan.library.utils.EncryptUtils;
import com.norrovan.library.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** M7 the account screen from the Mine header, and the screens it opens: M4 bind a phone, M5 password, M6 identity. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {
    /**
     * Opaque colour painted over the whole test picture, so the Mine header's pixels can be
     * matched against it after the upload.
     */
    private static final int HEAD_COLOUR = 0xFF2E7D32;

    /**
     * Native graphics, so that compressing the PNG and reading pixels back give real colours; this
     * test therefore runs in its own sandbox with its own server.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarAndPhoneChangeThenLogOut() throws Exception {
        String phone = "13900000031";
        RegisterResetTest.registerOnServer(phone);
        AccountTestSupport.loginAs(phone);
        MainActivity main = AccountTestSupport.openMineTab();
        AlterHeadImageActivity account = openAccount(main);
        // The nickname the server gives a new account ends in the phone's last four digits:
        // 13900000031 gives 用户0031.
        assertEquals("用户0031", text(account, R.id.tvNickname));

        click(account, R.id.circle_image_header);
        // Tapping the avatar starts a picker for a result; this intent is what the picked file is
        // returned against.
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap head = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            head.eraseColor(HEAD_COLOUR);
            head.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the PNG's file Uri as the picked image, which the account screen then uploads.
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload has finished once the stored user's head image path points into the server's
        // uploads.
        AppTestSupport.waitUntil(() -> storedUser().getHead_image().contains("/uploads/"));
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());

        click(account, R.id.tv_changephone);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String newPhone = "13900000032";
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(newPhone);
        dialog.findViewById(R.id.cdb_send_verifycode).performClick();
        AppTestSupport.waitUntil(() -> NewsServer.lastCode(newPhone) != null);
        // Confirming with no code typed must give the empty-code toast and leave the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_verifycode)).setText(NewsServer.lastCode(newPhone));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The new number counts as saved only when the stored user carries it; the dialog then
        // closes and the row shows the number in brackets.
        AppTestSupport.waitUntil(() -> newPhone.equals(storedUser().getMobile()));
        assertFalse(dialog.isShowing());
        assertEquals("更换手机号（" + newPhone + "）", text(account, R.id.tv_changephone));

        click(account, R.id.iv_left);
        // Leaving the account screen hands its result to MainActivity, which refreshes the Mine
        // header.
        returnResult(main, account);
        ImageView header = (ImageView) mineView(main, R.id.iv_headiamge);
        // The header counts as updated once its centre pixel is the painted colour, which shows
        // that the uploaded picture came back from the server.
        AppTestSupport.waitUntil(() -> header.getDrawable() instanceof BitmapDrawable
                && centre(((BitmapDrawable) header.getDrawable()).getBitmap()) == HEAD_COLOUR);

        account = openAccount(main);
        // An unrelated setting, stored before logging out, to check that logging out removes only
        // the login.
        SPUtils.save("shareurl", "http://127.0.0.1/share");
        click(account, R.id.tv_exit_login);
        assertTrue(account.isFinishing());
        assertFalse(SPUtils.getBoolean("islogined", false));
        // Logging out must leave no token, no login flag and no stored user, while shareurl
        // survives.
        assertTrue(SPUtils.getString("auth-token") == null || SPUtils.getString("auth-token").isEmpty());
        assertNull(storedUser());
        assertEquals("http://127.0.0.1/share", SPUtils.getString("shareurl"));
        returnResult(main, account);
        // Back on Mine, the logged-out tip shows and the user block hides.
        assertEquals(View.VISIBLE, mineView(main, R.id.tv_afterlogin_tip).getVisibility());
        assertEquals(View.GONE, mineView(main, R.id.ly_info_basic).getVisibility());
    }

    @Test
    public void bindPhoneThenSetItsPassword() throws Exception {
        storeThirdPartyLogin("wx-m4");
        MainActivity main = AccountTestSupport.openMineTab();
        AlterHeadImageActivity account = openAccount(main);
        // The third-party account has no phone, so the change-phone row is hidden and only binding
        // is offered.
        assertEquals(View.GONE, account.findViewById(R.id.tv_changephone).getVisibility());

        click(account, R.id.tv_bindphone);
        BindPhoneActivity bind = follow(account, BindPhoneActivity.class);
        String phone = "13900000041";
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.tv_next_step);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.cdb_send_verifycode);
        // Waits for the server to issue a code and for the send button to be disabled by its
        // countdown.
        AppTestSupport.waitUntil(() -> NewsServer.lastCode(phone) != null && !bind.findViewById(R.id.cdb_send_verifycode).isEnabled());
        type(bind, R.id.et_verifycode, NewsServer.lastCode(phone));
        click(bind, R.id.tv_next_step);
        // Peeks rather than takes the started screen, so that follow can still pick it up from the
        // application.
        AppTestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toPwd = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The bind step hands the password screen a non-empty auth_sign.
        assertFalse(toPwd.getStringExtra("auth_sign").isEmpty());

        BindPwdActivity pwd = follow(bind, BindPwdActivity.class);
        type(pwd, R.id.et_login_pwd, "bind123");
        type(pwd, R.id.et_login_repwd, "bind124");
        click(pwd, R.id.tv_finish);
        // Differing password and repeat are refused on the device, with the mismatch string,
        // before any request is made.
        assertEquals(pwd.getString(R.string.s_pwd_no_equal_repwd), ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_login_repwd, "bind123");
        click(pwd, R.id.tv_finish);
        AppTestSupport.waitUntil(pwd::isFinishing);
        assertEquals(phone, storedUser().getMobile());
        // Results go back in order: the password screen to bind, which then finishes, and bind to
        // the account screen.
        returnResult(bind, pwd);
        assertTrue(bind.isFinishing());
        returnResult(account, bind);
        assertEquals("更换手机号（" + phone + "）", text(account, R.id.tv_changephone));

        // The server must accept the new phone together with the SHA-512 of the chosen password,
        // as the app sends it.
        JsonObject login = AccountTestSupport.call("auth/mobile_login.php",
                "mobile=" + phone + "&password=" + EncryptUtils.SHA512("bind123"), null);
        assertEquals(200, login.get("ret").getAsInt());
    }

    @Test
    public void bindPhoneRefusalsMarkTheirField() throws Exception {
        storeThirdPartyLogin("wx-m4-refusals");
        // Built directly: the bind screen needs only the stored login, not the account screen.
        BindPhoneActivity bind = org.robolectric.Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(bind, R.id.et_phone, "13800000003");
        type(bind, R.id.et_verifycode, "123456");
        click(bind, R.id.tv_next_step);
        AppTestSupport.waitUntil(() -> !text(bind, R.id.tv_phonetips).isEmpty());
        // The server refuses this phone, and the refusal is shown in the phone's tip field.
        assertEquals("（该账号已被停用）", text(bind, R.id.tv_phonetips));

        type(bind, R.id.et_phone, "13900000042");
        click(bind, R.id.tv_next_step);
        AppTestSupport.waitUntil(() -> !text(bind, R.id.tv_verifycodetips).isEmpty());
        // A valid phone with a code the server never issued gets the expired-code tip under the
        // code field.
        assertEquals("（验证码已过期，请重新获取）", text(bind, R.id.tv_verifycodetips));
        assertFalse(bind.isFinishing());
        // After both refusals the stored user still has an empty mobile.
        assertTrue(storedUser().getMobile().isEmpty());
    }

    @Test
    public void changePassword() throws Exception {
        String phone = "13900000051";
        RegisterResetTest.registerOnServer(phone);
        AccountTestSupport.loginAs(phone);
        AlterHeadImageActivity account = openAccount(AccountTestSupport.openMineTab());
        click(account, R.id.tv_alterpwd);
        AlterpwdActivity alter = follow(account, AlterpwdActivity.class);

        type(alter, R.id.et_login_oldpwd, "123456");
        type(alter, R.id.et_login_pwd, "new789");
        type(alter, R.id.et_login_repwd, "new788");
        click(alter, R.id.tv_finish);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        // Matching new passwords but a wrong old one gets past the device checks, and the server's
        // refusal comes back as a toast.
        type(alter, R.id.et_login_oldpwd, "111111");
        type(alter, R.id.et_login_repwd, "new789");
        click(alter, R.id.tv_finish);
        AppTestSupport.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(alter.isFinishing());

        type(alter, R.id.et_login_oldpwd, "123456");
        click(alter, R.id.tv_finish);
        AppTestSupport.waitUntil(alter::isFinishing);
        // Success finishes with RESULT_OK, and the server then accepts a login with the new
        // password.
        assertEquals(Activity.RESULT_OK, shadowOf(alter).getResultCode());
        JsonObject login = AccountTestSupport.call("auth/mobile_login.php",
                "mobile=" + phone + "&password=" + EncryptUtils.SHA512("new789"), null);
        assertEquals(200, login.get("ret").getAsInt());
    }

    @Test
    public void fillInIdentityWithSexAndBirthday() throws Exception {
        String phone = "13900000061";
        RegisterResetTest.registerOnServer(phone);
        AccountTestSupport.loginAs(phone);
        AlterHeadImageActivity account = openAccount(AccountTestSupport.openMineTab());
        click(account, R.id.tv_infor_fill_in);
        TrueIdentityInfoFillinActivity fill = follow(account, TrueIdentityInfoFillinActivity.class);
        // The name field starts from the stored nickname.
        assertEquals("用户0061", text(fill, R.id.et_name));

        click(fill, R.id.iv_clear_name);
        click(fill, R.id.tv_commit);
        // Committing with the name cleared and nothing chosen is refused by toast.
        assertEquals("请先选择修改项！", ShadowToast.getTextOfLatestToast());

        click(fill, R.id.ly_sex);
        AlterSexActivity sex = follow(fill, AlterSexActivity.class);
        // The second button of the sex screen is expected to mean female, shown as 女 and stored as
        // "2".
        click(sex, android.R.id.button2);
        returnResult(fill, sex);
        assertEquals("女", text(fill, R.id.tv_sex));

        click(fill, R.id.ly_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.pickerview_date)).updateDate(1995, 2, 8);
        // DatePicker months count from zero, so updateDate(1995, 2, 8) is shown as 1995-03-08.
        picker.findViewById(R.id.pickerview_submit).performClick();
        assertEquals("1995-03-08", text(fill, R.id.tv_birthday));

        type(fill, R.id.et_name, "其木格");
        type(fill, R.id.et_idcardnum, "150102199503080021");
        click(fill, R.id.tv_commit);
        // Finishing means the server accepted the form; the stored user must then hold the name,
        // sex, birthday and ID number.
        AppTestSupport.waitUntil(fill::isFinishing);
        UserInfoBean stored = storedUser();
        assertEquals("其木格", stored.getNickname());
        assertEquals("2", stored.getSex());
        assertEquals("1995-03-08", stored.getBirthday());
        assertEquals("150102199503080021", stored.getId_card_no());
        // The returned result makes the account screen show the new nickname.
        returnResult(account, fill);
        assertEquals("其木格", text(account, R.id.tvNickname));
    }

    /** A third-party account (no phone, no password), stored as the app stores a login; no screen of the app makes one. */
    private static void storeThirdPartyLogin(String uid) throws Exception {
        // Creates the account through the server's third-party login, which no screen of the app
        // calls.
        JsonObject reply = AccountTestSupport.call("auth/app_third_login.php",
                "uid=" + uid + "&access_token=t&login_type=wechat&platform=2", null);
        UserInfoBean user = new Gson().fromJson(reply.get("data"), UserInfoBean.class);
        // The same three entries the app's own login stores: token, login flag and the user object
        // under its class key.
        SPUtils.save("auth-token", user.getToken());
        SPUtils.save("islogined", true);
        SPUtils.putObject(user);
    }

    private static int centre(Bitmap bitmap) {
        // Centre pixel, (4, 4) for the 8x8 picture; it is the point least affected if the header
        // is scaled or cropped.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The Mine header, tapped while logged in, opens the account screen. */
    private static AlterHeadImageActivity openAccount(MainActivity main) {
        // The header opens the account screen only when a user is stored, so a missing login fails
        // here rather than in follow.
        assertNotNull(storedUser());
        mineView(main, R.id.ly_userinfo).performClick();
        return follow(main, AlterHeadImageActivity.class);
    }
}
