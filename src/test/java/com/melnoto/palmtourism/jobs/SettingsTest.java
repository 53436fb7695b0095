/*
 * Robolectric tests of the settings area reached from the Me tab: switches saved to shared
 * preferences, cache clearing, log out, password change and the account-cancel flow through
 * notice, check, confirm dialog and success screens. They also cover the agreement pages opened
 * from the login screen, the Me tab and the consent dialog, plus the about and rule pages. `setUp`
 * calls `MeTabSteps.ready()` before each test. The password test puts the backend `users` data
 * back afterwards. The cancel test removes the account for 13900000000 and does not restore it.
 */
package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.abase.util.WjSharedPreferences;
import com.abase.view.weight.X5WebView;
import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.statices.Statices;
import com.melnoto.palmtourism.data.statices.XmlKeys;
import com.melnoto.palmtourism.ui.activity.MainActivity;
import com.melnoto.palmtourism.ui.activity.comm.WebActivity;
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity;
import com.melnoto.palmtourism.ui.activity.loginreg.SetPassWordActivity;
import com.melnoto.palmtourism.ui.activity.user.AboutActivity;
import com.melnoto.palmtourism.ui.activity.user.RuleActivity;
import com.melnoto.palmtourism.ui.activity.user.SettingActivity;
import com.melnoto.palmtourism.ui.widget.SettingItemView;

