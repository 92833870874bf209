package com.jalrofen.bikewise.pro.login;

import android.view.View;
import com.jakewharton.rxbinding3.view.RxView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ZzProbeTest {
    @Test
    public void probe() throws Exception {
        View v = new View(RuntimeEnvironment.getApplication());
        AtomicInteger n = new AtomicInteger();
        RxView.clicks(v).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> n.incrementAndGet());
        long t0 = System.currentTimeMillis(); long r0 = System.nanoTime();
        v.performClick();
        Thread.sleep(600);
        System.out.println("DBG ms=" + (System.currentTimeMillis() - t0) + " nano=" + (System.nanoTime() - r0) / 1000000);
        v.performClick();
        System.out.println("DBG n=" + n.get());
        Thread.sleep(600);
        v.performClick();
        System.out.println("DBG n=" + n.get());
    }
}
