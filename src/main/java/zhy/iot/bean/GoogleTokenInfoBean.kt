/*
 * Holds the fields of a Google token info response as plain strings, each defaulting to an empty
 * string so an instance can be built without arguments.
 */
package zhy.iot.bean

data class GoogleTokenInfoBean(
        val iss : String = "",
        val azp : String = "",
        val aud : String = "",
        val sub : String = "",
        val email : String = "",
        val email_verified : String = "",
        val name : String = "",
        val picture : String = "",
        val given_name : String = "",
        val family_name : String = "",
        val iat : String = "",
        val exp : String = "",
        val alg : String = "",
        val kid : String = "",
        val typ : String = ""
)
