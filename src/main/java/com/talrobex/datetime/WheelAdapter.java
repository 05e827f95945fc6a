package com.talrobex.datetime;

/**
 * Supplies wheel item text by index, where indexes run from 0 up to getItemsCount() minus 1.
 */
public interface WheelAdapter {

    /**
     * Gets items count
     * @return the count of wheel items
     */
    public int getItemsCount();
    
    /**
     * Gets a wheel item by index.
     * @param index the item index
     * @return the wheel item text or null
     */
    public String getItem(int index);
    
    /**
     * Gets maximum item length. It is used to determine the wheel width.
     * If it is less than one (< 0) then the wheel width is calculating by
     * measuring of each item
     * @return the maximum item length
     */
    public int getMaximumLength();
}
