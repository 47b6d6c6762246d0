package com.zentenor.attendance.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * <P>
 * 迟到打卡时间设置表 实体
 * </P>
 *
 */
@Data
public class LateClock {
    /**
     * ID
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 校区
     */
    private String campus;
    /**
     * 上班迟到时间
     */
    private String lateOfWork;
    /**
     * 下班早退时间
     */
    private String leaveEarlyOfWork;
}
