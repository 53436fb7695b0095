/*
 * Robolectric tests of the login, registration and password screens. Each test is set up by
 * MeTabSteps.ready() and followed by AppHost.appHandler(false). SMS flows go through sendCode,
 * which types the number, taps the send button, waits for a code recorded for that number and for
 * the button's countdown, and returns the code for typing. Results are checked through finished
 * activities, toasts, the user cached in Statices and the users data read through MeTabSteps.be().
 * The last two tests cover WeChat login without and with the WeChatApp shadow.
 */
package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.statices.Statices;
import com.melnoto.palmtourism.wxapi.WXEntryActivity;
import com.melnoto.palmtourism.ui.activity.loginreg.ForgetPassWordActivity;
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity;
import com.melnoto.palmtourism.ui.activity.loginreg.PassWordLoginActivity;
import com.melnoto.palmtourism.ui.activity.loginreg.RegisteredActivity;
import com.melnoto.palmtourism.ui.activity.loginreg.SetPassWordActivity;
import com.melnoto.palmtourism.ui.activity.user.MyCommentActivity;
import com.melnoto.palmtourism.ui.activity.user.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.melnoto.palmtourism.WeChatApp;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;


import static com.melnoto.palmtourism.jobs.MeTabSteps.click;
import static com.melnoto.palmtourism.jobs.MeTabSteps.next;
import static com.melnoto.palmtourism.jobs.MeTabSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in by SMS code or password, register, reset the password; a 1103 answer asks for a login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Runs after every test, including failed ones, so AppHost.appHandler(false) is applied
     * whatever the test left.
     */
    @After
    public void tearDown() {
        AppHost.appHandler(false);
    }

    @Before
    public void setUp() throws Exception {
        MeTabSteps.ready();
    }

    /** Asks the stand-in for a code on this screen and gives the code it sent. */
    private static String sendCode(Activity a, String mobile) throws Exception {
        type(a, R.id.phonenum, mobile);
        FingerSteps.reach(a.findViewById(R.id.sendCode)).performClick();
        // Polls up to 8 s until smsCode for the number is non-null, which shows the send request
        // reached the server.
        assertTrue("code sent", AppHost.runUntil(() -> MeTabSteps.be().smsCode(mobile) != null, 8000));
        // The button label ending in 秒 shows the countdown started, within 3 s of the code being
        // recorded.
        assertTrue("countdown", AppHost.runUntil(() -> ((TextView) a.findViewById(R.id.sendCode)).getText().toString().endsWith("秒"), 3000));
        // Read once more here because the polling lambda only returns a boolean.
        return MeTabSteps.be().smsCode(mobile);
    }

    @Test
    public void codeLoginFromMeTabShowsTheUserAfterARestart() throws Exception {
        FragmentActivity main = MeTabSteps.main();
        View me = MeTabSteps.meTab(main);
        // A logged-out me tab shows the login prompt, and its name view is the entry to
        // LoginActivity.
        assertTrue(MeTabSteps.shows(me, "点击登录/注册"));
        me.findViewById(R.id.name).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));
        Activity login = AppHost.next(main);
        // Every control of the login screen must pass FingerSteps.reach before the flow is used.
        for (int id : new int[]{R.id.phonenum, R.id.clear, R.id.code, R.id.sendCode, R.id.login, R.id.zhmmlogin, R.id.registered, R.id.wx, R.id.btn_private_rule})
            FingerSteps.reach(login.findViewById(id));
        String code = sendCode(login, "13800000000");
        type(login, R.id.code, code);
        click(login, R.id.login);
        // Success is seen as the login screen finishing within 8 s, followed by the 登录成功 toast.
        assertTrue(AppHost.runUntil(login::isFinishing, 8000));
        assertTrue(MeTabSteps.toasted("登录成功"));
        assertTrue(MeTabSteps.shows(me, "熊猫迷小李"));

        // Nulling the static userInfoMode field by reflection drops the in-memory user. The name
        // on a freshly started main screen then has to come from what the login stored, as after a
        // restart.
        Field cached = Statices.class.getDeclaredField("userInfoMode");
        cached.setAccessible(true);
        cached.set(null, null);
        View again = MeTabSteps.meTab(MeTabSteps.main());
        assertTrue(MeTabSteps.shows(again, "熊猫迷小李"));
    }

    @Test
    public void codeLoginChecksItsFieldsAndTheCode() throws Exception {
        // The checks run in order: no number, then a 7-digit number, then no code. Each is
        // expected to give its own toast without any request succeeding.
        Activity login = AppHost.start(new Intent(AppHost.app(), LoginActivity.class));
        click(login, R.id.sendCode);
        assertTrue(MeTabSteps.toasted("请输入手机号"));
        type(login, R.id.phonenum, "1380000");
        click(login, R.id.sendCode);
        assertTrue(MeTabSteps.toasted("手机号格式不正确"));
        click(login, R.id.login);
        assertTrue(MeTabSteps.toasted("请输入验证码"));
        String code = sendCode(login, "13800000000");
        // Types a code certain to differ from the real one. If the real code is 0000, 1111 is
        // typed; otherwise 0000.
        type(login, R.id.code, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.login);
        assertTrue(MeTabSteps.toasted("验证码错误"));
        // A wrong code leaves the screen open and no user cached.
        assertFalse(login.isFinishing());
        assertNull(Statices.INSTANCE.getUserInfoMode());
    }

    @Test
    public void passwordLoginShowsTheErrorThenLogsIn() throws Exception {
        Activity login = AppHost.start(new Intent(AppHost.app(), LoginActivity.class));
        click(login, R.id.zhmmlogin);
        // Tapping zhmmlogin closes the code login screen and opens the password screen in its
        // place.
        assertTrue(login.isFinishing());
        Activity pwd = AppHost.next(login);
        assertTrue(pwd instanceof PassWordLoginActivity);
        for (int id : new int[]{R.id.phonenum, R.id.clear, R.id.password, R.id.showhide, R.id.login, R.id.zhmmlogin, R.id.forgetpassword})
            FingerSteps.reach(pwd.findViewById(id));
        // The three fields must read top to bottom: phone number, then password, then the login
        // button.
        HotelSteps.readsBefore(pwd.findViewById(R.id.phonenum), pwd.findViewById(R.id.password));
        HotelSteps.readsBefore(pwd.findViewById(R.id.password), pwd.findViewById(R.id.login));
        assertEquals("登录", ((TextView) pwd.findViewById(R.id.login)).getText().toString());
        type(pwd, R.id.phonenum, "1");
        // clear empties the phone field, which is why the login tap below finds no number.
        FingerSteps.reach(pwd.findViewById(R.id.clear)).performClick();
        assertEquals("", ((TextView) pwd.findViewById(R.id.phonenum)).getText().toString());
        FingerSteps.reach(pwd.findViewById(R.id.showhide)).performClick();
        // The eye toggle switches the password field to plain TYPE_CLASS_TEXT.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) pwd.findViewById(R.id.password)).getInputType());
        FingerSteps.reach(pwd.findViewById(R.id.login)).performClick();
        assertTrue(MeTabSteps.toasted("请输入手机号"));
        type(pwd, R.id.phonenum, "13800000000");
        type(pwd, R.id.password, "000000");
        click(pwd, R.id.login);
        // A wrong password is reported in textview1 on the page, not as a toast, and appears once
        // the answer arrives.
        TextView error = pwd.findViewById(R.id.textview1);
        assertTrue(AppHost.runUntil(() -> error.getVisibility() == View.VISIBLE, 8000));
        assertEquals("手机号或密码错误", error.getText().toString());
        // Only the password is retyped; the number from before stays. This pair logs in as 熊猫迷小李.
        type(pwd, R.id.password, "123456");
        FingerSteps.reach(pwd.findViewById(R.id.login)).performClick();
        assertTrue(AppHost.runUntil(pwd::isFinishing, 8000));
        assertEquals("熊猫迷小李", Statices.INSTANCE.getUserInfoMode().getUserName());
    }

    @Test
    public void forgottenPasswordIsResetByCode() throws Exception {
        Activity pwd = AppHost.start(new Intent(AppHost.app(), PassWordLoginActivity.class));
        // Forgot-password reuses RegisteredActivity, titled 忘记密码.
        click(pwd, R.id.forgetpassword);
        Activity reg = AppHost.next(pwd);
        assertTrue(reg instanceof RegisteredActivity);
        assertTrue(MeTabSteps.shows(reg, "忘记密码"));
        HotelSteps.readsBefore(reg.findViewById(R.id.phonenum), reg.findViewById(R.id.code));
        HotelSteps.readsBefore(reg.findViewById(R.id.code), reg.findViewById(R.id.next));
        assertEquals("下一步", ((TextView) reg.findViewById(R.id.next)).getText().toString());
        String code = sendCode(reg, "13900000000");
        type(reg, R.id.code, code);
        // next becomes enabled once a code has been typed.
        assertTrue(reg.findViewById(R.id.next).isEnabled());
        FingerSteps.reach(reg.findViewById(R.id.next)).performClick();
        assertTrue(AppHost.runUntil(reg::isFinishing, 8000));
        Activity forget = AppHost.next(reg);
        assertTrue(forget instanceof ForgetPassWordActivity);
        // The new-password screen names the number the code was sent to.
        assertTrue(MeTabSteps.shows(forget, "请为你的账号13900000000 设置一个新的密码"));
        HotelSteps.readsBefore(forget.findViewById(R.id.password1), forget.findViewById(R.id.login));
        assertEquals("确定", ((TextView) forget.findViewById(R.id.login)).getText().toString());
        FingerSteps.fingerSized(FingerSteps.reach(forget.findViewById(R.id.showhide1))).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) forget.findViewById(R.id.password1)).getInputType());
        // 123456 is rejected with the format toast and abc123 is accepted, so a password made only
        // of digits does not pass.
        type(forget, R.id.password1, "123456");
        click(forget, R.id.login);
        assertTrue(MeTabSteps.toasted("密码格式输入不正确"));
        type(forget, R.id.password1, "abc123");
        FingerSteps.reach(forget.findViewById(R.id.login)).performClick();
        assertTrue(AppHost.runUntil(forget::isFinishing, 8000));
        assertTrue(MeTabSteps.toasted("密码修改成功"));
        // The reset must reach the stored users as JSON holding the new password.
        assertTrue(MeTabSteps.be().data("users").contains("\"password\":\"abc123\""));
    }

    @Test
    public void newNumberRegistersByCodeAndSetsItsPassword() throws Exception {
        Activity login = AppHost.start(new Intent(AppHost.app(), LoginActivity.class));
        // 13700000001 has no account, so the code login creates one named 游客0001.
        type(login, R.id.code, sendCode(login, "13700000001"));
        click(login, R.id.login);
        assertTrue(AppHost.runUntil(login::isFinishing, 8000));
        assertEquals("游客0001", Statices.INSTANCE.getUserInfoMode().getUserName());

        Activity settings = AppHost.start(new Intent(AppHost.app(), SettingActivity.class));
        // A user without a password sees 设置密码 in settings.
        assertTrue(MeTabSteps.shows(settings, "设置密码"));
        settings.findViewById(R.id.changpassword).performClick();
        Activity set = AppHost.next(settings);
        assertTrue(set instanceof SetPassWordActivity);
        assertTrue(MeTabSteps.shows(set, "设置密码"));
        HotelSteps.readsBefore(set.findViewById(R.id.password), set.findViewById(R.id.password1));
        HotelSteps.readsBefore(set.findViewById(R.id.password1), set.findViewById(R.id.login));
        assertEquals("再次输入新密码", String.valueOf(((TextView) set.findViewById(R.id.password1)).getHint()));
        // Both eye toggles must be finger-sized and reachable; after the taps the confirm field
        // shows plain text.
        for (int id : new int[]{R.id.showhide, R.id.showhide1}) FingerSteps.fingerSized(FingerSteps.reach(set.findViewById(id))).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) set.findViewById(R.id.password1)).getInputType());
        type(set, R.id.password, "pass12");
        // Typing pass12 and then pass13 gives the mismatch toast. Retyping pass12 lets the change
        // through and stores it.
        type(set, R.id.password1, "pass13");
        click(set, R.id.login);
        assertTrue(MeTabSteps.toasted("两次输入的密码不一致"));
        type(set, R.id.password1, "pass12");
        FingerSteps.reach(set.findViewById(R.id.login)).performClick();
        assertTrue(AppHost.runUntil(set::isFinishing, 8000));
        assertTrue(MeTabSteps.toasted("密码修改成功"));
        assertTrue(MeTabSteps.be().data("users").contains("\"password\":\"pass12\""));
    }

    @Test
    public void registerLogsInByCodeThenAsksForAPassword() throws Exception {
        Activity login = AppHost.start(new Intent(AppHost.app(), LoginActivity.class));
        click(login, R.id.registered);
        Activity reg = AppHost.next(login);
        // The same RegisteredActivity, this time titled 注册.
        assertTrue(MeTabSteps.shows(reg, "注册"));
        for (int id : new int[]{R.id.phonenum, R.id.clear, R.id.code})
            FingerSteps.reach(reg.findViewById(id));
        type(reg, R.id.code, sendCode(reg, "13700000002"));
        FingerSteps.reach(reg.findViewById(R.id.next)).performClick();
        assertTrue(AppHost.runUntil(reg::isFinishing, 8000));
        // Registering by code logs the number in and closes the screen, then asks for a password
        // on SetPassWordActivity.
        assertTrue(AppHost.next(reg) instanceof SetPassWordActivity);
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreen() throws Exception {
        // No user is logged in here. Opening my comments is expected to lead from
        // MyCommentActivity to LoginActivity within 8 s, with the expiry toast.
        FragmentActivity main = MeTabSteps.main();
        View me = MeTabSteps.meTab(main);
        me.findViewById(R.id.comment).performClick();
        Activity mine = AppHost.next(main);
        assertTrue(mine instanceof MyCommentActivity);
        assertTrue(AppHost.runUntil(() -> LoginActivity.class.getName().equals(next(mine)), 8000));
        assertTrue(MeTabSteps.toasted("登录过期，请重新登录"));
    }

    /** Without WeChat signed by Tencent on the device (none can be had here) the SDK does not register and the tap does nothing. */
    @Test
    public void weChatLoginWithoutWeChatDoesNothing() throws Exception {
        Activity login = AppHost.start(new Intent(AppHost.app(), LoginActivity.class));
        // Without the WeChatApp shadow the tap opens nothing. After 500 ms the login screen is
        // still open and no user is set.
        click(login, R.id.wx);
        AppHost.run(500);
        assertFalse(login.isFinishing());
        assertNull(Statices.INSTANCE.getUserInfoMode());
    }

    /** With WeChat on the device: cancelled there, nobody logs in; agreed, its code logs in the bound user and the login screen closes. */
    @Test
    @Config(shadows = WeChatApp.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi")
    public void weChatLoginLogsInTheWeChatUser() throws Exception {
        Activity login = AppHost.start(new Intent(AppHost.app(), LoginActivity.class));
        // agrees is static on the shadow and decides the answer WXEntryActivity gets. It is set
        // before each tap, so the first tap is a refusal.
        WeChatApp.agrees = false;
        click(login, R.id.wx);
        // WXEntryActivity opens even for a refusal; the login screen must stay open with no user.
        assertTrue(AppHost.next(login) instanceof WXEntryActivity);
        AppHost.run(500);
        assertFalse(login.isFinishing());
        assertNull(Statices.INSTANCE.getUserInfoMode());
        WeChatApp.agrees = true;
        click(login, R.id.wx);
        assertTrue(AppHost.next(login) instanceof WXEntryActivity);
        // Once agreed, the login screen closes within 8 s, and the WeChat-bound user 成都张姐 becomes
        // the cached user.
        assertTrue(AppHost.runUntil(login::isFinishing, 8000));
        assertEquals("成都张姐", Statices.INSTANCE.getUserInfoMode().getUserName());
    }
}
