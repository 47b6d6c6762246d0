package com.zentenor.attendance.dto;

import lombok.Data;

/**
 * <p>
 * 单个员工的考勤分析结果，字段与 DownLoadExcel 同名同类型
 * </p>
 */
@Data
public class MonthlyDto {

    // 员工身份证号
    private String idCard;

    // 黄家湖出勤天数
    private Integer daysOfAttendanceInHuangjiahu = 0;

    // 黄家湖缺卡次数统计
    private String daysOfcardShortageInHuangjiahu = "";

    // 黄家湖缺卡日期记录
    private String recondOfcardShortageInHuangjiahu = "";

    // 黄家湖总出勤天数
    private Integer sumAttendanceInHuangjiahu = 0;

    // 墨轩湖出勤天数
    private Integer daysOfAttendanceInMoxuanhu = 0;

    // 墨轩湖缺卡次数统计
    private String daysOfcardShortageInMoxuanhu = "";

    // 墨轩湖缺卡日期记录
    private String recondOfcardShortageInMoxuanhu = "";

    // 墨轩湖总出勤天数
    private Integer sumAttendanceInMoxuanhu = 0;

    // 异常次数
    private Integer abnormalClockNumber = 0;

    // 异常打卡日期记录
    private String abnormalClockRecond = "";

    // 小于20分钟迟到天数
    private Integer leTwentyLateNumber = 0;

    // 20到30分钟迟到天数
    private Integer lequalThirtyLateNumber = 0;

    // 大于30分钟迟到天数
    private Integer geThirtyLateNumber = 0;

    // 迟到日期记录
    private String lateOfRecond = "";

    // 小于20早退次数
    private Integer leTwentyLeaveNumber = 0;

    // 20-30分钟早退次数
    private Integer lequalThirtyLeaveNumber = 0;

    // 大于30分钟早退次数
    private Integer geThirtyLeaveNumber = 0;

    // 早退日期记录
    private String leaveOfRecond = "";

    // 总出勤天数
    private Integer attendanceDays = 0;
}
