// Stands in for the pickerview fork's CustomListener (served by no registry): gets the inflated custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
