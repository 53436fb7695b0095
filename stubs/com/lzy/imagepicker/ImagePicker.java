// Stand-in for the ImagePicker library's ImagePicker settings (not served by any registry here).
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    /**
     * Crop and camera start off here, while ImagePicker turns both on by default; showCamera and
     * saveRectangle are stored but nothing in these stubs reads them.
     */
    private boolean showCamera, crop, saveRectangle, multiMode = true;
    private int selectLimit = 9, focusWidth = 800, focusHeight = 800, outPutX = 800, outPutY = 800;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;

    public static ImagePicker getInstance() { return INSTANCE; }

    public ImageLoader getImageLoader() { return imageLoader; }
    public void setImageLoader(ImageLoader l) { imageLoader = l; }
    public void setShowCamera(boolean b) { showCamera = b; }
    public boolean isCrop() { return crop; }
    public void setCrop(boolean b) { crop = b; }
    public void setSaveRectangle(boolean b) { saveRectangle = b; }
    public boolean isMultiMode() { return multiMode; }
    public void setMultiMode(boolean b) { multiMode = b; }
    public int getSelectLimit() { return selectLimit; }
    public void setSelectLimit(int n) { selectLimit = n; }
    public CropImageView.Style getStyle() { return style; }
    public void setStyle(CropImageView.Style s) { style = s; }
    public int getFocusWidth() { return focusWidth; }
    public void setFocusWidth(int n) { focusWidth = n; }
    public int getFocusHeight() { return focusHeight; }
    public void setFocusHeight(int n) { focusHeight = n; }
    public int getOutPutX() { return outPutX; }
    public void setOutPutX(int n) { outPutX = n; }
    public int getOutPutY() { return outPutY; }
    public void setOutPutY(int n) { outPutY = n; }
}
