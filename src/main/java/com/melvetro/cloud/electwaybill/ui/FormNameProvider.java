package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.Form;

/**
 * Supplies the text for a Form row.
 */
class FormNameProvider implements com.bin.david.form.data.format.IFormat<Form> {

    final TableActivity activity;

    FormNameProvider(TableActivity ac) {
        this.activity = ac;
    }

    @Override
    public String format(Form obj) {
        // A null row gives an empty string instead of throwing.
        if (obj != null) {
            return obj.getName();
        } else {
            return "";
        }
    }
}
