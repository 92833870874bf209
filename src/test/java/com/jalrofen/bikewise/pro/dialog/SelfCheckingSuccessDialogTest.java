/*
 * Checks how SelfCheckingSuccessDialog decides between passed, fault and no answer. Frames go in
 * through onCharacteristicChanged. The result text is read only after the main looper has run six
 * seconds of app time. A fault frame received before a show is reflected in that run's result, and
 * a later all-zero fault frame clears it.
 */
package com.jalrofen.bikewise.pro.dialog;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ble.CmdUtils;
import com.jalrofen.bikewise.pro.modules.dialog.SelfCheckingSuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelfCheckingSuccessDialogTest {

    /**
     * Builds the dialog with three named check items. Only the names are set.
     */
    private SelfCheckingSuccessDialog dialog() {
        SelfCheckingSuccessDialog dialog = new SelfCheckingSuccessDialog(Ui.activity());
        List<SelfCheckingSuccessDialog.SelfCheckingBean> lists = new ArrayList<>();
        for (String name : new String[]{"Motor", "Controller", "Battery"}) {
            SelfCheckingSuccessDialog.SelfCheckingBean bean = new SelfCheckingSuccessDialog.SelfCheckingBean();
            bean.name = name;
            lists.add(bean);
        }
        dialog.setLists(lists);
        return dialog;
    }

    /** The bike's status answer (0x38, sub-frame 1). */
    private static byte[] statusAnswer() {
        // A 22-byte payload with only its first byte set, framed by CmdUtils.cmdSum under command
        // 0x38.
        byte[] payload = new byte[22];
        payload[0] = 1;
        return CmdUtils.cmdSum((byte) 0x38, payload);
    }

    private static String result(SelfCheckingSuccessDialog dialog) {
        // Idling the main looper for six seconds lets the dialog's delayed steps finish before the
        // result text is read. A shorter wait could read the text too early.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        return ((TextView) dialog.findViewById(R.id.self_checking_result)).getText().toString();
    }

    /** Answer and no fault: passed; a fault code from the bike: failed with that code; no answer: failed. */
    @Test
    public void passOrFailFollowsTheBikesAnswers() {
        SelfCheckingSuccessDialog dialog = dialog();
        dialog.show();
        dialog.onCharacteristicChanged(statusAnswer());
        assertEquals(dialog.getContext().getString(R.string.dialog_self_checking_success), result(dialog));

        // The fault frame arrives before show. Its payload bytes 0x01 and 0x02 appear in the
        // result as the code "0102".
        dialog.onCharacteristicChanged(CmdUtils.cmdSum((byte) 0x08, new byte[]{0x01, 0x02}));
        dialog.show();
        dialog.onCharacteristicChanged(statusAnswer());
        assertEquals(dialog.getContext().getString(R.string.dialog_self_checking_fault, "0102"), result(dialog));

        // the bike clears the fault, but this time it does not answer
        dialog.onCharacteristicChanged(CmdUtils.cmdSum((byte) 0x08, new byte[]{0x00, 0x00}));
        // Shown with no status frame, the run ends with the no-answer text once the six seconds
        // pass.
        dialog.show();
        assertEquals(dialog.getContext().getString(R.string.dialog_self_checking_no_answer), result(dialog));
    }
}
