package com.zentenor.attendance.utils.excel;

import com.zentenor.attendance.common.exception.BizCodeEnume;
import com.zentenor.attendance.common.utils.CommonResult;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 上传文件检查
 * </p>
 */
public class FileTools {

    /**
     * Succeeds for an .xlsx upload, the one format ExcelImportXLSXUtil reads; anything else fails
     * with FILE_FORMAT_ERROR.
     */
    public static CommonResult CheckFileType(MultipartFile file) {
        String fileName = file.getOriginalFilename();
        if (fileName != null && fileName.toLowerCase().endsWith(".xlsx")) {
            return CommonResult.ok();
        }
        return CommonResult.fail(Integer.toString(BizCodeEnume.FILE_FORMAT_ERROR.getCode()), BizCodeEnume.FILE_FORMAT_ERROR.getMsg());
    }
}
