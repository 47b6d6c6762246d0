package com.zentenor.attendance.dto;

import com.zentenor.attendance.entity.CampusTime;
import com.zentenor.attendance.entity.LateClock;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString.
 */
@Data
public class CampusTimeLateClockDto {
    private List<CampusTime> campusTimeList;
    private LateClock lateClock;
}
