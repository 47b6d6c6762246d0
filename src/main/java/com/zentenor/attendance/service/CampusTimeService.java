package com.zentenor.attendance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zentenor.attendance.entity.CampusTime;

import java.util.List;

/**
 * <p>
 * 校区时间配置 服务类
 * </p>
 */
public interface CampusTimeService extends IService<CampusTime> {

    /**
     * 查询所有的配置
     * @return
     */
    List<CampusTime> queryAllCampusTime();

    /**
     * 根据校区查询配置
     * @param campus
     * @return
     */
    List<CampusTime> queryCampusTime(String campus);

    /**
     * 更新和增加配置
     * @param campusTimeList
     * @return
     */
    Boolean saveOrUpdateCampusTime(List<CampusTime> campusTimeList);

    /**
     * 删除校区的配置
     * @param campus
     * @return
     */
    Boolean removeCampusTime(String campus);
}
