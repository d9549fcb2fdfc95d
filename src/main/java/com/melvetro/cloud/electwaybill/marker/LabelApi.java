package com.melvetro.cloud.electwaybill.marker;

public interface LabelApi extends IModel {

    /**
     * Unlike the other queries, the result is not wrapped in BaseModel.
     */
    d.a.j<e.P> queryLabel(String serviceId);

}
