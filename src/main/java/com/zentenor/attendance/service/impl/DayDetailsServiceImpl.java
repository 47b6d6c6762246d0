/*
 * Clears the daily-detail table and reads day-of-month titles from it. removeDayDetails gathers
 * every stored row's id and deletes by those ids. getTitleStr copies the thirty-one per-day values
 * of the first stored row into an array, one slot per day, for use as titles.
 */
package com.zentenor.attendance.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zentenor.attendance.dao.DayDetailsDao;
import com.zentenor.attendance.entity.DayDetails;
import com.zentenor.attendance.service.DayDetailsService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 每日明细
 * </p>
 */
@Service("dayDetailsService")
public class DayDetailsServiceImpl extends ServiceImpl<DayDetailsDao, DayDetails> implements DayDetailsService {

    @Override
    public Boolean removeDayDetails() {
        List<Long> idList = new ArrayList<>();
        // Loads every row only to collect ids; an empty table returns true at once, so removeByIds
        // is never given an empty list.
        List<DayDetails> dayDetailsList = this.list();
        if (dayDetailsList.size() == 0){
            return true;
        }
        dayDetailsList.forEach(dayDetails -> {
            idList.add(dayDetails.getId());
        });
        // Returns the library's flag for whether the batch delete removed rows.
        return this.removeByIds(idList);
    }

    @Override
    public String[] getTitleStr() {
        // At least one row must be stored: on an empty table get(0) throws
        // IndexOutOfBoundsException. Only the first row in list order is read, and that order
        // comes from the database.
        List<DayDetails> list = this.list();
        DayDetails dayDetails = list.get(0);

        // Fixed length 31 with day n at index n-1: titleStr[0] holds the day-one value and
        // titleStr[30] the day-thirty-one value, whatever the month's real length.
        String[] titleStr = new String[31];

        titleStr[0] = dayDetails.getOneOfMonth();
        titleStr[1] = dayDetails.getTwoOfMonth();
        titleStr[2] = dayDetails.getThreeOfMonth();
        titleStr[3] = dayDetails.getFourOfMonth();
        titleStr[4] = dayDetails.getFiveOfMonth();
        titleStr[5] = dayDetails.getSixOfMonth();
        titleStr[6] = dayDetails.getSevenOfMonth();
        titleStr[7] = dayDetails.getEightOfMonth();
        titleStr[8] = dayDetails.getNineOfMonth();
        titleStr[9] = dayDetails.getTenOfMonth();
        titleStr[10] = dayDetails.getElevenOfMonth();
        titleStr[11] = dayDetails.getTwelveOfMonth();
        titleStr[12] = dayDetails.getThirteenOfMonth();
        titleStr[13] = dayDetails.getFourteenOfMonth();
        titleStr[14] = dayDetails.getFifteenOfMonth();
        titleStr[15] = dayDetails.getSixteenOfMonth();
        titleStr[16] = dayDetails.getSeventeenOfMonth();
        titleStr[17] = dayDetails.getEighteenOfMonth();
        titleStr[18] = dayDetails.getNineteenOfMonth();
        titleStr[19] = dayDetails.getTwentyOfMonth();
        titleStr[20] = dayDetails.getTwentyOneOfMonth();
        titleStr[21] = dayDetails.getTwentyTwoOfMonth();
        titleStr[22] = dayDetails.getTwentyThreeOfMonth();
        titleStr[23] = dayDetails.getTwentyFourOfMonth();
        titleStr[24] = dayDetails.getTwentyFiveOfMonth();
        titleStr[25] = dayDetails.getTwentySixOfMonth();
        titleStr[26] = dayDetails.getTwentySevenOfMonth();
        titleStr[27] = dayDetails.getTwentyEightOfMonth();
        titleStr[28] = dayDetails.getTwentyNineOfMonth();
        titleStr[29] = dayDetails.getThirtyOfMonth();
        titleStr[30] = dayDetails.getThirtyOneOfMonth();

        return titleStr;
    }
}
