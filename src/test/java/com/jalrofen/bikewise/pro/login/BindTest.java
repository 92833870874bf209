/*
 * Runs the two bike-binding paths against the replacement server, bluetooth search and QR scan,
 * through the real screens. Each path ends in the shared name helper, which types a name on
 * NicknameActivity and confirms that the server then lists exactly one bike under that name.
 * Because Ui.started only checks the launched intent, the test opens each next screen itself with
 * that intent.
 */
package com.jalrofen.bikewise.pro.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.modules.login.ble.BleSearchActivity;
import com.jalrofen.bikewise.pro.modules.login.bind.WatchChooseActivity;
import com.jalrofen.bikewise.pro.modules.login.nickname.NicknameActivity;
import com.jalrofen.bikewise.pro.modules.login.qr.QrCodeActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import standin.bike.BikesInRange;
import standin.bike.StandInBike;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 5 (BLE): the device type chooser, the search lists the stand-in bike by model and MAC, then it is named and bound. */
    @Test
    public void bindByBluetooth() {
        rule.logIn("dan@example.com");
        BikesInRange.reset();
        // a neighbour whose advertisement ends in a frame of length 0 (0x55, 0, 0x55) is passed over
        BikesInRange.add(new StandInBike("DC:0D:30:B1:4E:09") {
            @Override
            public byte[] getScanRecord() {
                byte[] record = super.getScanRecord();
                // Overwriting bytes 11 and 12 of the neighbour's scan record gives it the
                // zero-length frame described above. The search must then leave it out.
                record[11] = 0x55;
                record[12] = 0;
                return record;
            }
        });
        WatchChooseActivity choose = Ui.open(WatchChooseActivity.class, null);
        RecyclerView types = choose.findViewById(R.id.recycler_view);
        Ui.await(() -> types.getAdapter().getItemCount() == 2);
        // Row 1 of the two device types leads to the bluetooth search.
        Ui.tap(Ui.row(types, 1).findViewById(R.id.watch_img_select));
        Ui.started(BleSearchActivity.class);

        BleSearchActivity search = Ui.open(BleSearchActivity.class, null);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        Ui.await(() -> found.getAdapter().getItemCount() > 0);
        // Letting a second of app time pass after the first row appears gives the neighbour time
        // to show up. The count of 1 then shows it was skipped, not just slow.
        Ui.pass(1000);
        assertEquals(1, found.getAdapter().getItemCount());
        View row = Ui.row(found, 0);
        assertEquals("BikeWise City S7 - " + StandInBike.DEFAULT_MAC, Ui.text(row, R.id.name));
        Ui.tap(row.findViewById(R.id.binding));
        Intent toName = Ui.started(NicknameActivity.class);
        // The naming screen receives type 2 from the bluetooth path.
        assertEquals(2, toName.getIntExtra("type", 0));

        name(toName, "Red");
        assertEquals(StandInBike.DEFAULT_MAC, rule.req.bike_user_list().blockingFirst().get(0).bt);
    }

    /** Job 5 (QR): a scanned label is verified by the server before the naming screen; a bad one is refused. */
    @Test
    public void bindByQrCode() {
        rule.logIn("eve@example.com");
        // Camera permission must be granted before QrCodeActivity opens, or the scanner view
        // cannot start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrCodeActivity scan = Ui.open(QrCodeActivity.class, null);
        ZXingView camera = scan.findViewById(R.id.zxingview);
        // Frames are fed straight into the ZXing view. The first label is refused with the
        // server's error 50201 and no naming screen opens.
        camera.decodeFrame(qr("XX-000000000000"));
        Ui.awaitToast(R.string.error_50201);
        camera.decodeFrame(qr("S7-A1B2C3D4E5F6"));
        Intent toName = Ui.awaitStarted(NicknameActivity.class);

        name(toName, "Green");
        // The bound MAC is the label's twelve hex digits split into pairs: "S7-A1B2C3D4E5F6" gives
        // "A1:B2:C3:D4:E5:F6".
        assertEquals("A1:B2:C3:D4:E5:F6", rule.req.bike_user_list().blockingFirst().get(0).bt);
    }

    /** The naming screen binds the bike under the typed name. */
    private void name(Intent toName, String carName) {
        NicknameActivity name = Ui.open(NicknameActivity.class, toName);
        Ui.type(name, R.id.nickname, carName);
        Ui.tap(name, R.id.binding);
        // After binding, the app stores 1 under ACTION_KEY_BIKE_LIST. That is the signal that the
        // bind chain has finished.
        Ui.await(() -> Hawk.get("ACTION_KEY_BIKE_LIST", 0) == 1);
        List<CarDeviceBean> bikes = rule.req.bike_user_list().blockingFirst();
        assertEquals(1, bikes.size());
        assertEquals(carName, bikes.get(0).carName);
    }

    /**
     * Renders text as a 240×240 black-and-white QR bitmap, one pixel at a time, from ZXing's bit
     * matrix.
     */
    private static Bitmap qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (Exception e) {
            // Encoding errors are wrapped in an AssertionError so the test fails with the cause
            // attached.
            throw new AssertionError(e);
        }
    }
}
