/*
 * Holds one clock-in record from an imported attendance sheet. Every value is kept as the String
 * read from the cell. Lombok generates the accessors, and the database assigns the id on insert.
 */
package com.zentenor.attendance.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 原始考勤记录
 * </p>
 */
@Data
public class OriginalData implements Serializable {

    private static final long serialVersionUID = -5054784515239058437L;
    /**
     * ID
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 姓名
     */
    private String workName;

    /**
     * 工号
     */
    private String workNum;

    /**
     * userId
     */
    private String userId;

    /**
     * 考勤日期
     */
    private String dateOfAttendance;

    /**
     * 打卡时间
     */
    private String clockTime;

    /**
     * 考勤地点
     */
    private String clockAddress;

    /**
     * 打卡设备
     */
    private String clockEquipment;

}
