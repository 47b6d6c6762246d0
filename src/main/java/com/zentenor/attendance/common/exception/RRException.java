package com.zentenor.attendance.common.exception;

/**
 * <p>
 * 自定义业务异常，由 MyExceptionHandler 转为 CommonResult
 * </p>
 */
public class RRException extends RuntimeException {

    private final int code;

    private final String msg;

    public RRException(BizCodeEnume bizCodeEnume) {
        this(bizCodeEnume, bizCodeEnume.getMsg());
    }

    /**
     * The message takes the place of the enum's own.
     */
    public RRException(BizCodeEnume bizCodeEnume, String msg) {
        super(msg);
        this.code = bizCodeEnume.getCode();
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
