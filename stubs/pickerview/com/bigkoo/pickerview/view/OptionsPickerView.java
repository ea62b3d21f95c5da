// Stand-in for Android-PickerView 4.1.x OptionsPickerView (not served): up to three independent NumberPicker columns.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1, items2, items3;
    private NumberPicker picker1, picker2, picker3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setNPicker(options1Items, null, null);
    }

    /** Independent (not linked) columns; a null or empty list leaves its column out. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        invalidate();
    }

    private NumberPicker column(LinearLayout row, List<T> items, String label, int selected) {
        if (items == null || items.isEmpty()) return null;
        NumberPicker picker = addColumn(row, label);
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(items.get(i));
        setColumn(picker, 0, texts.length - 1, texts, selected);
        return picker;
    }

    @Override
    protected void createWheels(LinearLayout row) {
        picker1 = column(row, items1, mPickerOptions.label1, mPickerOptions.option1);
        picker2 = column(row, items2, mPickerOptions.label2, mPickerOptions.option2);
        picker3 = column(row, items3, mPickerOptions.label3, mPickerOptions.option3);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener == null) return;
        mPickerOptions.optionsSelectListener.onOptionsSelect(
                picker1 == null ? 0 : picker1.getValue(),
                picker2 == null ? 0 : picker2.getValue(),
                picker3 == null ? 0 : picker3.getValue(), null);
    }
}
