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

    /**
     * Null until inserted; with IdType.AUTO the database assigns the id.
     */
    public Integer getId() {
        return id;
    }

    public String getCampus() {
        return campus;
    }

    public String getLateOfWork() {
        return lateOfWork;
    }

    public String getLeaveEarlyOfWork() {
        return leaveEarlyOfWork;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCampus(String campus) {
        this.campus = campus;
    }

    /**
     * Raw text; no time format is checked here.
     */
    public void setLateOfWork(String lateOfWork) {
        this.lateOfWork = lateOfWork;
    }

    /**
     * Like lateOfWork, any string, including null, is accepted.
     */
    public void setLeaveEarlyOfWork(String leaveEarlyOfWork) {
        this.leaveEarlyOfWork = leaveEarlyOfWork;
    }
}
