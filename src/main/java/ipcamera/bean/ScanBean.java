package ipcamera.bean;

import java.io.Serializable;

/**
 * What a camera's QR code says: its ID (DID) and how it joins a network (WiFi), handed to the
 * search screens under "CameraScanBean".
 */
public class ScanBean implements Serializable {
    public String ID;
    public String WiFi;

    public String getID() { return ID; }
    public void setID(String ID) { this.ID = ID; }
    public String getWiFi() { return WiFi; }
    public void setWiFi(String wiFi) { this.WiFi = wiFi; }
}
