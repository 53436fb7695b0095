// Stand-in for the ImagePicker library's CropImageView (not served by any registry here); only its Style is used.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style { RECTANGLE }
}
