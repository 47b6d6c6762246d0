package com.zentenor.attendance.utils;

/**
 * <p>
 * 考勤统计工具
 * </p>
 */
public class DateUtil {

    /**
     * Adds one day to the line "缺卡N次M天" of the tally whose N equals shortage; every other line
     * stays as it was. Each line ends with "\r\n".
     */
    public static String getCount(String tally, int shortage) {
        StringBuilder result = new StringBuilder();
        for (String line : tally.split("\r\n")) {
            if (line.isEmpty()) {
                continue;
            }
            int indexC = line.indexOf("次");
            int indexT = line.indexOf("天");
            int days = Integer.parseInt(line.substring(indexC + 1, indexT));
            if (Integer.parseInt(line.substring(2, indexC)) == shortage) {
                days++;
            }
            result.append(line, 0, indexC + 1).append(days).append("天\r\n");
        }
        return result.toString();
    }
}
