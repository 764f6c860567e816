/*
 * Drives each ad helper through init() inside a Robolectric activity whose content view is one
 * FrameLayout. Each test then checks how many views landed in that container and the ordered list
 * of listener calls, recorded as kind:message strings. One listener feeds got, and one
 * caller-owned list collects what the list-loading helper adds. The init switch maps each short
 * helper name to its constructor, passing the container only to helpers that take one. Where the
 * listener is expected to stay silent, tests read Robolectric's captured log by tag and substring
 * to confirm the ad was shown.
 */
package com.galrera.framework.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.galrera.framework.ad.gdt.GDTBannerAdUtils;
import com.galrera.framework.ad.gdt.GDTDrawAdUtils;
import com.galrera.framework.ad.gdt.GDTInScreenAd3Utils;
import com.galrera.framework.ad.gdt.GDTInScreenAdUtils;
import com.galrera.framework.ad.kuaishou.KSBannerAdUtils;
import com.galrera.framework.ad.kuaishou.KSDrawAdUtils;
import com.galrera.framework.ad.kuaishou.KSInScreenAdUtils;
import com.galrera.framework.ad.kuaishou.KSNativeAdListLoadUtils;
import com.galrera.framework.ad.kuaishou.KSNativeAdShowUtils;
import com.galrera.framework.ad.kuaishou.KSNativeAdUtils;
import com.galrera.framework.ad.kuaishou.KSNewInScreenAdUtils;
import com.galrera.framework.ad.kuaishou.KSSplashAdUtils;
import com.galrera.framework.ad.kuaishou.KSVideoAdUtils;
import com.galrera.framework.ad.pangle.CSJNativeAdUtils;
import com.galrera.framework.ad.pangle.CSJSplashAdUtils;
import com.galrera.framework.ad.pangle.CSJVideoAdUtils;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each ad helper run through its own init() as a host app would, against the SDK stand-ins in
 * stubs/: where its ad view lands and what its listener hears.
 */
