package com.zentenor.attendance.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zentenor.attendance.entity.CampusTime;

import org.apache.ibatis.annotations.Mapper;

/**
 * <P>
 * 校区时间表 数据访问层
 * </P>
 *
 */
@Mapper
public interface CampusTimeDao extends BaseMapper<CampusTime> {
}
