/*
 * Runs a timed self-check for the bike. show() rebuilds one row per SelfCheckingBean, writes a
 * 0x37 status request and starts stepRunnable. Each tick of stepRunnable marks one row normal and
 * the next one in progress. When the rows are done it keeps polling every STEP_TIME until
 * onCharacteristicChanged has seen a 0x38 answer, then showResult judges the stored 0x08 fault
 * code. If ANSWER_TIME passes since show() first, the no-answer text is shown instead. setLists
 * must come before show(), and dismissing removes the pending runnable.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.clj.fastble.exception.BleException;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ble.BleAnalyseBean;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.ble.BleWriteNotifyListener;
import com.jalrofen.bikewise.pro.ble.CmdUtils;
import com.jalrofen.bikewise.pro.ble.SendDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 车辆自检
 * 打开时向车询问状态（0x37），逐项检查；车有应答（0x38）且没有上报故障码（0x08 非 0000）即通过
 */
public class SelfCheckingSuccessDialog extends Dialog implements BleWriteNotifyListener {

    /**
     * 每项检查的时间
     */
    private static final long STEP_TIME = 500;
    /**
     * 等车应答的最长时间，从打开算起
     */
    private static final long ANSWER_TIME = 5000;

    /**
     * Main-looper handler, so every tick of stepRunnable changes the views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Not recreated in show(), so a fault code decoded during an earlier opening still decides the
     * next result.
     */
    private final BleAnalyseBean bleAnalyseBean = new BleAnalyseBean();
    private final LinearLayout mItemLayout;
    private final TextView mResult;
    private List<SelfCheckingBean> lists = new ArrayList<>();
    private int step;
    private boolean answered;
    private long startTime;

    private final Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            // step is the row being checked; once it reaches lists.size() the runnable only waits
            // for the answer. With 4 rows, ticks at about 0.5, 1, 1.5 and 2 s pass rows 0 to 3. It
            // then polls every 0.5 s until the answer, or until 5 s after show().
            if (step < lists.size()) {
                setItemState(step, R.string.dialog_self_checking_normal, R.color.dialog_pass_color);
                step++;
                if (step < lists.size())
                    setItemState(step, R.string.dialog_self_checking_ing, R.color.dialog_text_gray);
                mHandler.postDelayed(this, STEP_TIME);
            } else if (answered) {
                showResult();
            } else if (SystemClock.uptimeMillis() - startTime < ANSWER_TIME) {
                mHandler.postDelayed(this, STEP_TIME);
            } else {
                // 车一直没有应答
                setResult(getContext().getString(R.string.dialog_self_checking_no_answer), R.color.dialog_fail_color);
            }
        }
    };

    public SelfCheckingSuccessDialog(Activity activity) {
        super(activity, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_self_checking_success);
        mItemLayout = findViewById(R.id.self_checking_items);
        mResult = findViewById(R.id.self_checking_result);
        findViewById(R.id.self_checking_confirm).setOnClickListener(v -> dismiss());
        // Stops the loop so no tick writes to a closed dialog or shows a late result.
        setOnDismissListener(dialog -> mHandler.removeCallbacks(stepRunnable));
    }

    /**
     * Stores the caller's list itself; the rows only change at the next show(), and a null list
     * fails in its loop.
     */
    public void setLists(List<SelfCheckingBean> lists) {
        this.lists = lists;
    }

    @Override
    public void show() {
        // 每次打开重新检查
        mHandler.removeCallbacks(stepRunnable);
        // Clears the rows of an earlier opening so reopening does not add them twice.
        mItemLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (SelfCheckingBean bean : lists) {
            View item = inflater.inflate(R.layout.dialog_self_checking_item, mItemLayout, false);
            ((TextView) item.findViewById(R.id.self_checking_name)).setText(bean.name);
            mItemLayout.addView(item);
        }
        step = 0;
        answered = false;
        startTime = SystemClock.uptimeMillis();
        // An empty list has no row 0 for setItemState; the runnable then goes straight to waiting
        // for the answer.
        if (!lists.isEmpty())
            setItemState(0, R.string.dialog_self_checking_ing, R.color.dialog_text_gray);
        setResult(getContext().getString(R.string.dialog_self_checking_ing), R.color.dialog_text_gray);
        super.show();
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x37, SendDataUtils.CMD_BLE_37(1)));
        mHandler.postDelayed(stepRunnable, STEP_TIME);
    }

    private void showResult() {
        String code = bleAnalyseBean.ble_08;
        // An empty or "0000" code passes, with case ignored; any other code, for example "0103",
        // is put as given into the fault text.
        if (TextUtils.isEmpty(code) || code.equalsIgnoreCase("0000")) {
            setResult(getContext().getString(R.string.dialog_self_checking_success), R.color.dialog_pass_color);
        } else {
            setResult(getContext().getString(R.string.dialog_self_checking_fault, code), R.color.dialog_fail_color);
        }
    }

    private void setItemState(int index, int text, int color) {
        // index must be below the number of rows built in show(), or getChildAt returns null.
        TextView state = mItemLayout.getChildAt(index).findViewById(R.id.self_checking_state);
        state.setText(text);
        state.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    private void setResult(String text, int color) {
        mResult.setText(text);
        mResult.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void onWriteFailure(BleException exception, int cmd) {

    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // 故障码（0x08）一直记着，车的状态应答（0x38）算作本次检查有应答
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)) {
            return;
        }
        if (data[1] == 0x38) {
            answered = true;
        }
    }

    public static class SelfCheckingBean {
        public String name;
    }
}
