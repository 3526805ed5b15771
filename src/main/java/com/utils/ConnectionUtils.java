/*
 * Connects to an open Wi-Fi network by SSID, and forgets saved networks, through WifiManager; both
 * methods return early on Android 10 and later. connectWifi reuses a matching saved configuration
 * that lacks PSK key management, or else adds a new open one. It then invokes a connect or
 * connectNetwork method found by reflection and falls back to enableNetwork. Saved SSIDs are
 * compared in the quoted form that quoteSsid builds.
 */
package com.utils;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.socks.library.KLog;

import java.lang.reflect.Method;
import java.util.List;

public class ConnectionUtils {
    public enum PskType {
        UNKNOWN,
        WPA,
        WPA2,
        WPA_WPA2
    }


    public enum TKIPType {
        TKIP_CCMP,TKIP,CCMP,NONE
    }


    /**
     * 连接指定Wifi
     * @param wifimanager WifiManager
     * @param SSID 想要连接的SSID
     * @return true: 进行连接工作，false: 未进行连接工作
     */
    public static boolean connectWifi( WifiManager wifimanager, String SSID) {
        //获取一个已经配置好了的网络列表，其中拥有包括SSID、password在内的网络信息
        //For Android API level 29 and above, this method always returns an empty List.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return false;
        // With Wi-Fi off, false is returned and nothing is attempted; every later path returns
        // true.
        if(!wifimanager.isWifiEnabled()) return false;
        List<WifiConfiguration> wifiConfigurations = wifimanager.getConfiguredNetworks();
        WifiConfiguration selectconfig = null;
        for (int i = 0; i < wifiConfigurations.size(); i++) {
            WifiConfiguration wifiConfiguration = wifiConfigurations.get(i);
            // Saved SSIDs carry surrounding quotes, so home is compared as "home"; the match is
            // case-sensitive.
            if (wifiConfiguration.SSID != null && wifiConfiguration.SSID.equals(quoteSsid(SSID))) {
                //此处通过位运算得出wifi的密码类型
                int type = (wifiConfiguration.allowedKeyManagement.get(1)) ? 2 : 0;
                // Bit 1 of allowedKeyManagement is KeyMgmt.WPA_PSK. Only entries without it (type
                // 0) are picked, so a saved PSK network with this SSID is passed over and a new
                // open configuration is added below.
                if (type == 0) {
                    selectconfig = wifiConfiguration;
                    KLog.e(selectconfig.networkId);
                    break;
                }
            }
        }
        // The scan check only feeds the log line; unlike the configuration match, it ignores case
        // and has no quotes.
        boolean scan = false;
        for(ScanResult resultPair: wifimanager.getScanResults()){
            if(resultPair.SSID.equalsIgnoreCase(SSID)){
                scan = true;
                break;
            }
        }
        KLog.e("connectToAP: " , SSID + " 是否扫描到："+ scan  + ", selectconfig is "+selectconfig);
        if (selectconfig != null) {

            // 有保存机型的连接方法
            try {
                // Looks through WifiManager's public methods for one named connect or
                // connectNetwork, in any letter case, whose first parameter is int, and calls the
                // first one found.
                Class<?> wifiManager = Class.forName(WifiManager.class.getName());
                Log.i("111", "class3:" + wifiManager.getName());
                Method[] methods = wifiManager.getMethods();
                for (int i = 0; i < methods.length; i++) {
                    if ((methods[i].getName().equalsIgnoreCase("connect") || methods[i].getName().equalsIgnoreCase("connectNetwork")) && methods[i].getParameterTypes()[0].getName().equals("int")) {
                        methods[i].setAccessible(true);
                        if (methods[i].getName().equalsIgnoreCase("connect")) {
                            // With three or more parameters the network id goes second, between
                            // two nulls; with fewer it goes first, followed by one null.
                            if (methods[i].getParameterTypes().length > 2) {
                                methods[i].invoke(wifimanager, null, selectconfig.networkId, null);
                            } else {
                                methods[i].invoke(wifimanager, selectconfig.networkId, null);
                            }
                        } else {
                            methods[i].invoke(wifimanager, selectconfig.networkId);
                        }
                        // Returning here means enableNetwork below runs only when no method
                        // matched.
                        return true;
                    }
                }
                // The true argument also asks for a connection attempt to this network.
                wifimanager.enableNetwork(selectconfig.networkId, true);
            } catch (Exception e) {
            }
        } else {
            // A new configuration starts with all five bit sets cleared, then allows only
            // KeyMgmt.NONE, that is, no password.
            WifiConfiguration conf = new WifiConfiguration();

            conf.allowedAuthAlgorithms.clear();
            conf.allowedGroupCiphers.clear();
            conf.allowedKeyManagement.clear();
            conf.allowedPairwiseCiphers.clear();
            conf.allowedProtocols.clear();
            //初始化设置SSID
            conf.SSID = quoteSsid(SSID);

            //不需要密码的场景
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            conf.BSSID = null;

            //开始连接
            int netId = wifimanager.addNetwork(conf);
            // addNetwork returns -1 when it rejects the configuration; that value is passed on
            // unchanged.
            try {
                Class<?> wifiManager = Class.forName(WifiManager.class.getName());
                Log.i("111", "class3:" + wifiManager.getName());
                Method[] methods = wifiManager.getMethods();
                for (int i = 0; i < methods.length; i++) {
                    // This branch accepts any first-parameter type name containing int, where the
                    // branch above needs exactly int.
                    if ((methods[i].getName().equalsIgnoreCase("connect") || methods[i].getName().equalsIgnoreCase("connectNetwork")) && methods[i].getParameterTypes()[0].getName().contains("int")) {
                        methods[i].setAccessible(true);
                        if (methods[i].getName().equalsIgnoreCase("connect")) {
                            if (methods[i].getParameterTypes().length > 2) {
                                methods[i].invoke(wifimanager, null, netId, null);
                            } else {
                                methods[i].invoke(wifimanager, netId, null);
                            }
                        } else {
                            // connectNetwork is given the id of the newly added network.
                            methods[i].invoke(wifimanager, netId);
                        }
                        return true;
                    }
                }
                wifimanager.enableNetwork(netId, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also reached after enableNetwork or after a caught exception, so true means a connection
        // was attempted, not that it succeeded.
        return true;
    }
    /**
     * Wraps the name in double quotes, so home becomes "home"; a null name yields the quoted text
     * null.
     */
    public static String quoteSsid(String SSID){
        return "\"" + SSID + "\"";
    }

    /**
     * Removes only the first saved configuration whose quoted SSID matches, then persists the
     * list. It does nothing on Android 10 and later, or when no entry matches.
     */
    public static void forgetNetwork(WifiManager wifimanager, String SSID) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return;
        List<WifiConfiguration> wifiConfigurations = wifimanager.getConfiguredNetworks();
        for (int i = 0; i < wifiConfigurations.size(); i++) {
            WifiConfiguration wifiConfiguration = wifiConfigurations.get(i);
            if (wifiConfiguration.SSID != null && wifiConfiguration.SSID.equals(quoteSsid(SSID))) {
                KLog.e(wifiConfiguration.networkId);
                wifimanager.removeNetwork(wifiConfiguration.networkId);
                wifimanager.saveConfiguration();
                return ;
            }
        }
    }
}
