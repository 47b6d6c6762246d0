/*
 * Exposes one GET endpoint that returns the late-arrival threshold stored for a given campus,
 * wrapped in a success result.
 */
package com.zentenor.attendance.controller;

import com.zentenor.attendance.common.utils.CommonResult;
import com.zentenor.attendance.entity.LateClock;
import com.zentenor.attendance.service.LateClockService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 迟到阈值 controller
 */
@RestController
@RequestMapping("late")
public class LateClockController {

    @Autowired
    private LateClockService lateClockService;

    /**
     * 获取迟到阈值
     * @param campus
     * @return
     */
    @GetMapping("queryLateClock")
    private CommonResult<LateClock> queryLateClock(@RequestParam("campus") String campus){
        // The returned value is not checked, so a success result is sent even when the lookup
        // yields null.
        LateClock lateClock = lateClockService.queryLateClock(campus);
        return CommonResult.ok().setResult(lateClock);
    }
}
