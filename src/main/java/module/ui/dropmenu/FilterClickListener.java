/*
 * Callback that receives the filter item the user picked, typed to the item class.
 */
package module.ui.dropmenu;

public interface FilterClickListener<T extends BaseFilterBean> {
    void onItemSelected(T data);
}
