// Stands in for the pickerview fork's TimePickerView (served by no registry): year (1900-2100), month, day, hour, minute, second wheels shown as setType says; style 1 lets the minute wheel hold 00 and 30 only.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options, 6);
        for (int i = 0; i < 6; i++) {
            wheel(i).setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel(i).setOnItemSelectedListener(index -> onWheelChanged());
        }
        wheel(0).setItems(numbers(START_YEAR, END_YEAR, 1, "%d"));
        wheel(1).setItems(numbers(1, 12, 1, "%02d"));
        wheel(3).setItems(numbers(0, 23, 1, "%02d"));
        wheel(4).setItems(numbers(0, 59, minuteStep(), "%02d"));
        wheel(5).setItems(numbers(0, 59, 1, "%02d"));
        inflate("timepicker");
        setDate(Calendar.getInstance());
    }

    private int minuteStep() {
        return options.style == 1 ? 30 : 1;
    }

    private static List<String> numbers(int from, int to, int step, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i += step) {
            list.add(String.format(format, i));
        }
        return list;
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        date.set(Calendar.YEAR, Math.max(START_YEAR, Math.min(END_YEAR, date.get(Calendar.YEAR))));
        wheel(0).setCurrentItem(date.get(Calendar.YEAR) - START_YEAR);
        wheel(1).setCurrentItem(date.get(Calendar.MONTH));
        wheel(2).setItems(numbers(1, date.getActualMaximum(Calendar.DAY_OF_MONTH), 1, "%02d"));
        wheel(2).setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheel(3).setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheel(4).setCurrentItem(date.get(Calendar.MINUTE) / minuteStep());
        wheel(5).setCurrentItem(date.get(Calendar.SECOND));
    }

    private void readWheels() {
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(Calendar.YEAR, START_YEAR + wheel(0).getCurrentItem());
        date.set(Calendar.MONTH, wheel(1).getCurrentItem());
        wheel(2).setItems(numbers(1, date.getActualMaximum(Calendar.DAY_OF_MONTH), 1, "%02d"));
        date.set(Calendar.DAY_OF_MONTH, wheel(2).getCurrentItem() + 1);
        date.set(Calendar.HOUR_OF_DAY, wheel(3).getCurrentItem());
        date.set(Calendar.MINUTE, wheel(4).getCurrentItem() * minuteStep());
        date.set(Calendar.SECOND, wheel(5).getCurrentItem());
    }

    private void onWheelChanged() {
        readWheels();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
        }
    }

    public void returnData() {
        readWheels();
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(date.getTime(), null);
        }
    }
}
