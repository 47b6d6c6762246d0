/*
 * Reads and saves per-campus late-arrival and early-leave settings. queryAllLateClock throws when
 * the table is empty. queryLateClock expects a single row per campus and throws when the campus
 * has none.
 */
package com.zentenor.attendance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zentenor.attendance.common.exception.BizCodeEnume;
import com.zentenor.attendance.common.exception.RRException;
import com.zentenor.attendance.dao.LateClockDao;
import com.zentenor.attendance.entity.LateClock;
import com.zentenor.attendance.service.LateClockService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 迟到和早退配置表 服务实现类
 * </p>
 */
@Service("lateClockService")
public class LateClockServiceImpl extends ServiceImpl<LateClockDao, LateClock> implements LateClockService {

    @Override
    public List<LateClock> queryAllLateClock() {
        List<LateClock> list = this.list();
        if (list.size() == 0){
            throw new RRException(BizCodeEnume.DATA_IS_NOT_EXIST);
        }
        return list;
    }

    @Override
    public LateClock queryLateClock(String campus) {
        QueryWrapper<LateClock> wrapper = new QueryWrapper<>();
        wrapper.eq("campus",campus);
        // getOne throws when more than one row matches, so each campus needs exactly one setting
        // row; no match yields null, handled below.
        LateClock lateClock = this.getOne(wrapper);
        if (lateClock == null){
            throw new RRException(BizCodeEnume.DATA_IS_NOT_EXIST,campus + "不存在");
        }
        return lateClock;
    }

    @Override
    public Boolean saveOrUpdateLateClock(List<LateClock> lateClockList) {
        // Inserts entries without an id and updates, or inserts, those with one.
        return this.saveOrUpdateBatch(lateClockList);
    }
}
