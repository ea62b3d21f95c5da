package com.brimerio.jktc.bean;

import java.io.Serializable;

/** Base of every list item that a radio list or popup shows: a text and a checked flag. */
public class CheckedBean implements Serializable {
    private String text;
    private boolean checked;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
