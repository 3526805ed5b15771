package zhy.iot.bean

/**
 * The unread counts of the five message kinds of the message centre; the server sends the last two
 * as text.
 */
class MessageUnreadBean {
    var unread1: Int = 0
    var unread2: Int = 0
    var unread3: Int = 0
    var unread4: String = "0"
    var unread5: String = "0"
}
