package com.zentenor.attendance.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zentenor.attendance.entity.DayDetails;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 日明细表 数据访问层
 * </p>
 * 
 */
@Mapper
public interface DayDetailsDao extends BaseMapper<DayDetails> {
}
