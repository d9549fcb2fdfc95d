/*
 * RxJava mapping step that writes a downloaded response body to the DownInfo's save path through
 * DownloadHelper, then passes the same DownInfo downstream.
 */
package com.melvetro.cloud.electwaybill.request;

import com.melvetro.cloud.electwaybill.bean.DownInfo;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;

class FileWriteFunction implements io.reactivex.functions.Function<ResponseBody, DownInfo> {
    final DownloadHelper helper;
    final DownInfo info;
    
    FileWriteFunction(DownloadHelper helper, DownInfo info) { 
        this.helper = helper;
        this.info = info; 
    }

    @Override
    public DownInfo apply(ResponseBody responseBody) {
        try {
            helper.writeToFile(responseBody, new File(info.getSavePath()), info);
        } catch (IOException e) {
            // This apply declares no checked exception, so the IOException is rethrown as the
            // unchecked DataException with the same message, and the stream ends in onError.
            throw new DataException(e.getMessage());
        }
        return info;
    }
}
