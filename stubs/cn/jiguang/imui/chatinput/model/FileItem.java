// Stand-in for Aurora IMUI's FileItem (not served by any registry here).
package cn.jiguang.imui.chatinput.model;

public class FileItem {
    public enum Type { Image, Video }

    private final String filePath;
    private final Type type;

    public FileItem(String filePath, Type type) {
        this.filePath = filePath;
        this.type = type;
    }

    public String getFilePath() { return filePath; }

    public Type getType() { return type; }
}
