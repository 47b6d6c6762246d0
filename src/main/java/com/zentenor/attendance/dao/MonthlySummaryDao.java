package com.zentenor.attendance.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zentenor.attendance.entity.MonthlySummary;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 月汇总表 数据访问层
 * </p>
 * 
 */
@Mapper
public interface MonthlySummaryDao extends BaseMapper<MonthlySummary> {
}
