package cn.oblatec.zhengtongcollege.mvp.model.entity;

import java.io.Serializable;

/**
 * Envelope of every API reply. A code of Api.REQUEST_SUCCESS (1) means success.
 */
public class BaseResponse<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
