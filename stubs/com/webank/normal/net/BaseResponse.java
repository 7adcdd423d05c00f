// Stand-in for the WeBank network library's BaseResponse: the common answer shape, code, message and
// the typed result.
package com.webank.normal.net;

public class BaseResponse<T> {
    public String code;
    public String msg;
    public T result;
}
