// Stand-in for Aurora IMUI's IMessage, as this app's fork uses it (not served by any registry here).
package cn.jiguang.imui.commons.models;

public interface IMessage {
    enum MessageType { SEND_TEXT, RECEIVE_TEXT, SEND_IMAGE, RECEIVE_IMAGE, SEND_VOICE, SEND_VIDEO, RECEIVE_VIDEO, RECEIVE_PD }

    enum MessageStatus { SEND_GOING }

    String getMsgId();
    IUser getFromUser();
    String getTimeString();
    int getType();
    MessageStatus getMessageStatus();
    String getText();
    String getMediaFilePath();
    long getDuration();
}
