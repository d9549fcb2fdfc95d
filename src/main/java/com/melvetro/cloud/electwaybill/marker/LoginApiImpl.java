/*
 * Builds a map of plain-text request bodies holding the account name and an AES-encrypted,
 * Base64-encoded password. It then sends the map through ApiClient's login call, subscribing on io
 * and delivering the full Retrofit Response on the main thread.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.utils.Base64AesUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class LoginApiImpl implements LoginApi {

    @Override
    public io.reactivex.Observable<Response<BaseModel<String>>> login(String account, String pwd) {

        Map<String, okhttp3.RequestBody> map = new HashMap<>();
        map.put("name", okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain; charset=utf-8"), account));

        String newPassword = null;
        try {
            newPassword = Base64AesUtils.encryptToBase64(pwd, "YOUR_AES_KEY_16B");
            newPassword = newPassword.replace("Cg==", "");
            newPassword = newPassword.replace("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("password", okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain; charset=utf-8"), newPassword));

        return ApiClient.getApi().login(map).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

}
