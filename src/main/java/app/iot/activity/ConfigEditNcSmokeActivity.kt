package app.iot.activity

/**
 * Names one channel of a sub-device whose subnum is "NC" (a smoke sensor), as
 * ConfigEditDoubleSwitchActivity.
 */
class ConfigEditNcSmokeActivity : ConfigEditDoubleSwitchActivity()
