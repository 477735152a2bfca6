/*
 * Runs WXEntryActivity under Robolectric with intents shaped like WeChat callbacks and checks how
 * it ends. fromWeixin sends a response bundle through the SDK's message channel, catches the
 * intent that Robolectric records as started, and adds the token extra. share wraps fromWeixin for
 * share results. Each test then checks finishing, the toast text, or the intent passed on to
 * MainActivity.
 */
package com.sohu.kuaizhan.z3255161467.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import com.sohu.kuaizhan.wrapper.activity.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.*;
import java.util.function.Consumer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * MainActivity is built first so that WeixinShareUtil.mWeixinApi is set before any
     * WXEntryActivity is opened.
     */
    @Before
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    // Plays WeChat with its SDK.
    private Intent fromWeixin(Consumer<Bundle> message) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        message.accept(args.bundle);
        MMessageActV2.send(app, args);
        // The recorded intent is taken instead of being delivered, and the token extra is set
        // here. intentWithoutTokenIsIgnored nulls this extra and checks that the activity then
        // stays open.
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    private Intent share(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        return fromWeixin(resp::toBundle);
    }

    private Activity open(Intent intent) {
        // Only create() runs, so isFinishing reflects what onCreate did.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    @Test
    public void shareResultShowsToastAndCloses() {
        String[] texts = {"分享成功", null, "分享取消", null, "分享失败"};
        // Index i sends errCode -i. For example, i=2 sends -2 and expects the cancel toast, while
        // -1 and -3 expect no toast at all, which reset() makes testable.
        for (int i = 0; i < texts.length; i++) {
            ShadowToast.reset();
            assertTrue(open(share(-i)).isFinishing());
            assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void loginHandsCodeToMainActivity() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c0de";
        assertTrue(open(fromWeixin(resp::toBundle)).isFinishing());
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class, shadowOf(i).getIntentClass());
        // The flags must equal exactly CLEAR_TOP, not merely include it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, i.getFlags());
        assertEquals("c0de", new SendAuth.Resp(i.getBundleExtra("auth_resp")).code);
    }

    @Test
    public void requestFromWeixinCloses() {
        assertTrue(open(fromWeixin(new GetMessageFromWX.Req()::toBundle)).isFinishing());
    }

    @Test
    public void newIntentIsHandled() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).create().newIntent(share(-2)).get().isFinishing());
    }

    @Test
    public void intentWithoutTokenIsIgnored() {
        assertFalse(open(share(0).putExtra("wx_token_key", (String) null)).isFinishing());
    }
}
