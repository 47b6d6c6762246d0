package com.zentenor.attendance.entity;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString over every field.
 */
@Data
public class MonitorFoldLineTable {
    /**
     * Plain strings, stored without trimming or validation.
     */
    private String cdbh;
    private String sd;
    /**
     * Boxed Doubles stay null when unset; unboxing one to double throws NullPointerException.
     */
    private Double dcsg;
    private Double dcdsf;
    private Double dcc;
    private Double ljsg;
    private Double ljdsf;
    private Double ljc;
    private Double bxsg;
    private Double bxdsf;
    private Double bxc;
    /**
     * 时间
     */
    private String time;
}
