package com.belnoro.hongmao.http;

import okhttp3.Request;
import okhttp3.Response;

 public abstract class ResultCallback<T>{
    /**
     * 请求失败时执行的操作
     * @param request
     * @param e
     */
    public abstract void onError(Request request, Exception e);

    /**
     * 请求返回数据时执行操作
     * @param response
     */
    public abstract void onResponse(String response);

    /**
     * Optional hook with an empty body; override it only when the raw OkHttp Response is needed.
     */
    public  void onResponse( Response response){}
}
