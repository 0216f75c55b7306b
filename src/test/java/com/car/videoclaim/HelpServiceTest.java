package com.car.videoclaim;

import android.content.Intent;

import com.car.videoclaim.service.HelpService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** J24: HelpService, declared in the manifest, gives itself through its LocalBinder. */
@RunWith(RobolectricTestRunner.class)
public class HelpServiceTest {
    @Test
    public void bindingGivesTheService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpService.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0));
        HelpService service = Robolectric.buildService(HelpService.class, intent).create().get();
        assertSame(service, ((HelpService.LocalBinder) service.onBind(intent)).getService());
    }
}
