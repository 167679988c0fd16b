/*
 * Writes the wheel position straight into the picker calendar's MINUTE field; for example,
 * position 7 sets the minute to 7.
 */
package com.velvetra.picker.timeview;

import java.util.Calendar;

public class MinuteWheelListener implements NWheelPicker.OnValueChangeListener {
    public final WheelTimePicker picker;

    public MinuteWheelListener(WheelTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChanged(NWheelPicker wheelPicker, Object data, int position) {
        picker.calendar.set(Calendar.MINUTE, position);
    }
}
