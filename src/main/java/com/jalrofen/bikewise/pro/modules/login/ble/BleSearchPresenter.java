/*
 * Fetches bike models from the server, then scans for Bluetooth devices whose advertisement
 * carries one of those model codes. bike_model_list stores the models and resets the map of seen
 * MACs before any scan starts. startScan decodes each scan record with checkNewRecord and reports
 * matches to the view. When a scan finishes, a new one starts while scanStatus is true; onDestroy
 * clears the flag and stops scanning. startScan needs bike_model_list to have run first, because
 * that method creates addMacMap.
 */
package com.jalrofen.bikewise.pro.modules.login.ble;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.FileUtils;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeModelBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BleSearchPresenter extends BasePresenter<BleSearchView> {

    /**
     * Copy of the server's model list. It is null until the response arrives, and scan results are
     * not matched while it is null.
     */
    private List<BikeModelBean> bikeModelBeans;
    /**
     * MACs already examined, each stored as both key and value, so each device is checked at most
     * once per bike_model_list call.
     */
    private Map<String, String> addMacMap;


    @Inject
    public BleSearchPresenter() {
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Cleared before stopScan so that a scan finishing now is not restarted by onScanFinished.
        scanStatus = false;
        BleApiClient.getInstance().stopScan();
        super.onDestroy(owner);
    }

    /**
     * 车型列表
     */
    public void bike_model_list() {
        addMacMap = new ArrayMap<>();
        BleApiClient.getInstance().setShowBluetooth(false);
        // Read once, before the request. If Bluetooth is off at this point, no scan starts from
        // here; the activity's receiver starts it on STATE_ON.
        boolean isOpen = BleApiClient.getInstance().bluetoothIsEnabled();

        mApi.getReq()
                .bike_model_list()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<BikeModelBean>>() {
                    @Override
                    public void onNext(List<BikeModelBean> bikeModelBeans) {
                        BleSearchPresenter.this.bikeModelBeans = new ArrayList<>(bikeModelBeans);
                        if (isOpen) {
                            startScan();
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                    }
                });
    }


    /**
     * Keeps the scan loop running; only onDestroy sets it to false.
     */
    private boolean scanStatus = true;

    public void startScan() {
        BleApiClient.getInstance().startScan(new BleScanCallback() {
            @Override
            public void onScanning(BleDevice bleDevice) {
                byte[] bytes = bleDevice.getScanRecord();
                Map<String, String> scan = checkNewRecord(bytes);
                if (scan != null) {
                    // A MAC is recorded only once models are loaded and its record decodes. After
                    // that it stays in the map whether or not any model code matched, so it is not
                    // examined again.
                    if (!addMacMap.containsKey(bleDevice.getMac()) && bikeModelBeans != null) {
                        addMacMap.put(bleDevice.getMac(), bleDevice.getMac());
                        for (BikeModelBean bean : bikeModelBeans) {
                            // Every model carrying that code yields a row, so repeated codes in
                            // the model list give repeated rows for one device.
                            if (bean.getCode().equals(scan.get("code"))) {
                                get().bikeModelBeanSuccess(new BleSearchBean(bean.getModelName(), bleDevice.getMac(), bean.getCode(), scan.get("type")));
                            }
                        }
                    }
                }
            }

            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Restarts at once, which gives continuous scanning until onDestroy.
                if (scanStatus) startScan();
            }
        });
    }


    /**
     * Accepts only 62-byte records and searches from the end for a 0x55 marker whose preceding
     * length byte is from 1 to 9. Example: marker at 40 and length 6 at 39 put the CRC at 38, give
     * start 34, require 0x55 at 32, and compute the CRC over bytes 33 to 37. The code is chars 33
     * and 34, and the type is char 35.
     */
    private Map<String, String> checkNewRecord(byte[] data) {
        if (data == null || data.length != 62) {
            return null;
        }
        // Walks backward from the last byte, and index > 4 keeps index - 1 and index - 2 in range.
        // The first marker found decides the result: a failed check returns null instead of
        // looking further back.
        for (int i = 0; i < data.length; i++) {
            int index = data.length - i - 1;
            if (index > 4 && (index < data.length)) {
                if (data[index] == 0x55 && data[index - 1] > 0 && data[index - 1] < 0x0a) {//截取
                    int length = data[index - 1];
                    // CRC byte sits two positions before the trailing 0x55 marker
                    int crcIndex = index - 2;
                    index = index - length;
                    // Requiring index >= 2 keeps index - 2 valid, and the upper bound keeps index
                    // + 1, the type byte, inside the array.
                    if (index >= 2 && (index < data.length - 1)) {
                        if (data[index - 2] == 0x55
                                && FileUtils.calcCrc8(subByte(data, index - 1, length - 1)) == data[crcIndex]) {
                            Map<String, String> map = new HashMap<>();
                            // Casting a byte to char gives its ASCII character for values 0 to
                            // 127; a negative byte is sign-extended and becomes a char from 0xFF80
                            // upward.
                            String code = (char) data[index - 1] + "" + (char) data[index];
                            map.put("code", code);
                            map.put("type", String.valueOf((char) data[index + 1]));
                            return map;
                        }
                    }
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * For records accepted by checkNewRecord, the copy ends one byte before crcIndex, so it stays
     * inside the 62-byte array.
     */
    private byte[] subByte(byte[] srcData, int start, int count) {
        byte[] tmp = new byte[count];
        System.arraycopy(srcData, start, tmp, 0, count);
        return tmp;
    }

}
