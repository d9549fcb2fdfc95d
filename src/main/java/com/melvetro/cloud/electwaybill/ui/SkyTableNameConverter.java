/*
 * Formats each SmartTable form cell as the name stored in its Form, and a null cell as an empty
 * string, for SkyTableActivity's grid.
 */
package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.Form;

class SkyTableNameConverter implements com.bin.david.form.data.format.IFormat<Form> {
    final SkyTableActivity activity;

    SkyTableNameConverter(SkyTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public String format(Form cellInfo) {

        if (cellInfo != null) {
            return cellInfo.getName();
        }
        return "";
    }
}
