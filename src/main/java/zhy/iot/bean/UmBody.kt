/*
 * Groups eight required, non-null String fields; the snake_case property names are used exactly as
 * written.
 */
package zhy.iot.bean

data class UmBody(val activity: String,
                  val after_open: String,
                  val play_lights: String,
                  val play_sound: String,
                  val play_vibrate: String,
                  val text: String,
                  val ticker: String,
                  val title: String
)
