/*
 * Drives the month analysis endpoints end to end. importMonth configures both campuses with two
 * one-punch slots and thresholds of 5, then uploads a workbook with summary, identity and raw
 * punch sheets; each test then reads results through the HTTP API. The tests check that
 * /month/analyse sets a status that one poll consumes, and that /month/downLoad merges summary,
 * day details and computed counts per employee. They also check that the title and export
 * endpoints carry the 31 day columns, and that analysis refuses a campus without slots or an
 * employee without an identity.
 */
package com.zentenor.attendance;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;

class AnalyseApiTest extends ApiTestBase {

    /**
     * The worked case: 张三 punches at 黄家湖 on time, then 15 minutes late and early, then only in
     * the morning; 李四 punches at 墨轩湖 for a day, then ends the next day at 黄家湖.
     */
    private void importMonth() throws Exception {
        // The three sheet names must match the names the import reads. Dates are written as
        // yy-MM-dd plus weekday, and punch() expands them into the full clock time.
        byte[] book = workbook("月度汇总", summary(ZHANG, LI),
                "员工身份", identities(ZHANG_IDENTITY, LI_IDENTITY),
                "原始记录", punches(
                        punch("张三", "1001", "u1", "23-05-08 星期一", "07:55", "黄家湖校区"),
                        punch("张三", "1001", "u1", "23-05-08 星期一", "17:30", "黄家湖校区"),
                        punch("张三", "1001", "u1", "23-05-09 星期二", "08:20", "黄家湖校区"),
                        punch("张三", "1001", "u1", "23-05-09 星期二", "16:40", "黄家湖校区"),
                        punch("张三", "1001", "u1", "23-05-10 星期三", "07:50", "黄家湖校区"),
                        punch("李四", "1002", "u2", "23-05-08 星期一", "07:58", "墨轩湖校区"),
                        punch("李四", "1002", "u2", "23-05-08 星期一", "18:00", "墨轩湖校区"),
                        punch("李四", "1002", "u2", "23-05-09 星期二", "08:45", "墨轩湖校区"),
                        punch("李四", "1002", "u2", "23-05-09 星期二", "17:20", "黄家湖校区")));
        // Both campuses get slots before the upload. Without them, analysis answers 10005 naming
        // the first campus.
        configure(HJH);
        configure(MXH);
        assertThat(upload("/month/importExcel", "考勤.xlsx", book)).containsEntry("success", true);
    }

    @Test
    void analyseSetsTheStatusThatOnePollClears() throws Exception {
        // Each test starts from empty tables, so the analysis runs only on this import.
        importMonth();
        assertThat(get("/month/analyse")).containsEntry("success", true);
        // The first poll after analyse reads true and clears the flag, so the second reads false;
        // the order of the two calls matters.
        assertThat(get("/month/queryAnalyseStatu")).containsEntry("data", true);
        assertThat(get("/month/queryAnalyseStatu")).containsEntry("data", false);
    }

    @Test
    @SuppressWarnings("unchecked")
    void downLoadJoinsSummaryDayDetailsAndCounts() throws Exception {
        importMonth();
        // downLoad answers with one JSON map per employee, keyed by the field names of the merged
        // row, first employee first.
        List<Map<String, Object>> rows = (List<Map<String, Object>>) get("/month/downLoad").get("data");

        assertThat(rows).hasSize(2);
        // For the first employee, 07:55 and 17:30 fall inside the 06:00-08:00 and 17:00-23:00
        // slots. 08:20 and 16:40 each lie 20 minutes outside a slot edge and land in the under-20
        // late and early counts with dated records. The lone 07:50 on the third day misses 下班,
        // giving 缺卡1次1天 and one record. The two full days count in daysOfAttendanceInHuangjiahu,
        // while all three count in sumAttendanceInHuangjiahu and attendanceDays.
        assertThat(rows.get(0)).containsEntry("workName", "张三").containsEntry("attendanceDay", "22").containsEntry("oneOfMonth", "√")
                .containsEntry("idCard", "420101199001011234")
                .containsEntry("daysOfAttendanceInHuangjiahu", 2).containsEntry("leTwentyLateNumber", 1).containsEntry("leTwentyLeaveNumber", 1)
                .containsEntry("lateOfRecond", "05-09 星期二 黄家湖上班 08:20\r\n").containsEntry("leaveOfRecond", "05-09 星期二 黄家湖下班 16:40\r\n")
                .containsEntry("daysOfcardShortageInHuangjiahu", "缺卡1次1天\r\n")
                .containsEntry("recondOfcardShortageInHuangjiahu", "05-10 星期三 下班缺卡\r\n")
                .containsEntry("sumAttendanceInHuangjiahu", 3).containsEntry("attendanceDays", 3);
        // The second employee's evening punch on day two is at the other campus, so it counts once
        // as abnormal, with that campus named in the record. The 08:45 punch adds no late record,
        // and both days count toward attendanceDays.
        assertThat(rows.get(1)).containsEntry("workName", "李四").containsEntry("idCard", "420101199001015678")
                .containsEntry("daysOfAttendanceInMoxuanhu", 1).containsEntry("abnormalClockNumber", 1)
                .containsEntry("abnormalClockRecond", "05-09 星期二 下班 黄家湖\r\n")
                .containsEntry("lateOfRecond", "").containsEntry("attendanceDays", 2);
    }

