package com.zentenor.attendance.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zentenor.attendance.entity.OriginalData;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 原始数据表 数据访问层
 * </p>
 * 
 */
@Mapper
public interface OriginalDataDao extends BaseMapper<OriginalData> {
}
