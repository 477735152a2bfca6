/*
 * Holds the WeChat app id and the shared API handle that MainActivity fills in.
 */
package com.sohu.kuaizhan.share;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WeixinShareUtil {
    public static final String APP_ID = "wx3255161467";
    public static IWXAPI mWeixinApi;
}
