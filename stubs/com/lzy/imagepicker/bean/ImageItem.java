// Stand-in for the ImagePicker library's ImageItem (not served by any registry here).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;

    public ImageItem(String path) { this.path = path; }
}
