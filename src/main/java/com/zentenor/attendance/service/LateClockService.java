package com.zentenor.attendance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zentenor.attendance.entity.LateClock;

import java.util.List;

/**
 * <p>
 * 迟到和早退配置表 服务类
 * </p>
 */
public interface LateClockService extends IService<LateClock> {

    /**
     * 查询所有的迟到早退配置原始数据
     * @return
     */
    List<LateClock> queryAllLateClock();

    /**
     * 根据校区查询对应的迟到早退数据
     * @param campus
     * @return
     */
    LateClock queryLateClock(String campus);

    /**
     * 更新和增加迟到早退的配置
     * @param lateClockList
     * @return
     */
    Boolean saveOrUpdateLateClock(List<LateClock> lateClockList);
}
