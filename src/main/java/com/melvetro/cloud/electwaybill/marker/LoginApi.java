/*
 * Contract for a login that returns the whole Retrofit Response, so callers can read the HTTP
 * status and headers as well as the body.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.BaseModel;

import retrofit2.Response;

public interface LoginApi extends IModel {

    io.reactivex.Observable<Response<BaseModel<String>>> login(String account, String pwd);
}
