/*
 * Maps each ExpressMessageBean to an ExpressViewData that carries only the bean's title, for the
 * route list that ExpressRouteDialog builds.
 */
package com.melvetro.cloud.electwaybill.widget;

import com.melvetro.cloud.electwaybill.bean.ExpressMessageBean;

import java.util.List;

class ExpressMessageAdapter extends ExpressViewAdapter<ExpressMessageBean> {
    final ExpressRouteDialog dialog;


    ExpressMessageAdapter(ExpressRouteDialog dialog, List data) {
        super(data);
        this.dialog = dialog;
    }

    @Override
    public ExpressViewData bindView(
            ExpressView view, int position, ExpressMessageBean data
    ) {
        // View and position are ignored, so every row shows just its title.
        ExpressViewData viewData = new ExpressViewData();
        viewData.setContent(data.getTitle());
        return viewData;
    }

}
