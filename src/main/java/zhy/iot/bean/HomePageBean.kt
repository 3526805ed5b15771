package zhy.iot.bean

import java.io.Serializable

/**
 * The v2 home page answer (getHomePage); nothing reads its fields yet.
 */
class HomePageBean : Serializable
