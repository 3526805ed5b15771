package app.iot.activity

/**
 * Names one channel of a sub-device whose subnum is "NB" (a fan), as ConfigEditDoubleSwitchActivity.
 */
class ConfigEditNbFanActivity : ConfigEditDoubleSwitchActivity()
