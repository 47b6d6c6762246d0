/*
 * Shared base for the API tests. It empties the six attendance tables before each test so every
 * test starts from empty storage. Its helpers call endpoints through TestRestTemplate and decode
 * JSON answers into maps. The static builders place row values in the columns the import reads,
 * and workbook() turns sheet-name and row-list pairs into .xlsx bytes that upload() posts as a
 * multipart part named file.
 */
package com.zentenor.attendance;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;

/**
 * Runs the whole application on a random port against the MariaDB database attendance_test, and
 * builds the attendance workbooks that the tests upload.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:mysql://127.0.0.1:3306/attendance_test?createDatabaseIfNotExist=true")
public abstract class ApiTestBase {

    protected static final String HJH = "黄家湖";
    protected static final String MXH = "墨轩湖";

    /**
     * Summary triples follow the order {name, workNum, userId}. The identity arrays follow the
     * 员工身份 column order and share workNum and userId with them.
     */
    protected static final String[] ZHANG = {"张三", "1001", "u1"};

    protected static final String[] ZHANG_IDENTITY = {"1001", "张三", "420101199001011234", "u1"};

    protected static final String[] LI = {"李四", "1002", "u2"};

    protected static final String[] LI_IDENTITY = {"1002", "李四", "420101199001015678", "u2"};

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * Runs before every test against the shared database. A table left off this list would carry
     * rows from one test into the next.
     */
    @BeforeEach
    void clearTables() {
        for (String table : List.of("campus_time", "late_clock", "monthly_summary", "day_details", "original_data", "worker_identity")) {
            jdbc.execute("DELETE FROM " + table);
        }
    }

    @SuppressWarnings("unchecked")
    protected Map<String, Object> get(String path, Object... variables) {
        // Variables fill the {placeholders} in path in order, for example
        // get("/campus/queryCampusTime?campus={c}", HJH); the JSON answer comes back as an
        // unchecked Map.
        return rest.getForObject(path, Map.class, variables);
    }

    @SuppressWarnings("unchecked")
    protected Map<String, Object> postJson(String path, Object body) {
        // The template serializes a plain body to JSON. An HttpEntity body keeps its own headers,
        // which lets a test send a malformed JSON string.
        return rest.postForObject(path, body, Map.class);
    }

    /**
     * Slots 上班 06:00-08:00 and 下班 17:00-23:00, one punch each; late and early thresholds "5".
     */
    protected Map<String, Object> configure(String campus) {
        return postJson("/campus/saveOrUpdateCampusTime", Map.of(
                "campusTimeList", List.of(slot(campus, "上班", "06:00", "08:00"), slot(campus, "下班", "17:00", "23:00")),
                "lateClock", Map.of("campus", campus, "lateOfWork", "5", "leaveEarlyOfWork", "5")));
    }

    /**
     * count 1 means one punch is expected in the window between start and end.
     */
    protected static Map<String, Object> slot(String campus, String clockName, String start, String end) {
        return Map.of("campus", campus, "clockName", clockName, "startTime", start, "endTime", end, "count", 1);
    }

    @SuppressWarnings("unchecked")
    protected Map<String, Object> upload(String path, String fileName, byte[] content) {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // The override gives the part a filename; ByteArrayResource alone has none. The server's
        // .xlsx check reads this name, which lets a test send 考勤.xls.
        form.add("file", new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return fileName;
            }
        });
        return rest.postForObject(path, form, Map.class);
    }

    /**
     * 月度汇总: three header rows with the day titles 1 to 30 in row 3 (day 31 blank), then a row
     * per employee {name, workNum, userId} with "√" on day 1.
     */
    protected static List<String[]> summary(String[]... employees) {
        // Four rows come before the employees. Index 2 holds the day titles in a 57-cell row, so
        // day d sits in column 25 + d: day 1 in 26, day 30 in 55, and column 56 stays blank for
        // day 31.
        List<String[]> rows = new ArrayList<>(List.of(new String[]{"月度汇总"}, new String[]{"姓名"}, new String[57], new String[]{"表头"}));
        for (int day = 1; day <= 30; day++) {
            rows.get(2)[25 + day] = String.valueOf(day);
        }
        for (String[] employee : employees) {
            String[] row = new String[57];
            row[0] = employee[0];
            row[3] = employee[1];
            row[4] = employee[2];
            // Column 5 is the attendanceDay value read back as 22, and column 26 is the day 1 mark
            // read back as oneOfMonth.
            row[5] = "22";
            row[26] = "√";
            rows.add(row);
        }
        return rows;
    }

    /**
     * 员工身份: a header row, then {workNum, workName, idCard, userId} rows.
     */
    protected static List<String[]> identities(String[]... rows) {
        List<String[]> sheet = new ArrayList<>();
        sheet.add(new String[]{"工号", "姓名", "身份证号", "考勤号码"});
        sheet.addAll(List.of(rows));
        return sheet;
    }

    /**
     * 原始记录: three header rows, then one punch {name, workNum, userId, date, clock time, result,
     * address} a row, in the sheet's columns.
     */
    protected static List<String[]> punches(String[]... punches) {
        // Three lead rows come first, then one punch per row. The 16 cells hold the name in 0,
        // workNum in 3, userId in 5, date text in 6, clock time in 8, result in 9, address in 10
        // and the fixed equipment 考勤机 in 15.
        List<String[]> rows = new ArrayList<>(List.of(new String[]{"原始记录"}, new String[]{"表头"}, new String[]{"表头"}));
        for (String[] punch : punches) {
            String[] row = new String[16];
            row[0] = punch[0];
            row[3] = punch[1];
            row[5] = punch[2];
            row[6] = punch[3];
            row[8] = punch[4];
            row[9] = punch[5];
            row[10] = punch[6];
            row[15] = "考勤机";
            rows.add(row);
        }
        return rows;
    }

    protected static String[] punch(String name, String workNum, String userId, String date, String time, String address) {
        // The clock time is built from the first eight characters of the date: "23-05-08 星期一" with
        // "07:55" gives "2023-05-08 07:55". The result is 正常, and callers overwrite index 5 to try
        // other results.
        return new String[]{name, workNum, userId, date, "20" + date.substring(0, 8) + " " + time, "正常", address};
    }

    /**
     * An .xlsx workbook with one sheet per name and rows pair; null cells are left absent.
     */
    protected static byte[] workbook(Object... namesAndRows) throws IOException {
        // Arguments alternate sheet name and row list. An odd count throws at namesAndRows[s + 1],
        // and a non-String name or non-list rows fails on the cast.
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int s = 0; s < namesAndRows.length; s += 2) {
                Sheet sheet = workbook.createSheet((String) namesAndRows[s]);
                @SuppressWarnings("unchecked")
                List<String[]> rows = (List<String[]>) namesAndRows[s + 1];
                for (int r = 0; r < rows.size(); r++) {
                    Row row = sheet.createRow(r);
                    for (int c = 0; c < rows.get(r).length; c++) {
                        if (rows.get(r)[c] != null) {
                            row.createCell(c).setCellValue(rows.get(r)[c]);
                        }
                    }
                }
            }
            // The workbook is written before both resources close, so the returned bytes are
            // complete.
            workbook.write(out);
            return out.toByteArray();
        }
    }
}
