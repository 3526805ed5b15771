/*
 * Serializable record of six string fields, each defaulting to an empty string rather than null.
 */
package zhy.iot.bean

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor.
 */
data class CustomerInfo(var name: String="",
                        var sex: String="",
                        var birthday: String="",
                        var physical_condition: String="",
                        var phone: String="",
                        var address: String="") : Serializable
