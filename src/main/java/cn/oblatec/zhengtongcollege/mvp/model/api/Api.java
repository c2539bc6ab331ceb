/*
 * Shared constants: the server host and the success response code.
 */
package cn.oblatec.zhengtongcollege.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "https://api.example";
    int REQUEST_SUCCESS = 1;
}
