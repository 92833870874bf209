package com.jalrofen.bikewise.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** LoginFragment plays its video by number: the build must keep that id, and the resources must carry the file. */
    @Test
    public void loginVideoKeepsItsNumberAndOpens() throws Exception {
        assertEquals(2131689479, R.raw.login_video);
        Context context = RuntimeEnvironment.getApplication();
        try (InputStream in = context.getResources().openRawResource(2131689479)) {
            assertTrue(in.read(new byte[16]) > 0);
        }
        assertEquals("login_video", context.getResources().getResourceEntryName(2131689479));
    }
}
