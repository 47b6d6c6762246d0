/*
 * Holds one person's monthly attendance totals: identity, scheduled and rest days, lateness, early
 * leave, missed card punches, absences, trips, outings and each leave type. Every count and
 * duration is stored as a String, so callers parse and validate numbers themselves.
 */
package com.zentenor.attendance.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all these fields.
 */
@Data
public class MonthlySummary implements Serializable {
    /**
     * Fixed serialization version; changing it breaks deserialization of previously serialized
     * instances.
     */
    private static final long serialVersionUID = -7578594712649052700L;
    /**
     * The database's auto-increment generates the id column, so leave it null when inserting a new
     * summary.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    //姓名
    private String workName;
    //所属分组
    private String groupOfCheck;
    //部门
    private String department;
    //工号
    private String workNum;
    //考勤号码
    private String userId;

    //排班日数
    private String attendanceDay;
    //休息日数
    private String restDay;
    //工作日历时
    private String workHours;
    //迟到次数
    private String numberOfLate;
    //迟到时数
    private String numberOfLateTime;

    //严重迟到次数
    private String numberOfSeriousLateness;
    //严重迟到时数
    private String durationOfSevereLateness;
    //旷工日数
    private String daysOfAbsenteeismAndLateness;

    //早退次数
    private String leaveEarlyNumber;
    //早退时数
    private String leaveEarlyTimes;
    //未刷卡次数
    private String lackOfWorkCardTimes;
    //未刷卡次数
    private String lackOfMissingWorkCardTimes;
    //旷工天数
    private String absenteeismDay;
    //出差时间
    private String evectionDay;
    //外出时间
    private String goOutDay;
    //丧假
    private String bereavementLeave;
    //事假
    private String privateAffairLeaveDay;
    //产假
    private String maternityLeaveDay;
    //病假
    private String sickLeaveDay;
    //婚假
    private String marriageLeaveDay;
    //陪同女士
    private String escortFalse;

}
