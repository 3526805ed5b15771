package zhy.iot.bean;

import java.io.Serializable;

/**
 * One message of the legacy message list: its text, link, time (seconds) and read state, and for an
 * invitation the kind ({@code oper_type}) and the answer given ({@code oper_result}). The list shows
 * each day under a copy of its first message flagged {@code timeTitle}; {@code top} and
 * {@code bottom} mark the first and last message of a day.
 */
public class MessageBean implements Serializable {
    private String id;
    private String content;
    private String url;
    private String addtime;
    private String unread;
    private String oper_type;
    private String oper_result;
    private boolean timeTitle;
    private boolean top;
    private boolean bottom;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getOper_type() {
        return oper_type;
    }

    public void setOper_type(String oper_type) {
        this.oper_type = oper_type;
    }

    public String getOper_result() {
        return oper_result;
    }

    public void setOper_result(String oper_result) {
        this.oper_result = oper_result;
    }

    public boolean isTimeTitle() {
        return timeTitle;
    }

    public boolean getTimeTitle() {
        return timeTitle;
    }

    public void setTimeTitle(boolean timeTitle) {
        this.timeTitle = timeTitle;
    }

    public boolean isTop() {
        return top;
    }

    public boolean getTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isBottom() {
        return bottom;
    }

    public boolean getBottom() {
        return bottom;
    }

    public void setBottom(boolean bottom) {
        this.bottom = bottom;
    }

    /** A field-by-field copy, used for the date rows. */
    public MessageBean copy() {
        MessageBean c = new MessageBean();
        c.id = id;
        c.content = content;
        c.url = url;
        c.addtime = addtime;
        c.unread = unread;
        c.oper_type = oper_type;
        c.oper_result = oper_result;
        c.timeTitle = timeTitle;
        c.top = top;
        c.bottom = bottom;
        return c;
    }
}
