package com.zentenor.attendance.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * <P>
 * 校区打卡时间表 实体
 * </P>
 *
 */
@Data
public class CampusTime {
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
     * 打卡点名称，"、"连接的两个名称表示两次打卡
     */
    private String clockName;
    /**
     * 开始时间 HH:mm
     */
    private String startTime;
    /**
     * 结束时间 HH:mm
     */
    private String endTime;
    /**
     * 打卡次数
     */
    private Integer count;
}
