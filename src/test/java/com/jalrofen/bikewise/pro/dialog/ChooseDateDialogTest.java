/*
 * Checks how ChooseDateDialog converts months between setDate and its listener. Each confirm click
 * overwrites the array the listener fills, so every assertion reads the last choice.
 */
package com.jalrofen.bikewise.pro.dialog;

import static org.junit.Assert.assertArrayEquals;


import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.modules.dialog.ChooseDateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseDateDialogTest {

    /** setDate takes a 0-based month (and a day of 0 before any birthday is set); the listener gets a 1-based month. */
    @Test
    public void monthGoesInZeroBasedAndComesBackOneBased() {
        ChooseDateDialog dialog = new ChooseDateDialog(Ui.activity());
        // A one-slot array holds the listener's result, because the lambda can only capture an
        // effectively final local and must still hand a value back.
        int[][] chosen = new int[1][];
        dialog.setOnChooseDateListener((year, monthOfYear, dayOfMonth) -> chosen[0] = new int[]{year, monthOfYear, dayOfMonth});

        dialog.setDate(1990, 2, 5);
        dialog.show();
        dialog.findViewById(R.id.date_confirm).performClick();
        assertArrayEquals(new int[]{1990, 3, 5}, chosen[0]);

        // A month of 0 comes back as 1, and a day of 0 also comes back as 1, so an unset birthday
        // still gives a real date.
        dialog.setDate(1991, 0, 0);
        dialog.show();
        dialog.findViewById(R.id.date_confirm).performClick();
        assertArrayEquals(new int[]{1991, 1, 1}, chosen[0]);
    }
}
