/*
 * Robolectric checks of two WeChat entry screens: a plain intent closes both, and the pay screen
 * toasts one message per response code and finishes.
 */
package com.pelmevex.app107881.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivitiesTest {

    @Test
    public void bothCloseOnAPlainIntent() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void aPayResponseIsToldByItsCode() {
        String[] told = {"支付成功", "支付已取消", "支付失败"};
        // Each code pairs by index with the message expected in told.
        int[] codes = {0, -2, -1};
        for (int i = 0; i < codes.length; i++) {
            // A fresh activity per code, built with create only, so each isFinishing check belongs
            // to that response alone.
            WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).create().get();
            PayResp resp = new PayResp();
            resp.errCode = codes[i];
            pay.onResp(resp);
            assertEquals(told[i], ShadowToast.getTextOfLatestToast());
            assertTrue(pay.isFinishing());
        }
    }
}
