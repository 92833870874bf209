/*
 * Callbacks for verification results: success carries the scanned code, failure carries no data.
 */
package com.jalrofen.bikewise.pro.modules.login.qr;

import com.jalrofen.bikewise.pro.base.common.BaseView;

public interface QrCodeView extends BaseView
{
    /**
     * 校验二维码成功
     */
    void bike_verify_qrcode_success(final String qrcode);

    /**
     * 校验二维码失败
     */
    void bike_verify_qrcode_fail();
}
