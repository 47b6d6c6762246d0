/*
 * Builds the uniform response body. The static factories set code, msg and success, with code held
 * as text such as "200" or "-1". setResult then attaches data and returns the same object, so
 * calls chain as in CommonResult.ok().setResult(list).
 */
package com.zentenor.attendance.common.utils;

import lombok.Data;

/**
 * <p>
 * 统一返回结果：code、msg、success 和数据 data
 * </p>
 */
@Data
public class CommonResult<T> {

    private String code;

    private String msg;

    private Boolean success;

    private T data;

    public static CommonResult ok() {
        return result("200", "执行成功", true);
    }

    public static CommonResult fail() {
        return result("-1", "执行失败", false);
    }

    public static CommonResult fail(String code, String msg) {
        return result(code, msg, false);
    }

    /**
     * All three factories above come through here, and data stays null until setResult is called
     * on the returned object.
     */
    public static CommonResult result(String code, String msg, Boolean success) {
        CommonResult commonResult = new CommonResult();
        commonResult.setCode(code);
        commonResult.setMsg(msg);
        commonResult.setSuccess(success);
        return commonResult;
    }

    /**
     * Stores the data returned by getData and returns this result.
     */
    public CommonResult<T> setResult(T data) {
        this.data = data;
        return this;
    }

    public Boolean isSuccess() {
        return success;
    }
}
