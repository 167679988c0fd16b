// Stand-in for the time picker of a time-picker library, for the library pieces com/velvetra/picker/timeview/*WheelListener; no job reaches them.
package com.velvetra.picker.timeview;

import java.util.Calendar;

public class WheelTimePicker {
    public final Calendar calendar = Calendar.getInstance();
}