import melnoto.ui.userprivate.FirstPermissionUtil;
import melnoto.ui.userprivate.about.AboutDetailActivity;
import melnoto.ui.userprivate.cancel.CancelCheckActivity;
import melnoto.ui.userprivate.cancel.CancelNoticeActivity;
import melnoto.ui.userprivate.cancel.CancelSuccessActivity;
import melnoto.ui.userprivate.widget.dialog.ImportanceDialog;
import melnoto.ui.userprivate.widget.dialog.WarmPromptDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static com.melnoto.palmtourism.jobs.MeTabSteps.click;
import static com.melnoto.palmtourism.jobs.MeTabSteps.open;
import static com.melnoto.palmtourism.jobs.MeTabSteps.shows;
import static com.melnoto.palmtourism.jobs.MeTabSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings, log out and account cancelling; agreements and about pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() throws Exception {
        MeTabSteps.ready();
    }

    /**
     * Taps the account-settings entry on the Me tab and returns the settings activity that the
     * main activity opened, so tests reach settings as a user would.
     */
    private static Activity settingsFromMeTab() throws Exception {
        FragmentActivity main = MeTabSteps.main();
        View me = MeTabSteps.meTab(main);
        me.findViewById(R.id.account_settings).performClick();
        return open(main, SettingActivity.class);
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included. It
     * returns null when nothing matches; the cancel notice uses it because its agree box is looked
     * up by type, not id.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void settingsSwitchesCacheAndLogOut() throws Exception {
        AppHost.login("13800000000", "123456");
        Activity settings = settingsFromMeTab();
        assertTrue(shows(settings, "修改密码"));
        assertTrue(shows(settings, "注销账户"));
        Switch network = ((SettingItemView) settings.findViewById(R.id.network)).switchs;
        Switch message = ((SettingItemView) settings.findViewById(R.id.message)).switchs;
        // The starting state is network off and messages on. Both clicks below flip them.
        assertFalse(network.isChecked());
        assertTrue(message.isChecked());
        network.performClick();
        message.performClick();
        WjSharedPreferences prefs = WjSharedPreferences.init(AppHost.app());
        // Each lookup passes a default opposite to the expected value, so a key that was never
        // written fails the assertion instead of passing.
        assertEquals(true, prefs.getValues(XmlKeys.INSTANCE.getSL(), false));
        assertEquals(false, prefs.getValues(XmlKeys.INSTANCE.getMESSAGE(), true));
        click(settings, R.id.clear);
        // After clearing, the cache size label reads zero megabytes.
        assertTrue(shows(settings, "0 M"));
        click(settings, R.id.exit);
        assertTrue(AppHost.runUntil(settings::isFinishing, 8000));
        assertTrue(MeTabSteps.toasted(settings.getString(R.string.exit)));
        // Log out clears the stored user info as well as finishing the screen.
        assertNull(Statices.INSTANCE.getUserInfoMode());
    }

    @Test
    public void passwordChangeNeedsTheOldPassword() throws Exception {
        // Snapshot of the backend users data. The finally block writes it back so the changed
        // password does not carry over into other tests.
        String users = MeTabSteps.be().data("users");
        try {
            AppHost.login("13800000000", "123456");
            Activity settings = settingsFromMeTab();
            click(settings, R.id.changpassword);
            Activity change = open(settings, SetPassWordActivity.class);
            assertTrue(shows(change, "修改密码"));
            // Tapping the show/hide control switches the old-password field to plain text input,
            // which the next line checks.
            FingerSteps.fingerSized(FingerSteps.reach(change.findViewById(R.id.showhide0))).performClick();
            assertEquals(android.text.InputType.TYPE_CLASS_TEXT, ((TextView) change.findViewById(R.id.password0)).getInputType());
            type(change, R.id.password0, "654321");
            type(change, R.id.password, "abc123");
            // The first attempt uses a wrong old password. It must show the error toast and leave
            // the screen open.
            click(change, R.id.login);
            assertTrue(MeTabSteps.toasted("原密码错误"));
            assertFalse(change.isFinishing());
            type(change, R.id.password0, "123456");
            click(change, R.id.login);
            assertTrue(AppHost.runUntil(change::isFinishing, 8000));
            assertTrue(MeTabSteps.toasted("密码修改成功"));
            // The backend's users data now holds the new password.
            assertTrue(MeTabSteps.be().data("users").contains("\"password\":\"abc123\""));
        } finally {
            MeTabSteps.be().data("users", users);
        }
    }

    @Test
    public void accountIsCancelledThroughNoticeAndCheck() throws Exception {
        AppHost.login("13900000000", "654321");
        Activity settings = settingsFromMeTab();
        click(settings, R.id.btn_cancel_user);
        Activity notice = open(settings, CancelNoticeActivity.class);
        assertTrue(shows(notice, "注销须知") && shows(notice, "13900000000"));
        CheckBox agree = find(notice.getWindow().getDecorView(), CheckBox.class);
        HotelSteps.readsBefore(agree, notice.findViewById(R.id.btn_cancel_next));
        assertEquals("下一步", ((TextView) notice.findViewById(R.id.btn_cancel_next)).getText().toString());
        FingerSteps.reach(notice.findViewById(R.id.btn_finish));
        FingerSteps.reach(notice.findViewById(R.id.btn_about_us)).performClick();
        Activity rule = open(notice, AboutDetailActivity.class);
        assertTrue(shows(rule, "注销协议"));
        assertEquals(FirstPermissionUtil.INSTANCE.getCANCEL_RULE_URL(), ((X5WebView) rule.findViewById(R.id.web_about_detail)).getUrl());
        // Pressing next before ticking the agree box is refused with a toast and does not open the
        // check screen.
        FingerSteps.reach(notice.findViewById(R.id.btn_cancel_next)).performClick();
        assertTrue(MeTabSteps.toasted("请先阅读并同意注销协议"));
        FingerSteps.reach(agree).performClick();
        assertTrue(agree.isChecked());
        FingerSteps.reach(notice.findViewById(R.id.btn_cancel_next)).performClick();
        Activity check = open(notice, CancelCheckActivity.class);
        assertTrue(shows(check, "13900000000"));
        HotelSteps.readsBefore(check.findViewById(R.id.tv_user_phone), check.findViewById(R.id.edit_phone_code));
        HotelSteps.readsBefore(check.findViewById(R.id.edit_phone_code), check.findViewById(R.id.btn_check_next));
        assertEquals("注销账户", ((TextView) check.findViewById(R.id.btn_check_next)).getText().toString());
        FingerSteps.reach(check.findViewById(R.id.btn_finish));
        FingerSteps.reach(check.findViewById(R.id.btn_check_next)).performClick();
        assertTrue(MeTabSteps.toasted("请输入验证码"));
        FingerSteps.reach(check.findViewById(R.id.btn_send_code)).performClick();
        // The code is issued asynchronously, so the test polls the backend for up to 8000 ms
        // before typing it in.
        assertTrue(AppHost.runUntil(() -> MeTabSteps.be().smsCode("13900000000") != null, 8000));
        // A countdown label containing the seconds character shows once sending starts.
        assertTrue(shows(check, "秒"));
        type(check, R.id.edit_phone_code, MeTabSteps.be().smsCode("13900000000"));
        FingerSteps.reach(check.findViewById(R.id.btn_check_next)).performClick();
        Dialog sure = AppHost.dialog();
        assertTrue(sure instanceof ImportanceDialog);
        // Lets 300 ms of queued work run before the dialog's views are read.
        AppHost.run(300);
        TextView phone = (TextView) FingerSteps.reach(sure.findViewById(R.id.edit_user_name)), yes = (TextView) FingerSteps.reach(sure.findViewById(R.id.btn_sure_cancel));
        HotelSteps.readsBefore(phone, yes);
        assertEquals("确认注销", yes.getText().toString());
        // The confirm button must be at least 48 dp tall; at density 2.0 that is 48 × 2 = 96
        // pixels.
        assertTrue(yes.getHeight() >= 48 * yes.getResources().getDisplayMetrics().density);
        // A phone number one digit off is rejected with a toast before the matching number is
        // entered.
        phone.setText("13900000001");
        yes.performClick();
        assertTrue(MeTabSteps.toasted("请确认手机号是否相同"));
        phone.setText("13900000000");
        yes.performClick();
        assertTrue(AppHost.runUntil(check::isFinishing, 8000));
        // Cancelling removes the account from the backend users data and clears the local user
        // info.
        assertFalse(MeTabSteps.be().data("users").contains("13900000000"));
        assertNull(Statices.INSTANCE.getUserInfoMode());
        Activity done = open(check, CancelSuccessActivity.class);
        assertTrue(shows(done, "您的账户已注销"));
        assertEquals("我知道了", ((TextView) done.findViewById(R.id.btn_know)).getText().toString());
        FingerSteps.reach(done.findViewById(R.id.btn_finish));
        FingerSteps.reach(done.findViewById(R.id.btn_know)).performClick();
        assertTrue(done.isFinishing());
        open(done, MainActivity.class);
        // the settings screen stayed open under the flow, and shows again when the user goes back to it
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings);
        assertFalse(settings.isFinishing());
    }

    @Test
    public void agreementsOpenFromLoginMeTabAndTheConsentDialog() throws Exception {
        Activity login = AppHost.start(new Intent(AppHost.app(), LoginActivity.class));
        click(login, R.id.btn_private_rule);
        Activity rule = open(login, AboutDetailActivity.class);
        assertTrue(shows(rule, "用户服务协议和隐私保护政策"));
        X5WebView web = rule.findViewById(R.id.web_about_detail);
        assertEquals(FirstPermissionUtil.INSTANCE.getPRIVATE_RULE_URL(), web.getUrl());
        click(rule, R.id.btn_finish);
        assertTrue(rule.isFinishing());

        FragmentActivity main = MeTabSteps.main();
        View me = MeTabSteps.meTab(main);
        me.findViewById(R.id.rule).performClick();
        assertTrue(shows(open(main, AboutDetailActivity.class), "隐私政策"));

        // The listener does nothing, so only the link inside the dialog text is tested, not agree
        // or decline.
        WarmPromptDialog consent = new WarmPromptDialog(main, new WarmPromptDialog.FirstAgreeListener() {
            public void agree() {
            }

            public void notAgree() {
            }
        });
        consent.show();
        TextView tips = consent.findViewById(R.id.tv_tips);
        // Takes the first clickable span in the tips text, the agreement link.
        ClickableSpan link = ((Spanned) tips.getText()).getSpans(0, tips.getText().length(), ClickableSpan.class)[0];
        // `dispatchUrlClick` is a private method of the link movement method, reached through
        // reflection. Calling it runs the same path as a tap on the span, without simulating touch
        // coordinates.
        Method dispatch = me.saket.bettermovementmethod.BetterLinkMovementMethod.class.getDeclaredMethod("dispatchUrlClick", TextView.class, ClickableSpan.class);
        dispatch.setAccessible(true);
        dispatch.invoke(tips.getMovementMethod(), tips, link);
        Activity page = open(main, AboutDetailActivity.class);
        assertTrue(shows(page, "《掌游成都用户协议和隐私政策》"));
        // The opened page receives its address in the `url` extra of the launching intent.
        assertEquals("https://h5.app.example/protocol.html", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void aboutAndRulePagesWorkWhenStarted() throws Exception {
        MeTabSteps.registered(AboutActivity.class, RuleActivity.class);
        Activity about = AppHost.start(new Intent(AppHost.app(), AboutActivity.class));
        assertTrue(shows(about, "关于我们"));
        assertTrue(shows(about, "123545441414"));
        Activity rules = AppHost.start(new Intent(AppHost.app(), RuleActivity.class));
        assertTrue(shows(rules, "用户协议与隐私政策"));
        click(rules, R.id.rule1);
        // The Robolectric shadow returns the intent the rule screen tried to start, so its target
        // class and `url` extra can be checked without launching it.
        Intent web = org.robolectric.Shadows.shadowOf(rules).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/district/chengdu/privacyProtocol.html", web.getStringExtra("url"));
    }
}
