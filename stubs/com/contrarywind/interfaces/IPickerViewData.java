// Stand-in for Android-PickerView's IPickerViewData (not served by any registry here).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
