/*
 * Imports the worker (punch-user) information sheet from an uploaded workbook on its own. The
 * outcome is reported as a message plus a boolean result.
 */
package com.zentenor.attendance.controller;

import com.zentenor.attendance.common.exception.BizCodeEnume;
import com.zentenor.attendance.common.exception.RRException;
import com.zentenor.attendance.common.utils.CommonResult;
import com.zentenor.attendance.service.WorkerIdentityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("work")
public class WorkerIdentityController {

    @Autowired
    private WorkerIdentityService workerIdService;

    /**
     * 打卡用户信息
     * @param file
     * @return
     */
    @PostMapping("importWork")
    public CommonResult importWorkExcel(@RequestParam("file") MultipartFile file){
        CommonResult result;
        String msg;
        try {
            result = workerIdService.importWorkExcel(file);
            msg = result.isSuccess() == Boolean.TRUE ?"执行成功":"执行失败";
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions are not returned directly: they become RRException with the file-import
            // code, which MyExceptionHandler answers as "10020".
            throw new RRException(BizCodeEnume.FILE_IMPORT_ERROR);
        }
        // The code is always "200", whatever the outcome. Callers must check the boolean result or
        // the message, for example "执行成功" with true on success.
        return CommonResult.result("200",msg,result.isSuccess());
    }
}
