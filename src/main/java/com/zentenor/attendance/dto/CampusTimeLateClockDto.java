package com.zentenor.attendance.dto;

import com.zentenor.attendance.entity.CampusTime;
import com.zentenor.attendance.entity.LateClock;

import java.util.List;

import lombok.Data;

/**
 * Lombok keeps these hand-written accessors and adds equals, hashCode and toString.
 */
@Data
public class CampusTimeLateClockDto {
    private List<CampusTime> campusTimeList;
    private LateClock lateClock;

    public List<CampusTime> getCampusTimeList() {
        return campusTimeList;
    }

    public LateClock getLateClock() {
        return lateClock;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setCampusTimeList(List<CampusTime> campusTimeList) {
        this.campusTimeList = campusTimeList;
    }

    public void setLateClock(LateClock lateClock) {
        this.lateClock = lateClock;
    }
}
