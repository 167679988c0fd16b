// Stand-in for the wheel picker view of a time-picker library, for the library pieces com/velvetra/picker/timeview/*WheelListener; no job reaches them.
package com.velvetra.picker.timeview;

public abstract class NWheelPicker {
    public interface OnValueChangeListener {
        void onValueChanged(NWheelPicker wheelPicker, Object data, int position);
    }
}
