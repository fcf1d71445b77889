package com.pelmevex.app107881.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 微信APIActivity.
 */
public class WXEntryActivity extends WXCallbackActivity {

}
