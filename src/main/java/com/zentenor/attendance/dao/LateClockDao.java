package com.zentenor.attendance.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zentenor.attendance.entity.LateClock;

import org.apache.ibatis.annotations.Mapper;

/**
 * <P>
 * 迟到打卡时间设置表 数据访问层
 * </P>
 *
 */
@Mapper
public interface LateClockDao extends BaseMapper<LateClock> {
}
