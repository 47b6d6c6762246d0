package com.zentenor.attendance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zentenor.attendance.common.utils.CommonResult;
import com.zentenor.attendance.dto.MonthlyDto;
import com.zentenor.attendance.entity.MonthlySummary;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 每月总结
 * </p>
 */
public interface MonthlySummaryService extends IService<MonthlySummary> {

    /**
     * 数据导入服务
     * @param file
     * @return
     */
    CommonResult importMonthDataExcel(MultipartFile file) throws Exception;

    /**
     * 根据姓名查询总结
     * @param workName
     * @return
     */
    List<MonthlySummary> queryByWorkName(String workName);

    /**
     * 查询所有记录
     * @return
     */
    List<MonthlySummary> queryAll();

    /**
     * 分析记录
     * @return
     */
    List<MonthlyDto> analyse();
}
