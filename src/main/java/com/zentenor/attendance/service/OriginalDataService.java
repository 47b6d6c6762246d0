package com.zentenor.attendance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zentenor.attendance.common.utils.CommonResult;
import com.zentenor.attendance.entity.OriginalData;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 原始考勤记录
 * </p>
 */
public interface OriginalDataService extends IService<OriginalData> {

    /**
     * Replaces all stored records with rows from the "原始记录" sheet. Rows whose column 9 is blank or
     * contains "打卡无效" are skipped.
     */
    CommonResult importOriginalDataExcel(MultipartFile file) throws Exception;

    /**
     * 根据userId查询原始数据
     * @param userId
     * @param workNum
     * @return
     */
    List<OriginalData> queryByUserId(List<String> userId, List<String> workNum);

    /**
     * 根据时间和userId或者WorkNum来查询原始数据
     * @param time
     * @param userId
     * @param workNum
     * @return
     */
    List<OriginalData> queryByTimeAndUserId(String time, String userId, String workNum);
}
