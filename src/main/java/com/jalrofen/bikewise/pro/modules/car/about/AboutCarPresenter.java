/*
 * Handles the about screen's BLE traffic and runs the firmware update protocol. Notify packets
 * arrive in onCharacteristicChanged, are parsed by BleAnalyseBean and dispatched on the command
 * byte in data[1]. A 0x05 reply caches the version and model code. An update runs as server list,
 * user choice, confirmation, download, then 0x20. After that, 0x21 from the device triggers 0x22
 * (size and CRC), 0x23 accepts it, each 0x24 packet is acknowledged by 0x25, then 0x26 is sent and
 * 0x27 reports the result. The callbacks share fileBytes, sendBytes, position, errorNum,
 * sysVersion and loadingDialog, and init must run before any of them.
 */
package com.jalrofen.bikewise.pro.modules.car.about;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.base.common.utils.FileIOUtils;
import com.jalrofen.bikewise.pro.base.common.utils.FileUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LogUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.ble.BleAnalyseBean;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.ble.BleStateChangeListener;
import com.jalrofen.bikewise.pro.ble.BleWriteNotifyListener;
import com.jalrofen.bikewise.pro.ble.CmdUtils;
import com.jalrofen.bikewise.pro.ble.SendDataUtils;
import com.jalrofen.bikewise.pro.modules.dialog.FirmwareOptionDialog;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingFragmentDialog;
import com.jalrofen.bikewise.pro.modules.dialog.PromptDialog;
import com.jalrofen.bikewise.pro.modules.record.list.FirmwareVersionAdapter;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.MyDownLoadListener;
import com.jalrofen.bikewise.pro.network.MyTask;
import com.jalrofen.bikewise.pro.network.parameter.bean.SysVersion;
import com.jalrofen.bikewise.pro.send.UploadBleEvent;
import com.liulishuo.okdownload.DownloadTask;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class AboutCarPresenter extends BasePresenter<AboutCarView> implements BleWriteNotifyListener,
        PromptDialog.OnPromptClickListener, BleStateChangeListener {
    @Inject
    public AboutCarPresenter() {

    }

    FirmwareVersionAdapter firmwareVersionAdapter;
    RecyclerView rvFirmwareVersion;
    private BleAnalyseBean bleAnalyseBean;
    private SysVersion sysVersion;
    private FirmwareOptionDialog.Builder firmwareOptionDialog;
    Dialog dialog;

    /**
     * Model code from the latest 0x05 reply, which sys_version sends to the server. It stays empty
     * until such a reply has been parsed.
     */
    private String computerModel = "";

    public void init() {
        bleAnalyseBean = new BleAnalyseBean();
        // Confirming this dialog calls onPromptConfirm, which starts the download.
        newVersionDialog = new PromptDialog(get().getBaseActivity())
                .setConfirmStr(get().getBaseActivity().getString(R.string.update_firmware_hint))
                .setOnPromptClickListener(this);
    }

    public void send_CMD_BLE_04() {
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x04, null));
    }

    /**
     * 更新固件，检查仪表连接状态
     */
    public void send_CMD_BLE_20() {
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x20, null));
    }

    /**
     * 发送待更新文件的总字节和校验值
     */
    public void send_CMD_BLE_22() {
        // Requires fileBytes, which the download's completed callback fills. The CRC8 covers the
        // whole file and is packed together with the file length into the 0x22 payload.
        byte crc8 = FileUtils.calcCrc8(fileBytes);
        byte[] size = DataUtils.int2Byte(fileBytes.length, crc8, true);
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x22, size));
    }

    /**
     * 传输当前包
     */
    public void send_CMD_BLE_24() {
        LogUtils.e(TAG, "次数：" + position);
        // Progress percent is position times 100 divided by the packet count, truncated. For
        // example, position 1 of 3 packets gives 33.33, shown as 33.
        if (null != loadingDialog)
            loadingDialog.onUpdateTimer((int) (position * (100 / (float) sendBytes.size())));
        // Sends whichever packet position points at, so calling this again without advancing
        // position retransmits the same packet.
        BleApiClient.getInstance().write(sendBytes.get(position));
    }

    /**
     * 全部写入完毕
     */
    public void send_CMD_BLE_26() {
        LogUtils.e(TAG, "写入完成");
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x26, null));
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        // Sets the version code back to -1, the value that sys_version and onConnectSuccess treat
        // as "version not read yet".
        if (null != bleAnalyseBean && null != bleAnalyseBean.ble05) {
            bleAnalyseBean.ble05.versionCode = -1;
        }
        super.onDestroy(owner);
        // Cancels a download that is still running when the screen goes away.
        if (null != myTask) {
            myTask.cancelDown();
        }
    }


    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void onWriteFailure(BleException exception, int code) {
        LogUtils.e(TAG, "写入失败：" + code);

        // The code is compared with command bytes. A failed 0x20 or 0x22 write ends the update
        // with no retry.
        if (code == 0x20 || code == 0x22) {
            if (null != loadingDialog)
                loadingDialog.dismiss();
            ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
        }

        if (code == 0x24) {
            // A failed 0x24 or 0x26 write is repeated unchanged for as long as this car is still
            // connected; once it is disconnected, the update is abandoned.
            if(get().isConnectBle()){
                send_CMD_BLE_24();
            }else{
                if (null != loadingDialog)
                    loadingDialog.dismiss();
                ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
            }
        }
        if (code == 0x26) {
            if(get().isConnectBle()){
                send_CMD_BLE_26();
            }else{
                if (null != loadingDialog)
                    loadingDialog.dismiss();
                ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
            }
        }
    }

    @Override
    public void onStartConnect(boolean isReconnect) {

    }

    @Override
    public void onConnectFail(boolean isReconnect, BleDevice bleDevice) {
        if (null != loadingDialog)
            loadingDialog.dismiss();
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        // After a reconnect, the version is queried again if it was never read or was reset in
        // onDestroy.
        if (bleAnalyseBean.ble05.versionCode == -1) {
            send_CMD_BLE_04();
        }
        sendUploadBleEvent(false);
        BleApiClient.getInstance().setContinueSend(false);
    }

    @Override
    public void onDisConnected(boolean isReconnect, BleDevice bleDevice) {
        if (null != loadingDialog)
            loadingDialog.dismiss();
        ToastUtils.showLong(R.string.error_06);
    }

    private byte[] fileBytes;
    private List<byte[]> sendBytes;
    private int errorNum = 0;
    private String TAG = "UpdateBle";

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // Packets the parser rejects are ignored, and for accepted ones data[1] holds the command
        // byte.
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)) {
            return;
        }
        if (data[1] == 0x05) {
            // The model code feeds the next sys_version call, and the version name goes under the
            // same per-car key the activity reads.
            computerModel = bleAnalyseBean.ble05.instrumentListCode;
            Hawk.put(get().getActionKeyBleSoftVersion(), bleAnalyseBean.ble05.versionName);
            get().CMD_BLE_05_success(bleAnalyseBean.ble05.versionName);
        }        /*开始更新固件，检查仪表连接状态*/
        else if (data[1] == 0x21) {
            send_CMD_BLE_22();
        } else if (data[1] == 0x23) {    //校验布尔值。0–校验失败；1–校验成功。
            if (bleAnalyseBean.ble_23 == 1) {
                // Splits the downloaded file into packets and starts at position, which
                // onPromptConfirm reset to 0.
                sendBytes = SendDataUtils.cmdFile(fileBytes);
                send_CMD_BLE_24();
            } else {
                ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
                if (null != loadingDialog)
                    loadingDialog.dismiss();
            }
        } else if (data[1] == 0x25) {
            // An acknowledgement of 0 accepts the packet, so the next one is sent. With 3 packets,
            // the acks at positions 0, 1 and 2 bring position to 3, which equals the size, so 0x26
            // follows.
            if (bleAnalyseBean.ble_25 == 0) {
                position++;
                errorNum = 0;
                if (position < sendBytes.size()) {
                    send_CMD_BLE_24();
                } else {
                    send_CMD_BLE_26();
                }
            } else {
                // errorNum is checked before it is incremented. Rejections at counts 0, 1 and 2
                // resend the packet, and the fourth rejection in a row abandons the update. Any
                // accepted packet sets the count back to 0.
                if (errorNum < 3) {
                    send_CMD_BLE_24();
                } else {
                    if (null != loadingDialog)
                        loadingDialog.dismiss();
                    ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
                }
                errorNum++;
            }
        } else if (data[1] == 0x27) {    //校验布尔值。0–校验失败；1–校验成功。
            if (null != loadingDialog)
                loadingDialog.dismiss();
            if (bleAnalyseBean.ble_27 == 1) {
                BleApiClient.getInstance().setContinueSend(false);
                sendUploadBleEvent(false);
                // Stores the new version with a "V" prefix, for example "1.2" becomes "V1.2", so
                // the activity shows it the next time it builds its rows.
                Hawk.put(get().getActionKeyBleSoftVersion(), "V" + sysVersion.versionName);
                ToastUtils.showLong(get().getBaseActivity().getString(R.string.update_firmware_success));
            } else {
                ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_16));
            }
        }
    }


    /**
     * 车型固件查询
     */
    public void sys_version() {
        // -1 means no 0x05 reply has arrived yet. In that case it asks the meter again and tells
        // the user, without calling the server.
        if (bleAnalyseBean.ble05.versionCode == -1) {
            send_CMD_BLE_04();
            ToastUtils.showLong(R.string.error_23);
            return;
        }
        // The response is handled on the main thread after the final observeOn, and
        // bindToLifecycle ties the request to the activity.
        mApi.getReq()
                .sys_version(computerModel)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<SysVersion>>() {
                    @Override
                    public void onNext(List<SysVersion> resultBeans) {
                        LogUtils.e("蓝牙类型" + computerModel);
                        // No versions, or only the installed one: nothing to offer
                        if (resultBeans.size() <= 1 && (resultBeans.size() != 1
                                || bleAnalyseBean.ble05.versionCode == resultBeans.get(0).getVersionCode())) {
                            // In this branch the first entry whose getType() is false becomes
                            // sysVersion. An empty list selects nothing.
                            for (int i = 0; i < resultBeans.size(); i++) {
                                if (!resultBeans.get(i).getType()) {
                                    setSysVersion(resultBeans.get(i));
                                    break;
                                }
                            }
                            ToastUtils.showLong(get().getBaseActivity().getString(R.string.now_new_version_hint));
                            return;
                        }
                        // Drops entries that match the installed version code, so the dialog lists
                        // only other versions.
                        if (resultBeans.size() > 1) {
                            for (int i = 0; i < resultBeans.size(); i++) {
                                if (bleAnalyseBean.ble05.versionCode == resultBeans.get(i).getVersionCode())
                                    resultBeans.remove(i);
                            }
                        }
                        firmwareOptionDialog = new FirmwareOptionDialog.Builder(get().getBaseActivity());
                        firmwareOptionDialog.create(resultBeans);
                        firmwareOptionDialog.setOnItemChildClickListener(new FirmwareOptionDialog.OnItemChildClickListener() {
                            @Override
                            public void onItemLongClick(SysVersion bean) {

                            }

                            @Override
                            public void onItemChildClick(SysVersion bean) {
                                firmwareOptionDialog.dismiss();
                                if (null == bean) {
                                    ToastUtils.showLong(get().getBaseActivity().getString(R.string.now_new_version_hint));
                                    return;
                                }
                                // Choosing a different version that has a download link stores it
                                // as sysVersion and asks for confirmation. Choosing the installed
                                // version only shows the up-to-date toast.
                                if (bleAnalyseBean.ble05.versionCode != bean.getVersionCode()) {
                                    if (bean.downLink == null) {
                                        ToastUtils.showLong(R.string.error_33);
                                        return;
                                    }
                                    setSysVersion(bean);
                                    newVersionDialog.setMsg(get().getBaseActivity().getString(R.string.new_version_hint, bean.versionName));
                                    newVersionDialog.show();
                                } else {
                                    ToastUtils.showLong(get().getBaseActivity().getString(R.string.now_new_version_hint));
                                }
                            }
                        });
                        firmwareOptionDialog.show();
                    }

                    // Server error codes produce no message on this screen.
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }

    //更新固件
    private PromptDialog newVersionDialog;
    /**
     * Kept so that onDestroy can cancel a download still in progress.
     */
    private MyTask myTask;
    /**
     * Index into sendBytes of the packet currently being sent.
     */
    private int position;

    @Override
    public void onPromptConfirm() {
        // Each update gets a new loading dialog, which every failure path and the 0x27 reply
        // dismiss.
        loadingDialog = new LoadingFragmentDialog(get().getBaseActivity());
        loadingDialog.show();
        position = 0;
        errorNum = 0;
        // A millisecond timestamp keeps the name of each downloaded file distinct.
        String fileName = System.currentTimeMillis() + "_bikeWise_meter";
        // Publishes isUpload true for the duration of the update. A successful 0x27 and
        // onConnectSuccess publish false.
        sendUploadBleEvent(true);
        LogUtils.e("地址" + sysVersion.downLink);
        myTask = new MyTask(sysVersion.downLink, fileName);
        myTask.enqueue(new MyDownLoadListener() {
            @Override
            public void completed(DownloadTask task) {
                // Reads the whole file into memory, then sends 0x20 to start the device-side
                // steps.
                fileBytes = FileIOUtils.readFile2BytesByStream(task.getFile());
                send_CMD_BLE_20();
            }

            @Override
            public void progress(DownloadTask task, float progress) {

            }

            @Override
            public void error() {
                // A failed download ends the update before anything has been sent to the meter.
                if (null != loadingDialog)
                    loadingDialog.dismiss();
                ToastUtils.showLong(R.string.error_16);
            }
        });

    }

    @Override
    public void onPromptCancel() {

    }

    private LoadingFragmentDialog loadingDialog;

    /**
     * Publishes the flag on RxBus wrapped in an UploadBleEvent.
     */
    private void sendUploadBleEvent(boolean isUpload) {
        UploadBleEvent uploadBleEvent = new UploadBleEvent();
        uploadBleEvent.isUpload = isUpload;
        RxBus.send(uploadBleEvent);
    }

    /**
     * Set from the server list or from the user's choice, and read by onPromptConfirm for the link
     * and by the 0x27 branch for the version name.
     */
    private void setSysVersion(SysVersion sysVersion) {
        this.sysVersion = sysVersion;
    }

}
