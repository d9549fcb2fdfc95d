package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.TypeBean;
import com.jaredrummler.materialspinner.MaterialSpinner;

class SpinnerTypeSelectListener implements MaterialSpinner.a_2 {
    final PushImgActivity activity;

    SpinnerTypeSelectListener(PushImgActivity a) {
        activity = a;
    }

    @Override
    public void a(MaterialSpinner view, int position, long id, Object item) {
        activity.selectedType = (TypeBean) activity.types.get(position);
    }
}
