// Stand-in for Aurora IMUI's OnCameraCallbackListener (not served by any registry here).
package cn.jiguang.imui.chatinput.listener;

public interface OnCameraCallbackListener {
    void onTakePictureCompleted(String photoPath);
    void onStartVideoRecord();
    void onFinishVideoRecord(String videoPath);
    void onCancelVideoRecord();
}
