/*
 * Sets activity.selectedType to the typeList entry at the picked position. The spinner's items
 * must therefore follow typeList's order.
 */
package com.melvetro.cloud.electwaybill.ui.general;

import com.jaredrummler.materialspinner.MaterialSpinner;

class PushImgTypeSelectListener implements MaterialSpinner.OnItemSelectedListener {

    final GPushImgActivity activity;

    PushImgTypeSelectListener(GPushImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        activity.selectedType = activity.typeList.get(position);
    }
}
