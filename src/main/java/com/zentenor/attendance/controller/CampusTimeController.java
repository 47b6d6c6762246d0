/*
 * Reads and replaces a campus's attendance times and its late-arrival threshold. The save endpoint
 * deletes the campus's stored times, saves the new list, and only then saves the threshold. All of
 * this runs in one transaction. If either save reports false, the transaction is marked
 * rollback-only, so a partial update is undone while a normal fail result is still returned.
 */
package com.zentenor.attendance.controller;

import com.zentenor.attendance.common.utils.CommonResult;
import com.zentenor.attendance.dto.CampusTimeLateClockDto;
import com.zentenor.attendance.entity.CampusTime;
import com.zentenor.attendance.entity.LateClock;
import com.zentenor.attendance.service.CampusTimeService;
import com.zentenor.attendance.service.LateClockService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 迟到阈值，年级考勤时间 controller
 */
@RestController
@RequestMapping("campus")
public class CampusTimeController {

    @Autowired
    private CampusTimeService campusTimeService;

    @Autowired
    private LateClockService lateClockService;

    /**
     * 获取考勤时间
     * @param campus
     * @return
     */
    @GetMapping("queryCampusTime")
    public CommonResult<List<CampusTime>> queryCampusTime(@RequestParam("campus") String campus){
        List<CampusTime> campusTimes = campusTimeService.queryCampusTime(campus);
        return CommonResult.ok().setResult(campusTimes);
    }

    /**
     * 保存或修改迟到阈值及考勤时间
     * @param campusTimeLateClockDto
     * @return
     */
    @PostMapping("saveOrUpdateCampusTime")
    @Transactional(rollbackFor = Exception.class)
    public CommonResult saveOrUpdateCampusTime(@RequestBody CampusTimeLateClockDto campusTimeLateClockDto){
        List<CampusTime> campusTimeList = campusTimeLateClockDto.getCampusTimeList();
        // The campus of the first entry decides which stored times are deleted. An empty list
        // throws IndexOutOfBoundsException. Removal runs before the save in one transaction, which
        // a failed or throwing save rolls back, so the stored rows stay.
        campusTimeService.removeCampusTime(campusTimeList.get(0).getCampus());
        // The threshold service accepts a list, so the single threshold from the request is
        // wrapped in a one-element list. A threshold missing from the body is wrapped as a null
        // element.
        List<LateClock> lateClockList = new ArrayList<>();
        lateClockList.add(campusTimeLateClockDto.getLateClock());
        Boolean campusTimeSaved =  campusTimeService.saveOrUpdateCampusTime(campusTimeList);
        // Stays false when the time save fails. In that case the threshold is never written and
        // control goes to the rollback branch.
        Boolean lateClockSaved = false;
        if (campusTimeSaved == true){
           lateClockSaved = lateClockService.saveOrUpdateLateClock(lateClockList);
        }
        if (campusTimeSaved == true && lateClockSaved == true){
            return CommonResult.ok();
        }else {
            // No exception is thrown here, so rollbackFor does not apply. Marking the transaction
            // rollback-only undoes the delete and any save made so far before the fail result is
            // returned.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return CommonResult.fail();
        }
    }
}
