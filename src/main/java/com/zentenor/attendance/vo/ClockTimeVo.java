package com.zentenor.attendance.vo;

import lombok.Data;

/**
 * <p>
 * 打卡时间段及段内打卡次数
 * </p>
 */
@Data
public class ClockTimeVo {
    /**
     * 时间段开始 yyyy-MM-dd HH:mm:ss
     */
    private String clockTimeStart;
    /**
     * 时间段结束 yyyy-MM-dd HH:mm:ss
     */
    private String clockTimeEnd;
    /**
     * 开始时间的小时
     */
    private String startTime;
    /**
     * 段内打卡次数
     */
    private Integer count = 0;
}
