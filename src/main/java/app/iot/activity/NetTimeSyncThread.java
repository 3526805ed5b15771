/*
 * Estimates the offset between the API server's clock and the device clock from the HTTP Date
 * header and stores it in BaseApplication. Offsets within 20 seconds either way are stored as 0;
 * larger ones are stored minus 5000 ms. So a server 60000 ms ahead gives 55000, and one 30000 ms
 * behind gives -35000.
 */
package app.iot.activity;

import com.socks.library.KLog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import network2.NetClient;
import zhy.iot.base.BaseApplication;

public final class NetTimeSyncThread extends Thread {

 @Override
 public final void run() {
        URLConnection uc = null;
        try {
            URL url = NetClient.getInstance().retrofit.baseUrl().url();//取得资源对象: the cloud API server, whose Date header gives the time
            uc = url.openConnection();//生成连接对象
            uc.connect(); //发出连接
            long ld = uc.getDate(); //取得网站日期时间,未知时为0
            long times = System.currentTimeMillis();//取得系统日期时间

            // With no usable date, the stored net time is left as it was, though it is still
            // logged below.
            if (ld > 0) {
                long offset = ld - times;//服务器与本机时间差值
                if (offset > 1000 * 20) {
                    BaseApplication.companion.getClass();
                    BaseApplication.setNetTime(offset-5000);
                } else if (times - ld > 1000 * 20) {//判断之间差值是否超过20秒
                    BaseApplication.companion.getClass();
                    BaseApplication.setNetTime(offset-5000);
                }
                else {
                    BaseApplication.companion.getClass();
                    BaseApplication.setNetTime(0);
                }
            }

            BaseApplication.companion.getClass();
            KLog.e("zhyApp", "real net time is "+BaseApplication.getNetTime());


        } catch (Exception ex) {

            ex.printStackTrace();
        } finally {
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
        }
    }
}
