/*
 * Chat message model for the IMUI library. Text and type are fixed at construction, and a random
 * UUID string becomes the message id. Sender, time, status, media path and duration are filled in
 * later through setters. The sender stored by setUserInfo is also what getFromUser hands to the
 * library.
 */
package com.melnoto.palmtourism.im.models;

import java.util.UUID;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

public class MyMessage implements IMessage {
    /**
     * Generated once per instance, so two messages with the same text still get distinct ids.
     */
    private final String msgId = UUID.randomUUID().toString();
    private final String text;
    private final int type;
    private DefaultUser userInfo;
    private String timeString;
    private MessageStatus messageStatus;
    private String mediaFilePath;
    /**
     * Stays 0 until setDuration is called, and the other optional fields stay null until set.
     */
    private long duration;

    public MyMessage(String text, int type) {
        this.text = text;
        this.type = type;
    }

    @Override public String getMsgId() { return msgId; }
    @Override public String getText() { return text; }
    @Override public int getType() { return type; }
    @Override public IUser getFromUser() { return userInfo; }
    public DefaultUser getUserInfo() { return userInfo; }
    public void setUserInfo(DefaultUser userInfo) { this.userInfo = userInfo; }
    @Override public String getTimeString() { return timeString; }
    public void setTimeString(String timeString) { this.timeString = timeString; }
    @Override public MessageStatus getMessageStatus() { return messageStatus; }
    public void setMessageStatus(MessageStatus messageStatus) { this.messageStatus = messageStatus; }
    @Override public String getMediaFilePath() { return mediaFilePath; }
    public void setMediaFilePath(String mediaFilePath) { this.mediaFilePath = mediaFilePath; }
    @Override public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
