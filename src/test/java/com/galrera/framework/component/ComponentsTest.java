/*
 * Checks two UI components: the app-market rating dialog and the flipper of recent successful
 * orders. The market tests install packages through the shadow package manager, open the dialog
 * and wait for its RecyclerView to lay out rows. They then inspect those rows and the intent a tap
 * starts. The order test queues one JSON reply on the inherited mock server, checks the request
 * URL, then waits for the flipper to fill and reads the text on its pages.
 */
package com.galrera.framework.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.galrera.framework.R;
import com.galrera.framework.ServerTest;
import com.galrera.framework.bean.AppMarketBaseBean;
import com.galrera.framework.bean.req.ReqOrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import okhttp3.HttpUrl;

public class ComponentsTest extends ServerTest {

    /**
     * A fresh activity per test, since JUnit creates a new instance for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Registering a PackageInfo with the shadow package manager is what makes a market count as
     * installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void evaluateDialogOpensTheTappedMarketForThisApp() throws Exception {
        install("com.xiaomi.market");
        // With a null list the dialog uses its own markets, and of those only the installed Xiaomi
        // store is expected to appear.
        EvaluateDialogUtil.showEvaluateDialog(activity, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView markets = dialog.findViewById(R.id.evaluate_rec_view_base);
        // Rows appear only after layout runs on the main looper, so the test waits until at least
        // one child exists.
        runUntil(() -> markets.getChildCount() > 0);
        assertEquals(1, markets.getAdapter().getItemCount());
        View item = markets.getChildAt(0);
        assertEquals("小米应用商店", ((TextView) item.findViewById(R.id.evaluate_item_txt_base)).getText().toString());
        item.findViewById(R.id.evaluate_item_container_base).performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The tap is expected to open the market details page for this app's own package, aimed at
        // the market's package, and then to dismiss the dialog.
        assertEquals("market://details?id=" + activity.getPackageName() + " com.xiaomi.market",
                opened.getDataString() + " " + opened.getPackage());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void evaluateDialogOffersTheCallersInstalledMarketsOrNone() throws Exception {
        install("com.xiaomi.market");
        // Two markets are installed but the caller's list names only one, so a given list is
        // expected to replace the built-in markets.
        install("com.example.store");
        EvaluateDialogUtil.showEvaluateDialog(activity, Collections.singletonList(
                new AppMarketBaseBean("Store", "com.example.store", "", String.valueOf(R.drawable.market_360_base))));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView markets = dialog.findViewById(R.id.evaluate_rec_view_base);
        runUntil(() -> markets.getChildCount() > 0);
        assertEquals(1, markets.getAdapter().getItemCount());
        assertEquals("Store", ((TextView) markets.getChildAt(0).findViewById(R.id.evaluate_item_txt_base)).getText().toString());

        // The only market in this list is not installed, so no rows remain: the empty view shows
        // and the data view is hidden.
        EvaluateDialogUtil.showEvaluateDialog(activity, Collections.singletonList(
                new AppMarketBaseBean("Gone", "com.example.absent", "", "0")));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.evaluate_nodata_item).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.evaluate_data_item).getVisibility());
    }

    @Test
    public void succOrdersFillTheFlipperWithMaskedNames() throws Exception {
        // A six-letter, a two-letter and a three-letter user name exercise the masking rules.
        enqueue("{\"code\":\"0\",\"rows\":[{\"userName\":\"abcdef\",\"times\":\"1分钟前\",\"name\":\"会员\"},"
                + "{\"userName\":\"ab\",\"times\":\"2分钟前\",\"name\":\"月卡\"},{\"userName\":\"xyz\",\"times\":\"3分钟前\",\"name\":\"年卡\"}]}");
        ViewFlipper flipper = new ViewFlipper(activity);
        ReqOrderBean req = new ReqOrderBean();
        req.setAppId("app1");
        req.setPageIndex("1");
        req.setPageSize("10");
        SuccOrderUtils.getSuccOrderList(req, activity, flipper);
        // url reads the absolute URL from the request line, which carries it because the client
        // reaches the server as an HTTP proxy.
        HttpUrl url = url(take());
        assertEquals("/api/order/succlist app1 10", url.encodedPath() + " " + url.queryParameter("app_id") + " "
                + url.queryParameter("page_size"));
        // Three orders are expected to give three pages.
        runUntil(() -> flipper.getChildCount() == 3);
        ViewGroup lastPage = (ViewGroup) flipper.getChildAt(2);
        // Each page holds five lines, and page n starts at order n and wraps around. For page 3
        // with three orders that gives orders 3, 1, 2, 3, 1.
        assertEquals(5, lastPage.getChildCount());
        String[] lines = new String[5];
        for (int i = 0; i < 5; i++) {
            lines[i] = ((TextView) lastPage.getChildAt(i).findViewById(R.id.item_content)).getText().toString();
        }
        // Names longer than two characters are masked to first character, five stars and last two
        // characters (xyz to x*****yz, abcdef to a*****ef), while ab stays as is. The fields are
        // joined by three spaces.
        assertEquals("x*****yz   3分钟前   购买年卡", lines[0]);
        assertEquals("a*****ef   1分钟前   购买会员", lines[1]);
        assertEquals("ab   2分钟前   购买月卡", lines[2]);
        assertEquals(lines[0], lines[3]);
    }
}
