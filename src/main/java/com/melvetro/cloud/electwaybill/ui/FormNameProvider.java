/*
 * Formats a Form cell as the form's name, or as an empty string when the form itself is null.
 */
package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.Form;

class FormNameProvider implements com.bin.david.form.data.format.IFormat<Form> {

    final TableActivity activity;

    FormNameProvider(TableActivity activity) {
        this.activity = activity;
    }

    @Override
    public String format(Form form) {
        if (form != null) {
            return form.getName();
        } else {
            return "";
        }
    }
}