    @Test
    @SuppressWarnings("unchecked")
    void titleAndExportCarryTheDayTitles() throws Exception {
        importMonth();
        List<Object> titles = (List<Object>) get("/month/title").get("data");
        // The 31 titles come from the summary's day-title row: 1 to 30, then an empty string for
        // the blank day 31.
        assertThat(titles).hasSize(31).startsWith("1", "2").endsWith("30", "");

        // The export is read back as raw bytes and parsed with POI to check the sheet layout.
        ResponseEntity<byte[]> export = rest.getForEntity("/month/te", byte[].class);
        assertThat(export.getHeaders().getContentType().toString()).startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        assertThat(export.getHeaders().getFirst(HttpHeaders.CONTENT_DISPOSITION)).startsWith("attachment").contains(".xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(export.getBody()))) {
            DataFormatter formatter = new DataFormatter();
            Row head = workbook.getSheetAt(0).getRow(0);
            Row zhang = workbook.getSheetAt(0).getRow(1);
            // Row 0 is the header and rows 1 and 2 are the two employees, so the last row index is
            // 2.
            assertThat(workbook.getSheetAt(0).getLastRowNum()).isEqualTo(2);
            // The 46 fixed columns plus 31 day titles give 77 header cells. Cell 45 is the last
            // fixed name, cell 75 is day 30 and cell 76 is the blank day 31.
            assertThat(head.getLastCellNum()).isEqualTo((short) 77);
            assertThat(formatter.formatCellValue(head.getCell(0))).isEqualTo("员工姓名");
            assertThat(formatter.formatCellValue(head.getCell(15))).isEqualTo("小于20分钟迟到天数");
            assertThat(formatter.formatCellValue(head.getCell(45))).isEqualTo("婚假天数");
            assertThat(formatter.formatCellValue(head.getCell(75))).isEqualTo("30");
            // In the first employee's row, cell 15 is the under-20 late count, cell 24 the
            // attendance number u1 and cell 46 the day 1 mark.
            assertThat(formatter.formatCellValue(zhang.getCell(0))).isEqualTo("张三");
            assertThat(formatter.formatCellValue(zhang.getCell(15))).isEqualTo("1");
            assertThat(formatter.formatCellValue(zhang.getCell(24))).isEqualTo("u1");
            assertThat(formatter.formatCellValue(zhang.getCell(46))).isEqualTo("√");
        }
    }

