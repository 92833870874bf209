package com.jalrofen.bikewise.pro.dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrofen.bikewise.pro.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** An AppCompat activity with the app theme to host the dialogs. */
final class DialogTestHost {

    private DialogTestHost() {
    }

    static AppCompatActivity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }
}
