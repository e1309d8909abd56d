// Stands in for the pickerview fork's OnTimeSelectChangeListener (served by no registry): told each time a wheel settles on a new value.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
