/*
 * Holds one row of per-day text values, with a database-generated id, a user id, a work name and
 * one string for each day number from 1 to 31. Lombok's @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.zentenor.attendance.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import lombok.Data;

import java.io.Serializable;

@Data
public class DayDetails implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across recompiles while it is
     * left unchanged.
     */
    private static final long serialVersionUID = 355649617800991621L;

    /**
     * With IdType.AUTO, id stays null on insert and the database assigns it.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private String userId;

    private String workName;

    /**
     * The day fields run from 1 here to 31; nothing in this class checks them against a month's
     * length.
     */
    private String oneOfMonth;

    private String twoOfMonth;

    private String threeOfMonth;

    private String fourOfMonth;

    private String fiveOfMonth;

    private String sixOfMonth;

    private String sevenOfMonth;

    private String eightOfMonth;

    private String nineOfMonth;

    private String tenOfMonth;

    private String elevenOfMonth;

    private String twelveOfMonth;

    private String thirteenOfMonth;

    private String fourteenOfMonth;

    private String fifteenOfMonth;

    private String sixteenOfMonth;

    private String seventeenOfMonth;

    private String eighteenOfMonth;

    private String nineteenOfMonth;

    private String twentyOfMonth;

    private String twentyOneOfMonth;

    private String twentyTwoOfMonth;

    private String twentyThreeOfMonth;

    private String twentyFourOfMonth;

    private String twentyFiveOfMonth;

    private String twentySixOfMonth;

    private String twentySevenOfMonth;

    private String twentyEightOfMonth;

    private String twentyNineOfMonth;

    private String thirtyOfMonth;

    private String thirtyOneOfMonth;


}
