package network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.net.JsonResultBean;
import com.net.JsonResultBeanNew;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.CloudServer;
import zhy.iot.bean.AddDeviceBean;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.DeviceListBean;
import zhy.iot.bean.LoginBean;

/** Signing in and listing devices through NetClient and IotApiService, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {
    private static CloudServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CloudServer().start();
        // The property is set only after start(), when the server's url is known; stopServer
        // clears it so it does not outlive this class.
        System.setProperty(NetClient.BASE_URL_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(NetClient.BASE_URL_PROPERTY);
    }

    private static IotApiService api() {
        return NetClient.getInstance().retrofit.create(IotApiService.class);
    }

    private static SignedParams account(String name, String password) {
        SignedParams params = new SignedParams();
        params.putParam("username", name);
        // Register and login both hash the same plain password, so the two requests carry the same
        // digest.
        params.putParam("password", Md5Util.md5(password));
        return params;
    }

    @Test
    public void signsInAndListsTheDevicesItAdded() {
        assertTrue(NetClient.checkResult(api().register(account("ann", "secret").buildSignedParams()).blockingFirst()));

        JsonResultBean<LoginBean> login = api().userLogin(account("ann", "secret").buildSignedParams()).blockingFirst();
        assertTrue(NetClient.checkResult(login));
        String userId = login.getData().getUserid();
        assertNotNull(login.getData().getToken());

        SignedParams device = new SignedParams();
        device.putParam("userid", userId);
        device.putParam("macaddress", "a0b1c2d3e4f5");
        device.putParam("type", "08");
        device.putParam("title", "Hall light");
        JsonResultBean<AddDeviceBean> added = api().addDevice(device.buildSignedParams(), "").blockingFirst();
        assertTrue(NetClient.checkResult(added));

        SignedParams list = new SignedParams();
        list.putParam("userid", userId);
        JsonResultBeanNew<DeviceListBean> devices = api().getDeviceList(list.buildSignedParams()).blockingFirst();
        assertTrue(NetClient.checkResult(devices));
        ArrayList<DeviceBean> found = devices.getData().getList();
        assertEquals(1, found.size());
        // Ann owns only the one device added above, so the list has size 1 and its id is the
        // deviceid that addDevice returned.
        assertEquals(added.getData().getDeviceid(), found.get(0).getId());
        assertEquals("Hall light", found.get(0).getTitle());
    }

    @Test
    public void aRefusedSignInReachesTheCallerAsAFailure() {
        // The register result is not checked: the test needs only that bob exists with the
        // password "right".
        api().register(account("bob", "right").buildSignedParams()).blockingFirst();

        JsonResultBean<LoginBean> login = api().userLogin(account("bob", "wrong").buildSignedParams()).blockingFirst();

        assertFalse(NetClient.checkResult(login));
        assertFalse(login.isSuccess());
        assertEquals("Wrong account or password", login.getMsg());
    }
}
