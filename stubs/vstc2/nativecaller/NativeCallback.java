package vstc2.nativecaller;

/**
 * Stand-in for the callbacks through which the camera SDK's native library (libvstc2) reports back
 * to the app: connection states, search results, frames and the answers to parameter requests.
 * The app registers one receiver with {@link NativeCaller#SetCallback}.
 */
public interface NativeCallback {
    /** Connection state of a device: type 0 (or 7) carries a P2P status code in param. */
    void onMsgNotify(String did, int type, int param);

    /** A device found by a LAN search. */
    void onSearchResult(String sysVer, String appVer, String mac, String name, String did, String ip, int port);

    /** A decoded live frame (YUV420 planar) of a device. */
    void onVideoData(String did, byte[] yuv, int type, int size, int width, int height, int timestamp);

    /** A decoded frame or an audio block of a TF-card recording being played back. */
    void onPlaybackData(String did, byte[] data, int type, int flag, int width, int height, int timestamp,
                        int frameNo, float pos, float posLength);

    /** A block of live PCM audio. */
    void onAudioData(String did, byte[] pcm, int length);

    /** The answer to a parameter request or a setting. */
    void onSystemParamsResult(String did, int paramType, int result);

    /** The answer to a CGI command sent with {@link NativeCaller#TransferMessage}. */
    void onTransferMessage(String did, String resultPbuf, int cmd);

    /** The device's alarm parameters. */
    void onAlarmParams(String did, int alarmAudio, int motionArmed, int motionSensitivity, int inputArmed,
                       int ioinLevel, int iooutLevel, int iolinkage, int alermpresetsit, int mail, int snapshot,
                       int record, int uploadInterval, int scheduleEnable);

    /** The device's network parameters. */
    void onNetworkParams(String did, String ipaddr, String netmask, String gateway, String dns1, String dns2,
                         int dhcp, int port, int rtsport);

    /** The device's Wi-Fi parameters. */
    void onWifiParams(String did, int enable, String ssid, int channel, int mode, int authtype, int encryp,
                      int keyformat, int defkey, String key1, String key2, String key3, String key4,
                      int key1Bits, int key2Bits, int key3Bits, int key4Bits, String wpaPsk);

    /** One network of a Wi-Fi scan of the device; bEnd is 1 on the last one. */
    void onWifiScanResult(String did, String ssid, String mac, int security, int dbm0, int dbm1, int mode,
                          int channel, int bEnd);

    /** The device's date, time and time zone (seconds east of GMT). */
    void onDateTimeParams(String did, int now, int tz, int ntpEnable, String ntpServer);

    /** The device's status parameters. */
    void onStatusParams(String did, String sysver, String devname, String devid, String appver, String oemid,
                        int alarmstatus, int sdcardstatus, int sdcardtotalsize, int sdcardremainsize);

    /** The device's three user slots. */
    void onUserParams(String did, String user1, String pwd1, String user2, String pwd2, String user3, String pwd3);

    /** A JPEG snapshot. */
    void onSnapshot(String did, byte[] image, int length);

    /** One recording on the device's TF card; bEnd is 1 on the last of a page. */
    void onRecordFile(String did, String filename, int size, int recordcount, int pagecount, int pageindex,
                      int pagesize, int bEnd);

    /** State of a low-power device (sleeping, waking, awake). */
    void onLowPowerState(String did, int state);
}
