/*
 * Checks that what is saved through LocalDataManager is still there after Stub.freshStatics stands
 * in for a restart. The token, user, location and upgrade timestamp must all come back the same.
 * Logging out must forget the session while keeping the same device identifier.
 */
package com.car.videoclaim;

import com.car.videoclaim.entity.LocationBean;
import com.car.videoclaim.entity.UserInfoBean;
import com.car.videoclaim.localdb.LocalDataManager;
import com.car.videoclaim.manger.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J21: what the app stores through ServiceManager is found again after a restart (a new LocalDataManager). */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    @Before
    public void freshStatics() {
        Stub.freshStatics();
    }

    @Test
    public void sessionLocationDeviceAndUpgradeTimeSurviveARestartAndLogoutForgetsTheToken() {
        LocalDataManager store = ServiceManager.getLocalDataManager();
        UserInfoBean user = new UserInfoBean();
        user.staffUserId = "U1";
        store.saveToken("tok");
        store.saveUserInfoBean(user);
        store.saveLocationBean(new LocationBean("深圳", "114.1", "22.5"));
        store.saveCheckUpgradeTimestamp(1234L);
        // The device identifier is read before the restart so it can be compared after it.
        String device = ServiceManager.getMacAddress();

        // Everything asserted below is read back through the new static state.
        Stub.freshStatics();
        assertTrue(ServiceManager.isLogin());
        assertEquals("tok", ServiceManager.getToken());
        assertEquals("U1", ServiceManager.getUserInfo().staffUserId);
        assertEquals("深圳", ServiceManager.getLocation().getHappenAddress());
        assertEquals("22.5", ServiceManager.getLocation().getLatitude());
        assertEquals(1234L, ServiceManager.getLocalDataManager().getCheckUpgradeTimestamp());
        // The identifier must be non-empty and must stay the same across restarts.
        assertFalse(device.isEmpty());
        assertEquals(device, ServiceManager.getMacAddress());

        ServiceManager.logout();
        Stub.freshStatics();
        assertFalse(ServiceManager.isLogin());
        // Logging out clears the session but leaves the device identifier as it was.
        assertEquals(device, ServiceManager.getMacAddress());
    }
}
