package com.zentenor.attendance.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * <p>
 * 员工身份
 * </p>
 */
@Data
public class WorkerIdentity {
    /**
     * ID
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 工号
     */
    private String workNum;
    /**
     * 姓名
     */
    private String workName;
    /**
     * 身份证号
     */
    private String idCard;
    /**
     * 考勤号码
     */
    private String userId;
}
