// Stands in for com.contrarywind's IPickerViewData of the pickerview fork (served by no registry): the text a picker row shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