    /**
     * 黄家湖 with four slots: 张三 leaves for lunch late and comes back early, then misses the
     * afternoon, then punches once before the first window. 墨轩湖 has an evening slot for two
     * punches, and 李四 punches in it once after two other slots.
     */
    @Test
    @SuppressWarnings("unchecked")
    void longerDaysRecordTheSlotsTheyMiss() throws Exception {
        // Four one-punch slots at the first campus, with a lunch-out window of 11:30-12:30 and a
        // return window of 13:00-14:00.
        postJson("/campus/saveOrUpdateCampusTime", Map.of("campusTimeList", List.of(slot(HJH, "上班", "06:00", "08:00"),
                        slot(HJH, "午休", "11:30", "12:30"), slot(HJH, "午归", "13:00", "14:00"), slot(HJH, "下班", "17:00", "23:00")),
                "lateClock", Map.of("campus", HJH, "lateOfWork", "5", "leaveEarlyOfWork", "5")));
        // The second campus's evening slot has count 2 and a name joined by 、, so it expects two
        // punches between 17:00 and 23:00.
        postJson("/campus/saveOrUpdateCampusTime", Map.of("campusTimeList", List.of(slot(MXH, "上班", "06:00", "08:00"),
                        slot(MXH, "午间", "11:00", "13:00"),
                        Map.of("campus", MXH, "clockName", "下班、晚班", "startTime", "17:00", "endTime", "23:00", "count", 2)),
                "lateClock", Map.of("campus", MXH, "lateOfWork", "5", "leaveEarlyOfWork", "5")));
        // The upload happens after both saves, so the analysis behind downLoad sees these slots.
        upload("/month/importExcel", "考勤.xlsx", workbook("月度汇总", summary(ZHANG, LI),
                "员工身份", identities(ZHANG_IDENTITY, LI_IDENTITY),
                "原始记录", punches(
                        punch("张三", "1001", "u1", "23-05-08 星期一", "07:50", "黄家湖校区"),
                        punch("张三", "1001", "u1", "23-05-08 星期一", "12:45", "黄家湖校区"),
                        punch("张三", "1001", "u1", "23-05-08 星期一", "12:50", "黄家湖校区"),
                        punch("张三", "1001", "u1", "23-05-08 星期一", "17:30", "黄家湖校区"),
                        punch("张三", "1001", "u1", "23-05-09 星期二", "07:50", "黄家湖校区"),
                        punch("张三", "1001", "u1", "23-05-09 星期二", "11:45", "黄家湖校区"),
                        punch("张三", "1001", "u1", "23-05-10 星期三", "05:30", "黄家湖校区"),
                        punch("李四", "1002", "u2", "23-05-08 星期一", "07:50", "墨轩湖校区"),
                        punch("李四", "1002", "u2", "23-05-08 星期一", "12:00", "墨轩湖校区"),
                        punch("李四", "1002", "u2", "23-05-08 星期一", "17:30", "墨轩湖校区"))));

        List<Map<String, Object>> rows = (List<Map<String, Object>>) get("/month/downLoad").get("data");
        // Day one fills all four slots and is the only full day. Day two misses 午归 and 下班, adding
        // a day to 缺卡2次 and writing both records. Day three's 05:30 falls before every window,
        // adding a day to 缺卡3次 with no dated record. The 12:45 and 12:50 punches leave the late
        // and early records empty, and the tally still lists 缺卡1次 with zero days.
        assertThat(rows.get(0)).containsEntry("daysOfAttendanceInHuangjiahu", 1).containsEntry("lateOfRecond", "").containsEntry("leaveOfRecond", "")
                .containsEntry("daysOfcardShortageInHuangjiahu", "缺卡1次0天\r\n缺卡2次1天\r\n缺卡3次1天\r\n")
                .containsEntry("recondOfcardShortageInHuangjiahu", "05-09 星期二 午归缺卡\r\n05-09 星期二 下班缺卡\r\n");
        // A single punch in the two-punch evening slot is recorded as a miss under 下班, the first
        // of the 、-joined names.
        assertThat(rows.get(1)).containsEntry("recondOfcardShortageInMoxuanhu", "05-08 星期一 下班缺卡\r\n");
    }

    @Test
    void analyseNeedsSlotsAndAnIdentityForEachEmployee() throws Exception {
        // With empty tables, analyse fails on the first campus lacking slots.
        assertThat(get("/month/analyse")).containsEntry("code", "10005").containsEntry("msg", "黄家湖不存在");

        importMonth();
        // This identity import replaces the table with the first employee only, so analyse and
        // downLoad both refuse and name the employee left without a userId.
        upload("/work/importWork", "身份.xlsx", workbook("员工身份", identities(ZHANG_IDENTITY)));
        assertThat(get("/month/analyse")).containsEntry("code", "10005").containsEntry("msg", "用户 李四 userId不存在");
        assertThat(get("/month/downLoad")).containsEntry("code", "10005").containsEntry("msg", "用户 李四 userId不存在");
    }
}
