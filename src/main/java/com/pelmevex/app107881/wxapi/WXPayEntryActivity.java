package com.pelmevex.app107881.wxapi;

import net.duohuo.magappx.common.pay.wxapi.UserWXPayEntryActivity;

/**
 * 微信支付Api
 */
public class WXPayEntryActivity extends UserWXPayEntryActivity {
}
