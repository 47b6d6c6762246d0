/*
 * Covers the three upload endpoints against the database. /month/importExcel stores summary, day
 * details, identities and raw punches from one workbook, while /work/importWork and
 * /original/importOriginal each replace only their own table. The tests also check that punches
 * with an invalid or blank result are skipped, and that an upload left without punches or missing
 * a sheet fails and leaves stored rows unchanged. They pin the answers for a wrong extension and
 * for bytes that are not a workbook.
 */
package com.zentenor.attendance;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;

class ImportApiTest extends ApiTestBase {

    /**
     * One valid punch reused across tests, stored with the clock time 2023-05-08 07:55.
     */
    private static final String[] FIRST_PUNCH = punch("张三", "1001", "u1", "23-05-08 星期一", "07:55", "黄家湖校区");

    @Test
    void importExcelStoresAllThreeSheets() throws Exception {
        byte[] book = workbook("月度汇总", summary(ZHANG, LI),
                "员工身份", identities(ZHANG_IDENTITY), "原始记录", punches(FIRST_PUNCH));

        assertThat(upload("/month/importExcel", "考勤.xlsx", book)).containsEntry("code", "200").containsEntry("msg", "执行成功");

        // Each employee row keeps name, workNum, userId and the attendanceDay column (22), in
        // sheet order.
        assertThat(jdbc.queryForList("SELECT CONCAT(work_name, '/', work_num, '/', user_id, '/', attendance_day) FROM monthly_summary ORDER BY id", String.class))
                .containsExactly("张三/1001/u1/22", "李四/1002/u2/22");
        // day_details first gets a row titled title built from the day-title header, whose day 31
        // is empty, then one row per employee with only day 1 marked.
        assertThat(jdbc.queryForList("SELECT CONCAT(user_id, '/', one_of_month, '/', thirty_of_month, '/', thirty_one_of_month) FROM day_details ORDER BY id", String.class))
                .containsExactly("title/1/30/", "u1/√//", "u2/√//");
        // Only the rows after the identity header are stored.
        assertThat(jdbc.queryForList("SELECT CONCAT(work_num, '/', work_name, '/', id_card, '/', user_id) FROM worker_identity", String.class))
                .containsExactly("1001/张三/420101199001011234/u1");
        // The date text is kept as given beside the full clock time, address and equipment.
        assertThat(jdbc.queryForList("SELECT CONCAT(work_name, '/', work_num, '/', user_id, '/', date_of_attendance, '/', clock_time, '/', clock_address, '/', clock_equipment) FROM original_data", String.class))
                .containsExactly("张三/1001/u1/23-05-08 星期一/2023-05-08 07:55/黄家湖校区/考勤机");
    }

    @Test
    void importWorkAndImportOriginalReplaceTheirOwnSheet() throws Exception {
        upload("/month/importExcel", "考勤.xlsx", workbook("月度汇总", summary(ZHANG),
                "员工身份", identities(ZHANG_IDENTITY), "原始记录", punches(FIRST_PUNCH)));
        byte[] book = workbook("员工身份", identities(LI_IDENTITY),
                "原始记录", punches(punch("李四", "1002", "u2", "23-05-09 星期二", "08:45", "墨轩湖校区")));

        // The identity import replaces the whole worker_identity table and ignores the 原始记录 sheet
        // in the same workbook.
        assertThat(upload("/work/importWork", "身份.xlsx", book)).containsEntry("success", true).containsEntry("msg", "执行成功");
        assertThat(jdbc.queryForList("SELECT user_id FROM worker_identity", String.class)).containsExactly("u2");
        assertThat(jdbc.queryForList("SELECT user_id FROM original_data", String.class)).containsExactly("u1");

        // The same workbook sent to importOriginal replaces original_data and leaves
        // monthly_summary as the first import stored it.
        assertThat(upload("/original/importOriginal", "原始.xlsx", book)).containsEntry("success", true).containsEntry("msg", "执行成功");
        assertThat(jdbc.queryForList("SELECT clock_time FROM original_data", String.class)).containsExactly("2023-05-09 08:45");
        assertThat(jdbc.queryForList("SELECT user_id FROM monthly_summary", String.class)).containsExactly("u1");
    }

    @Test
    void invalidOrBlankPunchesAreNotStored() throws Exception {
        // One punch with a 打卡无效 result and one with its result cell absent; only FIRST_PUNCH
        // reaches the table.
        String[] invalid = punch("张三", "1001", "u1", "23-05-08 星期一", "18:10", "黄家湖校区");
        invalid[5] = "打卡无效：不在范围内";
        String[] blank = punch("张三", "1001", "u1", "23-05-08 星期一", "18:20", "黄家湖校区");
        blank[5] = null;

        upload("/original/importOriginal", "原始.xlsx", workbook("原始记录", punches(FIRST_PUNCH, invalid, blank)));
        assertThat(jdbc.queryForList("SELECT clock_time FROM original_data", String.class)).containsExactly("2023-05-08 07:55");

        // A sheet with no punch left fails and keeps the stored ones.
        assertThat(upload("/original/importOriginal", "原始.xlsx", workbook("原始记录", punches(invalid, blank))))
                .containsEntry("msg", "执行失败").containsEntry("success", false);
        assertThat(jdbc.queryForList("SELECT clock_time FROM original_data", String.class)).containsExactly("2023-05-08 07:55");
    }

    @Test
    void wrongFormatOrMissingSheetIsRefused() throws Exception {
        upload("/work/importWork", "身份.xlsx", workbook("员工身份", identities(ZHANG_IDENTITY)));

        // The extension check comes before the sheet checks. This workbook also lacks 月度汇总, yet
        // the answer is the format error and the stored identity stays.
        assertThat(upload("/month/importExcel", "考勤.xls", workbook("员工身份", identities())))
                .containsEntry("code", "10030").containsEntry("msg", "文件格式错误").containsEntry("success", false);
        assertThat(jdbc.queryForList("SELECT user_id FROM worker_identity", String.class)).containsExactly("u1");

        // Missing sheets are reported one at a time: without 月度汇总 the summary message comes back,
        // and with it but without 员工身份 the identity message.
        assertThat(upload("/month/importExcel", "考勤.xlsx", workbook("员工身份", identities())))
                .containsEntry("msg", "缺少月度汇总页数据！").containsEntry("success", false);
        assertThat(upload("/month/importExcel", "考勤.xlsx", workbook("月度汇总", summary(ZHANG), "原始记录", punches())))
                .containsEntry("msg", "缺少员工身份页数据！").containsEntry("success", false);
        assertThat(jdbc.queryForList("SELECT user_id FROM worker_identity", String.class)).containsExactly("u1");
        // With their sheet absent, importWork and importOriginal answer the generic 执行失败;
        // importWork keeps code 200 alongside success false.
        assertThat(upload("/work/importWork", "身份.xlsx", workbook("月度汇总", summary(ZHANG))))
                .containsEntry("code", "200").containsEntry("msg", "执行失败").containsEntry("success", false);
        assertThat(upload("/original/importOriginal", "原始.xlsx", workbook("月度汇总", summary(ZHANG))))
                .containsEntry("msg", "执行失败").containsEntry("success", false);

        // Bytes that do not parse as a workbook give 10020 文件导入失败, even under an .xlsx name.
        assertThat(upload("/work/importWork", "身份.xlsx", "不是工作簿".getBytes()))
                .containsEntry("code", "10020").containsEntry("msg", "文件导入失败");
    }
}
