/*
 * Sends a GetFaceIdParam to a caller-supplied URL with WeOkHttp and hands the parsed
 * GetFaceFileResponse, whose payload type is Result, to the caller's callback. GetFaceIdParam can
 * also build its own JSON string.
 */
package com.obsalia.handing.tencentface;

import com.webank.mbank.wehttp.WeOkHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetFile {

  public static class GetFaceFileResponse extends BaseResponse<Result>{
  }

  public static void requestExec(WeOkHttp weOkHttp,
      String url, GetFaceIdParam param,
      WeReq.WeCallback<GetFaceFileResponse> callback) {
    // The request body is the param object itself; toJson is not called on this path.
    weOkHttp.post(url)
        .body(param)
        .execute(GetFaceFileResponse.class, callback);
  }

  /**
   * Result is Serializable, so it can be put into an Intent or Bundle.
   */
  public static class Result implements Serializable {
    public String code;
    public String msg;
    public String orderNo;
    public String bizSeqNo;
    public String name;
    public String idNo;
    public String photo;
    public String liveRate;
    public String similarity;
    public String occurredTime;
    public String app_id;
    public String video;
    public String idType;
  }

  public static class GetFaceIdParam {
    public String app_id;
    public String version;
    public String nonce;
    public String order_no;
    public String sign;
    public String get_file;


    public String toJson() {
      Map<String, String> map = new HashMap<>();
      map.put("app_id", app_id);
      map.put("version", version);
      map.put("nonce", nonce);
      map.put("order_no", order_no);
      map.put("sign", sign);
      map.put("get_file", get_file);
      // Built from a HashMap, so the key order in the output is not fixed, and any field still
      // null is left out of the JSON.
      JSONObject jsonObject = new JSONObject(map);
      return jsonObject.toString();
    }
  }


}
