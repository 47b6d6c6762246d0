package com.zentenor.attendance.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zentenor.attendance.entity.WorkerIdentity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 工人身份表 数据访问层
 * </p>
 *
 */
@Mapper
public interface WorkerIdentityDao extends BaseMapper<WorkerIdentity> {
}
