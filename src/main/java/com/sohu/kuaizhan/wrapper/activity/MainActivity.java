/*
 * Creates the WeChat API handle from the application context when the activity starts, and stores
 * it in WeixinShareUtil's shared static field.
 */
package com.sohu.kuaizhan.wrapper.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sohu.kuaizhan.share.WeixinShareUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeixinShareUtil.mWeixinApi = WXAPIFactory.createWXAPI(getApplicationContext(), WeixinShareUtil.APP_ID);
    }
}
