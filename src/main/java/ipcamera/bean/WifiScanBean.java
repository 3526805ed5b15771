/*
 * Holds one network as scanned for a camera (did), with two signal fields, dbm0 and dbm1, and a
 * getter and setter for each field. Being Serializable, a list of these can go into an Intent or
 * Bundle.
 */
package ipcamera.bean;

import java.io.Serializable;

/**
 * One network seen by a camera's Wi-Fi scan: SSID, channel, security (auth type) and signal
 * strength (dbm0, dbm1).
 */
public class WifiScanBean implements Serializable {
    private String did;
    private String ssid;
    /**
     * mac is kept exactly as the string given; no format or case is checked or changed.
     */
    private String mac;
    private int channel;
    private int security;
    private int dbm0;
    private int dbm1;
    private int mode;

    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }
    public String getSsid() { return ssid; }
    public void setSsid(String ssid) { this.ssid = ssid; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public int getSecurity() { return security; }
    public void setSecurity(int security) { this.security = security; }
    public int getDbm0() { return dbm0; }
    public void setDbm0(int dbm0) { this.dbm0 = dbm0; }
    public int getDbm1() { return dbm1; }
    public void setDbm1(int dbm1) { this.dbm1 = dbm1; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
}
