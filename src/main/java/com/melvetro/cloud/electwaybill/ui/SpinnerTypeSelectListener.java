/*
 * Stores the chosen spinner entry by indexing PushImgActivity.types with the selected position, so
 * the spinner items must be listed in the same order as types.
 */
package com.melvetro.cloud.electwaybill.ui;

import com.jaredrummler.materialspinner.MaterialSpinner;

class SpinnerTypeSelectListener implements MaterialSpinner.OnItemSelectedListener {
    final PushImgActivity activity;

    SpinnerTypeSelectListener(PushImgActivity a) {
        activity = a;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        activity.selectedType = activity.types.get(position);
    }
}
