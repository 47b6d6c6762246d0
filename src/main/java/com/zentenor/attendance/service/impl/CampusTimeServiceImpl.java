/*
 * Reads, saves and deletes per-campus time settings through MyBatis-Plus, filtering on the campus
 * column. Both query methods throw RRException with DATA_IS_NOT_EXIST on an empty result instead
 * of returning an empty list. Saving and removal return the library's success flag.
 */
package com.zentenor.attendance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zentenor.attendance.common.exception.BizCodeEnume;
import com.zentenor.attendance.common.exception.RRException;
import com.zentenor.attendance.dao.CampusTimeDao;
import com.zentenor.attendance.entity.CampusTime;
import com.zentenor.attendance.service.CampusTimeService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 校区时间配置 服务实现类
 * </p>
 */
@Service("campusTimeService")
public class CampusTimeServiceImpl extends ServiceImpl<CampusTimeDao, CampusTime> implements CampusTimeService {

    @Override
    public List<CampusTime> queryAllCampusTime() {
        List<CampusTime> list = this.list();
        if (list.size() == 0){
            throw new RRException(BizCodeEnume.DATA_IS_NOT_EXIST);
        }
        return list;
    }

    @Override
    public List<CampusTime> queryCampusTime(String campus) {
        QueryWrapper<CampusTime> wrapper = new QueryWrapper<>();
        wrapper.eq("campus",campus);
        // A campus can have several setting rows, so all matches are returned; the error message
        // names the requested campus.
        List<CampusTime> list = this.list(wrapper);
        if (list.size() == 0){
            throw new RRException(BizCodeEnume.DATA_IS_NOT_EXIST,campus + "不存在");
        }
        return list;
    }

    @Override
    public Boolean saveOrUpdateCampusTime(List<CampusTime> campusTimeList) {

        // Entries without an id are inserted; entries with an id are updated, or inserted if that
        // id is not found.
        return this.saveOrUpdateBatch(campusTimeList);
    }

    @Override
    public Boolean removeCampusTime(String campus) {
        QueryWrapper<CampusTime> wrapper = new QueryWrapper<>();
        wrapper.eq("campus",campus);
        // Deletes every row for the campus; the result is false when no row matched.
        return this.remove(wrapper);
    }
}
