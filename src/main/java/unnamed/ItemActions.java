/*
 * Callbacks that keep a list view in step with inserts, deletes and updates by index.
 */
package unnamed;

public interface ItemActions
{
    void insertRow(final int index);
    
    void deleteRow(final int index);
    
    void updateRow(final int index);
}
