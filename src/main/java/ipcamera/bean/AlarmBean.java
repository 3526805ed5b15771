/*
 * Holds one camera's alarm settings as plain int flags and levels, together with the camera's DID,
 * read and written through a getter and setter per field. Being Serializable, it can be put into
 * an Intent or Bundle as an extra. Ints start at 0 and the DID at null until set.
 */
package ipcamera.bean;

import java.io.Serializable;

/**
 * A camera's alarm settings as its SDK reports and takes them: motion detection armed (1) or not
 * (0), its sensitivity, the alarm sound, and what an alarm triggers (snapshot, record, mail,
 * upload, schedule).
 */
public class AlarmBean implements Serializable {
    /**
     * DID of the camera these settings belong to; null until a setter fills it.
     */
    private String did;
    private int alarm_audio;
    private int motion_armed;
    private int motion_sensitivity;
    private int input_armed;
    private int ioin_level;
    private int ioout_level;
    private int iolinkage;
    /**
     * The spelling alermpresetsit is used as it stands in the field and in its getter and setter.
     * Renaming the field means renaming the accessors every caller uses.
     */
    private int alermpresetsit;
    private int mail;
    private int snapshot;
    private int record;
    private int upload_interval;
    private int schedule_enable;

    /**
     * Each accessor pair reads or writes its field directly, with no check. Any int, including one
     * outside 0 and 1 for a flag, is stored exactly as given.
     */
    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }
    public int getAlarm_audio() { return alarm_audio; }
    public void setAlarm_audio(int alarm_audio) { this.alarm_audio = alarm_audio; }
    public int getMotion_armed() { return motion_armed; }
    public void setMotion_armed(int motion_armed) { this.motion_armed = motion_armed; }
    public int getMotion_sensitivity() { return motion_sensitivity; }
    public void setMotion_sensitivity(int motion_sensitivity) { this.motion_sensitivity = motion_sensitivity; }
    public int getInput_armed() { return input_armed; }
    public void setInput_armed(int input_armed) { this.input_armed = input_armed; }
    public int getIoin_level() { return ioin_level; }
    public void setIoin_level(int ioin_level) { this.ioin_level = ioin_level; }
    public int getIoout_level() { return ioout_level; }
    public void setIoout_level(int ioout_level) { this.ioout_level = ioout_level; }
    public int getIolinkage() { return iolinkage; }
    public void setIolinkage(int iolinkage) { this.iolinkage = iolinkage; }
    public int getAlermpresetsit() { return alermpresetsit; }
    public void setAlermpresetsit(int alermpresetsit) { this.alermpresetsit = alermpresetsit; }
    public int getMail() { return mail; }
    public void setMail(int mail) { this.mail = mail; }
    public int getSnapshot() { return snapshot; }
    public void setSnapshot(int snapshot) { this.snapshot = snapshot; }
    public int getRecord() { return record; }
    public void setRecord(int record) { this.record = record; }
    public int getUpload_interval() { return upload_interval; }
    public void setUpload_interval(int upload_interval) { this.upload_interval = upload_interval; }
    public int getSchedule_enable() { return schedule_enable; }
    public void setSchedule_enable(int schedule_enable) { this.schedule_enable = schedule_enable; }

    /**
     * Only five of the fourteen fields are printed: did, motion_armed, motion_sensitivity,
     * alarm_audio and record. The other nine never appear in log output made from this text.
     */
    @Override
    public String toString() {
        return "AlarmBean{did=" + did + ", motion_armed=" + motion_armed + ", motion_sensitivity="
                + motion_sensitivity + ", alarm_audio=" + alarm_audio + ", record=" + record + "}";
    }
}
