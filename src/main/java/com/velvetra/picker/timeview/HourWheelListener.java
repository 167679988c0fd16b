package com.velvetra.picker.timeview;

import java.util.Calendar;

/**
 * Maps the hour wheel's position onto the picker's shared calendar; position 11 becomes hour 0,
 * the others the next hour.
 */
public class HourWheelListener implements NWheelPicker.OnValueChangeListener {
    public final WheelTimePicker picker;

    public HourWheelListener(WheelTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChanged(NWheelPicker wheelPicker, Object data, int position) {
        // Calendar.HOUR is the 12-hour field (0 to 11), so the wheel's last position carries the 0
        // value.
        int hour = position == 11 ? 0 : position + 1;// position 11 maps to hour 0, the others to the next hour
        picker.calendar.set(Calendar.HOUR, hour);
    }
}
