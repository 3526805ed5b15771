package zhy.iot.bean

import java.io.Serializable

/**
 * The state that an air switch (circuit breaker) reports over the socket: switch state, current,
 * power, leakage current, voltage, frequency and energy used. An empty value is one it did not
 * report.
 */
class HongFaBean : Serializable {
    var kgstatus: String = ""
    var current: String = ""
    var power: String = ""
    var leakage_current: String = ""
    var voltage: String = ""
    var frequency: String = ""
    var power_consumption: String = ""
}
