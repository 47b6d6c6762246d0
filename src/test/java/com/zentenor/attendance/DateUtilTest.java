/*
 * Checks that DateUtil.getCount raises only the line whose miss count matches exactly, so a
 * shortage of 2 leaves the 缺卡12次 line alone and two-digit counts parse whole.
 */
package com.zentenor.attendance;

import static org.assertj.core.api.Assertions.assertThat;

import com.zentenor.attendance.utils.DateUtil;

import org.junit.jupiter.api.Test;

class DateUtilTest {

    @Test
    void getCountRaisesOnlyTheLineOfThatShortage() {
        String tally = "缺卡1次0天\r\n缺卡2次3天\r\n缺卡12次9天\r\n";
        assertThat(DateUtil.getCount(tally, 2)).isEqualTo("缺卡1次0天\r\n缺卡2次4天\r\n缺卡12次9天\r\n");
        assertThat(DateUtil.getCount(tally, 12)).isEqualTo("缺卡1次0天\r\n缺卡2次3天\r\n缺卡12次10天\r\n");
    }
}
