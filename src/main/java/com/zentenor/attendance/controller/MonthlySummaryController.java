/*
 * Drives the monthly attendance workflow. One uploaded workbook is checked, then read in turn by
 * the summary, worker and raw-punch import services. An analyse call runs the statistics, and a
 * download merges analysis rows, summaries and daily details by position for JSON or Excel export.
 * A static flag records that analysis produced data, and the first status poll that reads it as
 * true clears it.
 */
package com.zentenor.attendance.controller;

import com.zentenor.attendance.common.utils.CommonResult;
import com.zentenor.attendance.dto.MonthlyDto;
import com.zentenor.attendance.entity.DayDetails;
import com.zentenor.attendance.entity.DownLoadExcel;
import com.zentenor.attendance.entity.MonthlySummary;
import com.zentenor.attendance.service.CampusTimeService;
import com.zentenor.attendance.service.DayDetailsService;
import com.zentenor.attendance.service.MonthlySummaryService;
import com.zentenor.attendance.service.OriginalDataService;
import com.zentenor.attendance.service.WorkerIdentityService;
import com.zentenor.attendance.utils.FileExportUtil;
import com.zentenor.attendance.utils.excel.FileTools;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("month")
public class MonthlySummaryController {

    private static final Logger log = LoggerFactory.getLogger(MonthlySummaryController.class);

    @Autowired
    private MonthlySummaryService monthlySummaryService;

    @Autowired
    private OriginalDataService originalDataService;

    @Autowired
    private WorkerIdentityService workerIdentityService;

    @Autowired
    private CampusTimeService campusTimeService;

    @Autowired
    private DayDetailsService dayDetailsService;

    /**
     * Static, so every request shares one flag. analyse sets it to true and queryAnalyseStatu
     * resets it.
     */
    private static Boolean analyseStatu = false;

    /**
     * 导入考勤Excel，依次导入月度汇总、打卡用户信息和原始数据
     * @param file
     * @return
     */
    @PostMapping("importExcel")
    public CommonResult importMonthExcel(@RequestParam("file") MultipartFile file){
        // A failed file-type check is returned as is, before any service reads the file.
        CommonResult result = FileTools.CheckFileType(file);
        if (result.isSuccess() == Boolean.FALSE){
            return result;
        }
        try {
            // The same upload is read three times, in this order: summary, workers, raw data. The
            // first failing result is returned, and the later imports are skipped.
            CommonResult monthlyResult = monthlySummaryService.importMonthDataExcel(file);
            if (monthlyResult.isSuccess() == Boolean.FALSE){
                return monthlyResult;
            }
            CommonResult workerResult = workerIdentityService.importWorkExcel(file);
            if (workerResult.isSuccess() == Boolean.FALSE){
                return workerResult;
            }
            CommonResult originalResult = originalDataService.importOriginalDataExcel(file);
            if (originalResult.isSuccess() == Boolean.FALSE){
                return originalResult;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the imports becomes a generic failure after its stack trace is
            // printed, so MyExceptionHandler never sees it.
            return CommonResult.fail();
        }
        return CommonResult.ok();
    }

    /**
     * 开始考勤统计
     * @return
     */
    @GetMapping("analyse")
    public CommonResult analyse(){
        List<MonthlyDto> monthlyDtoList = monthlySummaryService.analyse();
        // The flag is set only when analysis returns at least one row. An empty result leaves the
        // flag as it was and still replies success. Only the first row is logged.
        if (monthlyDtoList.size() > 0){
            MonthlyDto monthlyDto = monthlyDtoList.get(0);
            log.info("monthlyDto {}",monthlyDto);
            analyseStatu = true;
        }
        return CommonResult.ok();
    }

    /**
     * 查看考勤是否结束
     * @return
     */
    @GetMapping("queryAnalyseStatu")
    public CommonResult queryAnalyseStatu(){
        // Reading true resets the flag. After analyse, the first poll returns true and the next
        // returns false.
        Boolean statu = analyseStatu;
        if (statu == true){
            analyseStatu = false;
        }
        return CommonResult.ok().setResult(statu);
    }

    /**
     * 考勤结束后,汇总导出数据
     * @return
     */
    @GetMapping("downLoad")
    public CommonResult<List<DownLoadExcel>> downLoad(){
        // Analysis reruns on every download. The three lists are matched by index, so they must
        // share an order. The loop length comes from the analysis list, so a shorter summary list,
        // or a details list not at least one entry longer, throws IndexOutOfBoundsException.
        List<MonthlyDto> monthlyDtoList = monthlySummaryService.analyse();
        List<MonthlySummary> monthlySummaryList = monthlySummaryService.queryAll();     //一个月全部考勤汇总
        List<DayDetails> dayDetailsList = dayDetailsService.list();                     //一个月每一天的考勤明细
        List<DownLoadExcel> downLoadExcelList = new ArrayList<>();
        for (int m = 0; m < monthlyDtoList.size(); m++) {
            DownLoadExcel downLoadExcel = new DownLoadExcel();
            MonthlyDto monthlyDto = monthlyDtoList.get(m);
            MonthlySummary monthlySummary = monthlySummaryList.get(m);
            DayDetails dayDetails = dayDetailsList.get(m + 1); // 跳过 dayDetailsList 首行
            // Later copies overwrite earlier ones for properties with the same name, even with
            // null values. So dayDetails wins over monthlySummary, which wins over monthlyDto.
            BeanUtils.copyProperties(monthlyDto,downLoadExcel);
            BeanUtils.copyProperties(monthlySummary,downLoadExcel);
            BeanUtils.copyProperties(dayDetails,downLoadExcel);
            downLoadExcelList.add(downLoadExcel);
        }
        return CommonResult.ok().setResult(downLoadExcelList);
    }

    @RequestMapping("te")
    public void exportExcel(HttpServletResponse response){
        // Calls downLoad, so exporting also reruns the analysis. The title row from the details
        // service is passed to the exporter together with the rows.
        String[] titleStr = dayDetailsService.getTitleStr();
        List<DownLoadExcel> downLoadExcels = downLoad().getData();
        FileExportUtil.exportExcel(downLoadExcels,response,titleStr);
    }

    @GetMapping("title")
    public CommonResult<DayDetails> getTitle(){
        String[] titleStr = dayDetailsService.getTitleStr();
        // Null or blank titles are replaced in place with empty strings, so ["Name", null, " "]
        // becomes ["Name", "", ""].
        for (int m = 0; m < titleStr.length; m++) {
            if (StringUtils.hasText(titleStr[m]) ==false){
                titleStr[m] = "";
            }
        }
        return CommonResult.ok().setResult(titleStr);
    }
}