@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    /**
     * Compared with got through assertEquals; List equality ignores the implementation, so an
     * empty ArrayList equals this empty list.
     */
    private static final List<String> NOTHING = Collections.emptyList();
    /**
     * Order matters: the null-params and unusable-code tests build their expected lists in exactly
     * this order, and KS relies on the seven non-KS names coming first.
     */
    private static final String[] ALL = {"CSJSplash", "CSJNative", "CSJVideo", "GDTBanner", "GDTDraw",
            "GDTInScreen", "GDTInScreen3", "KSBanner", "KSDraw", "KSInScreen", "KSList", "KSNative",
            "KSNewInScreen", "KSSplash", "KSVideo"};
    /**
     * Indices 7 to 14 of ALL, the eight KS names; adding a name anywhere before KSBanner would
     * shift this slice.
     */
    private static final String[] KS = Arrays.copyOfRange(ALL, 7, ALL.length);

    private Activity act;
    private FrameLayout box;
    /**
     * Caller-owned list that the KSList helper appends to; it starts empty in every test because
     * JUnit makes a new instance for each test method.
     */
    private final List<AdExpressInfo> list = new ArrayList<>();
    /** What the listener heard, as "kind:message". */
    private final List<String> got = new ArrayList<>();
    /**
     * Each callback appends in call order, so an assertion on got checks both which callbacks
     * fired and in what sequence.
     */
    private final AdCallBackListener rec = new AdCallBackListener() {
        public void error(String m) { got.add("error:" + m); }
        public void fail(String m) { got.add("fail:" + m); }
        public void success(String m) { got.add("success:" + m); }
        public void close(String m) { got.add("close:" + m); }
        public void onTimeout(String m) { got.add("timeout:" + m); }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the container added
        // below sits in a live, attached hierarchy.
        act = Robolectric.buildActivity(Activity.class).setup().get();
        box = new FrameLayout(act);
        act.setContentView(box);
    }

    /**
     * Every helper gets the same app id and platform and only the code id varies. Tests pass codes
     * such as "abc", "0" or "" to reach error paths, and the platform "ks" is expected back on
     * listed ads.
     */
    private static ReqAdParamBean params(String codeId) {
        ReqAdParamBean p = new ReqAdParamBean();
        p.setAdAppId("5001");
        p.setAdCodeId(codeId);
        p.setAdPlatform("ks");
        return p;
    }

    /** Runs helper h's init() and lets the main looper deliver what was posted. */
    private void init(String h, ReqAdParamBean p, FrameLayout c) {
        // Constructors differ in argument order (container before or after the params, or none at
        // all), so each call is spelled out instead of built generically.
        switch (h) {
            case "CSJSplash": new CSJSplashAdUtils(act, act, c, p, rec).init(); break;
            case "CSJNative": new CSJNativeAdUtils(act, act, c, p, rec).init(); break;
            case "CSJVideo": new CSJVideoAdUtils(act, act, p, rec).init(); break;
            case "GDTBanner": new GDTBannerAdUtils(act, act, c, p, rec).init(); break;
            case "GDTDraw": new GDTDrawAdUtils(act, act, p, c, rec).init(); break;
            case "GDTInScreen": new GDTInScreenAdUtils(act, act, p, rec).init(); break;
            case "GDTInScreen3": new GDTInScreenAd3Utils(act, act, p, rec).init(); break;
            case "KSBanner": new KSBannerAdUtils(act, act, p, c, rec).init(); break;
            case "KSDraw": new KSDrawAdUtils(act, act, p, c, rec).init(); break;
            case "KSInScreen": new KSInScreenAdUtils(act, act, p, c, rec).init(); break;
            case "KSList": new KSNativeAdListLoadUtils(act, act, p, list, rec).init(); break;
            case "KSNative": new KSNativeAdUtils(act, act, p, c, rec).init(); break;
            case "KSNewInScreen": new KSNewInScreenAdUtils(act, act, p, c, rec).init(); break;
            case "KSSplash": new KSSplashAdUtils(act, act, p, c, rec).init(); break;
            case "KSVideo": new KSVideoAdUtils(act, act, p, c, rec).init(); break;
            default: throw new IllegalArgumentException(h);
        }
        // Runs whatever the helper posted to the main looper, so the assertions after init see
        // callbacks that were queued rather than called directly.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String text) {
        return logCount(tag, text) > 0;
    }

    /**
     * Counts captured messages under the tag that contain the fragment. Callers check the count
     * against 1 to prove something happened exactly once, not merely at all.
     */
    private static int logCount(String tag, String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    /** The interaction listener helper h attaches to a reward video, to call as the SDK would. */
    private static TTRewardVideoAd.RewardAdInteractionListener rewardListener(CSJVideoAdUtils h) throws Exception {
        // getDeclaredConstructor with setAccessible reaches the no-arg constructor even if it is
        // not public, giving a bare ad object for the helper to configure.
        Constructor<TTRewardVideoAd> make = TTRewardVideoAd.class.getDeclaredConstructor();
        make.setAccessible(true);
        TTRewardVideoAd ad = make.newInstance();
        // The helper is expected to store its interaction listener in the ad's listener field.
        // Reading it back lets the test play the SDK's part and call the callbacks directly.
        h.rewardAdListener(ad);
        Field listener = TTRewardVideoAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        return (TTRewardVideoAd.RewardAdInteractionListener) listener.get(ad);
    }

    private void assertOneAdView() {
        // Exactly one child means the ad view was added once and nothing was left behind by an
        // earlier attempt.
        assertEquals(1, box.getChildCount());
    }

    @Test
    public void csjSplash_showsView_successWaitsForTimeOver() {
        // The splash view is expected at once, but success only later, so the listener must still
        // be silent right after init.
        init("CSJSplash", params("887001"), box);
        assertOneAdView();
        assertEquals(NOTHING, got);
    }

    @Test
    public void csjNative_rendersIntoContainer_evenWhenADislikeHidIt() {
        box.setVisibility(View.GONE); // as a dislike of an earlier ad leaves it
        init("CSJNative", params("945001"), box);
        assertOneAdView();
        // The helper is expected to make the hidden container visible again, not just add a child
        // to it.
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(Arrays.asList("success:success"), got);
    }

    @Test
    public void csjVideo_showsOnceOnLoadAndCache_successOnlyOnClose() {
        init("CSJVideo", params("945002"), box);
        // One onAdShow entry, not two, means the video shown from the load callback is not shown
        // again from the cache callback.
        assertEquals(1, logCount("CSJVideoAdUtils", "onAdShow"));
        assertEquals(NOTHING, got);
    }

    @Test
    public void csjVideo_closeIsSuccessOnlyWithVerifiedReward() throws Exception {
        CSJVideoAdUtils helper = new CSJVideoAdUtils(act, act, params("945003"), rec);
        // Two listeners from two separate ad objects. The first sees a skip and then a close, the
        // second a full play with a verified reward, so the expected calls are fail and then
        // success, both with empty messages.
        TTRewardVideoAd.RewardAdInteractionListener skipped = rewardListener(helper);
        skipped.onSkippedVideo();
        skipped.onAdClose();
        TTRewardVideoAd.RewardAdInteractionListener watched = rewardListener(helper);
        watched.onVideoComplete();
        // The leading true is the verified flag that turns the following close into a success.
        watched.onRewardVerify(true, 3, "金币", 0, "");
        watched.onAdClose();
        assertEquals(Arrays.asList("fail:", "success:"), got);
    }

    @Test
    public void gdtBanner_addsBannerAndReportsReceive() {
        init("GDTBanner", params("1001"), box);
        assertOneAdView();
        // The child must be the banner view itself, not a wrapper around it.
        assertTrue(box.getChildAt(0) instanceof UnifiedBannerView);
        assertEquals(Arrays.asList("success:success"), got);
    }

    @Test
    public void gdtDraw_addsBanner_reportsNoSuccess() {
        init("GDTDraw", params("1002"), box);
        assertOneAdView();
        assertEquals(NOTHING, got);
    }

    @Test
    public void gdtInScreen_showsOnReceive_renderReportsSuccess() {
        init("GDTInScreen", params("1003"), box);
        assertTrue(logged("GDTInScreenAdUtils", "onADOpened"));
        // Unlike the other helpers, this one reports success with the message close.
        assertEquals(Arrays.asList("success:close"), got);
    }

    @Test
    public void gdtInScreen3_showsOnLoad_renderReportsSuccess() {
        init("GDTInScreen3", params("1004"), box);
        assertTrue(logged("GDTInScreenAdUtils", "onShow"));
        assertEquals(Arrays.asList("success:success"), got);
    }

    @Test
    public void ksBanner_showsFeedView_exposureIsSuccess() {
        init("KSBanner", params("9001"), box);
        assertOneAdView();
        assertEquals(Arrays.asList("success:广告曝光回调"), got);
    }

    @Test
    public void ksDraw_showsFirstOfTwo_reportsNothing() {
        ReqAdParamBean p = params("9002");
        // Two ads are requested, yet only one view is expected in the container.
        p.setAdCount(2);
        init("KSDraw", p, box);
        assertOneAdView();
        assertEquals(NOTHING, got);
    }

    @Test
    public void ksInScreen_showsOnLoad() {
        init("KSInScreen", params("9003"), box);
        // The looked-up log tag is KSSplashAdUtils even though the helper is the in-screen one.
        assertTrue(logged("KSSplashAdUtils", "插屏广告曝光"));
        assertEquals(NOTHING, got);
    }

    @Test
    public void ksListLoad_appendsAtMostFiveToCallersList() {
        // A pre-existing entry shows whether the helper appends to the caller's list or replaces
        // it.
        list.add(new AdExpressInfo());
        ReqAdParamBean p = params("9004");
        // Eight are requested, but the size check expects 6 = 1 seeded + 5 added, so additions are
        // capped at five.
        p.setAdCount(8);
        init("KSList", p, box);
        assertEquals(6, list.size());
        // subList(1, 6) skips the seeded entry and covers exactly the five added ones.
        for (AdExpressInfo info : list.subList(1, 6)) {
            assertTrue(info.getAdInfo() instanceof KsFeedAd);
            assertEquals("ks", info.getAdPlatform());
        }
        assertEquals(Arrays.asList("success:success"), got);
    }

    @Test
    public void ksNativeShow_showsLoadedAdInContainer() {
        init("KSList", params("9005"), box);
        // Clears the success reported by loading, so only what showAd reports is checked.
        got.clear();
        KSNativeAdShowUtils.showAd((KsFeedAd) list.get(0).getAdInfo(), box, act, rec);
        // showAd's callbacks are also delivered through the main looper, so it is idled again
        // before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        assertOneAdView();
        assertEquals(Arrays.asList("success:广告曝光回调"), got);
    }

    @Test
    public void ksNative_showsFeedView_exposureIsSuccess() {
        init("KSNative", params("9006"), box);
        assertOneAdView();
        assertEquals(Arrays.asList("success:广告曝光回调"), got);
    }

    @Test
    public void ksNewInScreen_playsOnLoad() {
        init("KSNewInScreen", params("9007"), box);
        assertTrue(logged("KSNewInScreenAdUtils", "全屏视频广告播放开始"));
        assertEquals(NOTHING, got);
    }

    @Test
    public void ksSplash_showsViewInContainer() {
        init("KSSplash", params("9008"), box);
        assertOneAdView();
        assertEquals(View.VISIBLE, box.getVisibility());
        assertTrue(logged("KSSplashAdUtils", "开屏广告显示开始"));
        assertEquals(NOTHING, got);
    }

    @Test
    public void ksVideo_playsOnLoad() {
        init("KSVideo", params("9009"), box);
        assertTrue(logged("KSVideoAdUtils", "激励视频广告播放开始"));
        assertEquals(NOTHING, got);
    }

    @Test
    public void nullParams_eachHelperReportsError() {
        for (String h : ALL) {
            // Each helper gets null params in ALL order, and init idles the looper after each, so
            // the messages arrive in that same order.
            init(h, null, box);
        }
        String csj = "error:请求参数有误...", gdt = "error:参数错误...", ks = "error:广告id不合法...";
        // Expected per family: three CSJ messages, four GDT, then eight KS, where the second KS
        // helper, KSDraw, uses its own message.
        assertEquals(Arrays.asList(csj, csj, csj, gdt, gdt, gdt, gdt, ks, "error:请求参数不合法", ks, ks, ks, ks,
                ks, ks), got);
    }

    @Test
    public void nullContainer_helpersThatNeedOneReportError() {
        // Only the six helpers whose constructors take a container. The KS ones are expected to
        // use a different message from the CSJ and GDT ones.
        for (String h : new String[]{"CSJSplash", "CSJNative", "GDTBanner", "GDTDraw", "KSBanner", "KSNative"}) {
            init(h, params("9010"), null);
        }
        String empty = "error:显示内容的容器不能为空...", ks = "error:内容组件为空...";
        assertEquals(Arrays.asList(empty, empty, empty, empty, ks, ks), got);
    }

    @Test
    public void nonNumericKsCodeId_eachKsHelperReportsError() {
        for (String h : KS) {
            init(h, params("abc"), box);
        }
        // Each expected message is the literal error followed by the NumberFormatException text
        // for "abc", so every KS helper parses the code id as a number first.
        assertEquals(Collections.nCopies(KS.length, "error:errorFor input string: \"abc\""), got);
        // Parsing fails before any load, so no view reaches the container.
        assertEquals(0, box.getChildCount());
    }

    @Test
    public void unusableCodeId_loadErrorReachesListenerAsEachHelperReportsIt() {
        for (String h : ALL) {
            // KS helpers get "0", which parses as a number and so gets as far as the load call.
            // The others get an empty code. Every helper is expected to report the resulting load
            // error in its own wording.
            init(h, params(h.startsWith("KS") ? "0" : ""), box);
        }
        // KS messages carry the error code -1 directly before the text, so ks joins the two.
        String m = "stand-in: no usable code id", ks = "-1" + m;
        assertEquals(Arrays.asList("error:" + m, "error:error : " + m, "error:", "error:code = -1error : " + m,
                "error:广告加载失败..", "error:code = -1error : " + m, "error:onError: code = -1 msg = " + m, "error:广告数据请求失败" + ks,
                "error:广告数据请求失败" + ks, "error:插屏广告请求失败" + ks, "error:广告数据请求失败" + ks,
                "error:广告数据请求失败" + ks, "error:全屏视频广告请求失败" + ks, "fail:开屏广告请求失败" + ks,
                "error:激励视频广告请求失败" + ks), got);
        // After all the failures, the container is expected to end up hidden.
        assertEquals(View.GONE, box.getVisibility());
    }
}
