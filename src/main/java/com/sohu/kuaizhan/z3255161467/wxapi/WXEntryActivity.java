/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent hand the launching intent to the API
 * object held statically by WeixinShareUtil, which calls back onReq or onResp here. An auth
 * response is copied into a Bundle and forwarded to MainActivity under "auth_resp", while any
 * other response shows a share-result toast chosen by its error code. The activity finishes after
 * each callback, so it serves only as a pass-through.
 */
package com.sohu.kuaizhan.z3255161467.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sohu.kuaizhan.share.WeixinShareUtil;
import com.sohu.kuaizhan.wrapper.activity.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // When the shared API object has not been set, the intent is not handled and neither
        // callback runs.
        if (WeixinShareUtil.mWeixinApi != null) {
            WeixinShareUtil.mWeixinApi.handleIntent(getIntent(), this);
        }
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the new one instead of the one the
        // activity was created with.
        setIntent(intent);
        if (WeixinShareUtil.mWeixinApi != null) {
            WeixinShareUtil.mWeixinApi.handleIntent(getIntent(), this);
        }
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            // 请求code后，使用intent跳转到MainActivity（登录）。
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("auth_resp", bundle);
            // If a MainActivity already exists in the task, the activities above it are cleared.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
            // Error codes other than these three show no toast.
            switch (resp.errCode) {
                case 0:
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
                    break;
                case -4:
                    Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        finish();
    }
}
