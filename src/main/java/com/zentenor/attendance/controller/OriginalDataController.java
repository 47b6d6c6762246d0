/*
 * Imports raw punch data from an uploaded workbook on its own, separately from the combined
 * monthly import. The outcome is reported as a message plus a boolean result.
 */
package com.zentenor.attendance.controller;

import com.zentenor.attendance.common.exception.BizCodeEnume;
import com.zentenor.attendance.common.exception.RRException;
import com.zentenor.attendance.common.utils.CommonResult;
import com.zentenor.attendance.service.OriginalDataService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("original")
public class OriginalDataController {

    @Autowired
    private OriginalDataService originalDataService;

    @PostMapping("importOriginal")
    public CommonResult importOriginalDataExcel(@RequestParam("file") MultipartFile file){
        CommonResult result;
        String msg;
        try {
            result = originalDataService.importOriginalDataExcel(file);
            msg = result.isSuccess() == Boolean.TRUE ?"执行成功":"执行失败";
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the import is rethrown as RRException with the file-import code.
            // MyExceptionHandler turns that into a "10020" failure.
            throw new RRException(BizCodeEnume.FILE_IMPORT_ERROR);
        }
        // Code "200" is sent even when the import fails. The outcome is carried only in the
        // message and the boolean result, so a failure gives "执行失败" with false.
        return CommonResult.result("200",msg,result.isSuccess());
    }
}
