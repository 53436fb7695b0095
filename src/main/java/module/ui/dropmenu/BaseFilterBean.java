/*
 * Base class for drop-down filter items: subclasses supply an id and a display name, and
 * FilterAdapter reads the shared selected flag to colour each row.
 */
package module.ui.dropmenu;

public abstract class BaseFilterBean {
    private boolean selected;

    public abstract String getFilterId();

    public abstract String getFilterName();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
