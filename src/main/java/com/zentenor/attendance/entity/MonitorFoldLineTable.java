package com.zentenor.attendance.entity;

import lombok.Data;

/**
 * Lombok keeps the explicit accessors and adds only equals, hashCode and toString over every
 * field.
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

    public String getCdbh() {
        return cdbh;
    }

    public String getSd() {
        return sd;
    }

    public Double getDcsg() {
        return dcsg;
    }

    public Double getDcdsf() {
        return dcdsf;
    }

    public Double getDcc() {
        return dcc;
    }

    public Double getLjsg() {
        return ljsg;
    }

    public Double getLjdsf() {
        return ljdsf;
    }

    public Double getLjc() {
        return ljc;
    }

    public Double getBxsg() {
        return bxsg;
    }

    public Double getBxdsf() {
        return bxdsf;
    }

    public Double getBxc() {
        return bxc;
    }

    public String getTime() {
        return time;
    }

    public void setCdbh(String cdbh) {
        this.cdbh = cdbh;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public void setDcsg(Double dcsg) {
        this.dcsg = dcsg;
    }

    public void setDcdsf(Double dcdsf) {
        this.dcdsf = dcdsf;
    }

    public void setDcc(Double dcc) {
        this.dcc = dcc;
    }

    public void setLjsg(Double ljsg) {
        this.ljsg = ljsg;
    }

    public void setLjdsf(Double ljdsf) {
        this.ljdsf = ljdsf;
    }

    public void setLjc(Double ljc) {
        this.ljc = ljc;
    }

    public void setBxsg(Double bxsg) {
        this.bxsg = bxsg;
    }

    public void setBxdsf(Double bxdsf) {
        this.bxdsf = bxdsf;
    }

    public void setBxc(Double bxc) {
        this.bxc = bxc;
    }

    /**
     * Kept as a string; no date or time format is enforced.
     */
    public void setTime(String time) {
        this.time = time;
    }
}
