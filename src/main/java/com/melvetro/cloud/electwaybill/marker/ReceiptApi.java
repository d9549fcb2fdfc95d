/*
 * Declares a single call that takes a user id and a password and is answered with an untyped
 * BaseModel.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * Password change for a user.
 */
public interface ReceiptApi extends IModel {

    io.reactivex.Observable<BaseModel> updatePassword(int userId, String password);

}
