/*
 * Writes the wheel position straight into the picker calendar's AM_PM field, so position 0 gives
 * Calendar.AM and position 1 gives Calendar.PM.
 */
package com.velvetra.picker.timeview;

import java.util.Calendar;

public class AmPmWheelListener implements NWheelPicker.OnValueChangeListener {
    public final WheelTimePicker picker;

    public AmPmWheelListener(WheelTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChanged(NWheelPicker wheelPicker, Object data, int position) {
        picker.calendar.set(Calendar.AM_PM, position);
    }
}
