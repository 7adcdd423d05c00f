// Stand-in for the WeBank WeHttp library's WeOkHttp: an OkHttp client whose requests post an object
// as JSON and parse the answer with Gson.
package com.webank.mbank.wehttp;

import okhttp3.OkHttpClient;

public class WeOkHttp {

    final OkHttpClient client = new OkHttpClient();

    public WeReq post(String url) {
        return new WeReq(this, url);
    }
}
