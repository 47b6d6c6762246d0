/*
 * Turns exceptions that escape any controller into a CommonResult failure body. The body's code is
 * a BizCodeEnume code written as a string, and its message is the matching text. Spring chooses
 * the handler whose declared exception type is closest to the thrown one. So the Throwable handler
 * runs only when no narrower handler here matches. RRException carries its own code and message.
 */
package com.zentenor.attendance.common.exception;

import com.alibaba.excel.exception.ExcelAnalysisException;
import com.zentenor.attendance.common.utils.CommonResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DuplicateKeyException;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.util.StringUtils;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.MissingRequestHeaderException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.multipart.MaxUploadSizeExceededException;

/**
 * 集中处理所有异常
 */
@RestControllerAdvice
public class MyExceptionHandler {

    /**
     * 上传文件过大处理
     */
    @ExceptionHandler(value = MaxUploadSizeExceededException.class)
    public CommonResult handleMaxUploadSizeExceededException() {
        // An upload over the configured size limit is reported as "10031" before the controller
        // method runs.
        return CommonResult.fail(
                Integer.toString(BizCodeEnume.FILE_SIZE_MAX.getCode()),
                BizCodeEnume.FILE_SIZE_MAX.getMsg());
    }

    /**
     * 参数校验异常处理，返回各字段的错误信息
     */
    @ExceptionHandler(value = MethodArgumentNotValidException.class)
    public CommonResult handleValidException(MethodArgumentNotValidException e) {
        // Each field error becomes one entry keyed by field name. If a field breaks several
        // constraints, put keeps only the last message seen.
        Map<String, String> map = new HashMap<>();
        e.getBindingResult().getFieldErrors().forEach(item->{
            String errMessage = item.getDefaultMessage(); //获取错误消息
            String errField = item.getField(); //获取错误的属性的名字
            map.put(errField,errMessage);
        });
        // The client gets code "10001", and the field-to-message map is attached as the result
        // payload.
        return CommonResult.fail(Integer.toString(BizCodeEnume.VAILD_EXCEPTION.getCode()),BizCodeEnume.VAILD_EXCEPTION.getMsg()).setResult(map);
    }

    /**
     * 处理错误的sql违反数据库唯一约束
     */
    @ExceptionHandler(value = DuplicateKeyException.class)
    public CommonResult handleSQLIntegrityConstraintViolationException() {
        // A unique-key violation reaches this handler as DuplicateKeyException and is reported as
        // "10004", data already exists.
        return CommonResult.fail(Integer.toString(BizCodeEnume.DATA_IS_EXIST.getCode()),BizCodeEnume.DATA_IS_EXIST.getMsg());
    }

    /**
     * 请求方式不支持
     */
    @ExceptionHandler(value = HttpRequestMethodNotSupportedException.class)
    public CommonResult handleRequestMethodNotSupported() {
        return CommonResult.fail(Integer.toString(BizCodeEnume.METHOD_NOT_SUPPORT.getCode()),BizCodeEnume.METHOD_NOT_SUPPORT.getMsg());
    }

    /**
     * 请求头缺失
     */
    @ExceptionHandler(value = MissingRequestHeaderException.class)
    public CommonResult handleRequestHeaderMissing() {
        return CommonResult.fail(Integer.toString(BizCodeEnume.REQUEST_HEADER_MISSING.getCode()),BizCodeEnume.REQUEST_HEADER_MISSING.getMsg());
    }

    /**
     * 缺少请求参数
     */
    @ExceptionHandler(value = MissingServletRequestParameterException.class)
    public CommonResult handleMissingServletRequestParameterException() {
        return CommonResult.fail(Integer.toString(BizCodeEnume.PARAMETER_ERROR.getCode()),BizCodeEnume.PARAMETER_ERROR.getMsg());
    }


    /**
     * 请求体body为空
     */
    @ExceptionHandler(value = HttpMessageNotReadableException.class)
    public CommonResult handleMessageNotReadableException() {
        // Any body that cannot be read lands here, including malformed JSON as well as a missing
        // body, and all of them are reported as "10002".
        return CommonResult.fail(Integer.toString(BizCodeEnume.BODY_IS_EMPTY.getCode()),BizCodeEnume.BODY_IS_EMPTY.getMsg());
    }

    /**
     *处理excel导入异常
     */
    @ExceptionHandler(value = ExcelAnalysisException.class)
    public CommonResult handleExcelAnalysisException(ExcelAnalysisException e) {
        String errorMessage = e.getMessage();
        System.out.println(errorMessage);
        String errMsg = BizCodeEnume.FILE_IMPORT_ERROR.getMsg();
        // Substrings of the library's message choose a friendlier text, while the code stays
        // "10020" in every branch. A null or blank message keeps the default text. The last two
        // branches give the same duplicate-data wording.
        if (StringUtils.hasText(errorMessage) && errorMessage.contains("doesn't have a default value")){
            errMsg = "文件导入失败，请检查模板header是否正确";
        } else if (StringUtils.hasText(errorMessage) && errorMessage.contains("Duplicate entity")){
            errMsg = "文件导入失败，含有重复数据";
        }else if (StringUtils.hasText(errorMessage) && errorMessage.contains("数据已存在")){
            errMsg = "文件导入失败，含有重复数据";
        }
        return CommonResult.fail(Integer.toString(BizCodeEnume.FILE_IMPORT_ERROR.getCode()),errMsg);
    }

    /**
     * 处理自定义异常
     */
    @ExceptionHandler(value = RRException.class)
    public CommonResult handleRRException(RRException e) {
        // The exception's own code and message pass through unchanged; only the code is converted
        // to a string.
        return CommonResult.fail(Integer.toString(e.getCode()),e.getMsg());
    }

    /**
     * 处理未知异常代码
     */
    @ExceptionHandler(value = Throwable.class)
    public CommonResult handleException(Throwable throwable) {
        // The stack trace goes to standard error before the generic "10000" reply, so the real
        // cause appears only in the server output.
        throwable.printStackTrace();
        return CommonResult.fail(Integer.toString(BizCodeEnume.UNKNOW_EXCEPTION.getCode()),BizCodeEnume.UNKNOW_EXCEPTION.getMsg());
    }
}
