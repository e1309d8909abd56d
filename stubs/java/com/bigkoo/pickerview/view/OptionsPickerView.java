// Stands in for the pickerview fork's OptionsPickerView (served by no registry): up to three wheels, either linked (the second lists the entry of the first's choice) or independent.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<List<T>> linked;

    public OptionsPickerView(PickerOptions options) {
        super(options, 3);
        wheel(0).setOnItemSelectedListener(index -> refreshLinked());
        inflate("optionspicker");
    }

    private static List<String> texts(List<?> items) {
        List<String> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return list;
    }

    private void fill(int index, List<?> items) {
        wheel(index).setVisibility(items == null ? View.GONE : View.VISIBLE);
        wheel(index).setItems(items == null ? new ArrayList<>() : texts(items));
    }

    private void refreshLinked() {
        if (linked != null) {
            int first = wheel(0).getCurrentItem();
            fill(1, first < linked.size() ? linked.get(first) : new ArrayList<T>());
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        linked = options2;
        fill(0, options1);
        fill(1, null);
        fill(2, null);
        refreshLinked();
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        linked = null;
        fill(0, options1);
        fill(1, options2);
        fill(2, options3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheel(0).setCurrentItem(option1);
        refreshLinked();
        wheel(1).setCurrentItem(option2);
        wheel(2).setCurrentItem(option3);
    }

    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel(0).getCurrentItem(), wheel(1).getCurrentItem(),
                    wheel(2).getCurrentItem(), null);
        }
    }
}
