package zhy.iot.bean

/**
 * A device that joins the Wi-Fi network itself rather than through a gateway.
 */
interface TypeWifi
