/*
 * Streams attendance rows to the HTTP response as an .xlsx download. exportExcel builds a
 * one-level header from the fixed column names in HEAD followed by the caller's day titles. It
 * sets the spreadsheet content type and an encoded attachment name, then lets EasyExcel write
 * every row into one sheet. The header has HEAD.length + titleStr.length columns, so the 46 fixed
 * names plus 31 day titles make the sheet 77 columns wide.
 */
package com.zentenor.attendance.utils;

import com.alibaba.excel.EasyExcel;
import com.zentenor.attendance.entity.DownLoadExcel;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 考勤汇总导出
 * </p>
 */
public class FileExportUtil {

    /**
     * DownLoadExcel's columns before the 31 days, in field order, each named by its comment.
     */
    private static final String[] HEAD = {"员工姓名", "员工组别", "员工部门", "员工工号", "员工身份证号",
            "荒家壶工资天数", "荒家壶欠卡天数", "荒家壶欠卡日期记录", "荒家壶总工资天数",
            "茉莞壶工资天数", "茉莞壶欠卡天数", "茉莞壶欠卡日期记录", "茉莞壶总工资天数",
            "异常次数", "异常打卡日期记录", "小于20分钟迟到天数", "20到30分钟迟到天数", "大于30分钟迟到天数", "迟到日期记录",
            "小于20早退次数", "20-30分钟早退次数", "大于30分钟早退次数", "早退日期记录", "总工资天数",
            "考勤号码", "出勤日", "休息日", "出勤时数", "迟到次数", "迟到时间", "严重迟到次数", "严重迟到时长", "旷缺（天）",
            "早退次数", "早退时间", "缺下班卡次数", "缺勤卡次数", "旷工天数", "出差天数", "外出天数", "丧假",
            "事假天数", "产假天数", "病假天数", "护送假", "婚假天数"};

    /**
     * Writes the rows as an .xlsx attachment: the named columns, then the days headed by titleStr.
     */
    public static void exportExcel(List<DownLoadExcel> downLoadExcels, HttpServletResponse response, String[] titleStr) {
        // Each inner list is one column's header path, and a one-element list gives a single
        // header row. So sheet column i is HEAD[i] for i below 46 and titleStr[i - 46] after that.
        List<List<String>> head = new ArrayList<>();
        for (String name : HEAD) {
            head.add(Collections.singletonList(name));
        }
        for (String title : titleStr) {
            head.add(Collections.singletonList(title));
        }
        // These headers must be set before EasyExcel writes to the output stream, because a
        // committed response ignores later header changes.
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding("utf-8");
        try {
            // filename*=utf-8'' carries the percent-encoded UTF-8 name, so the non-ASCII title
            // arrives intact as the download name.
            response.setHeader("Content-Disposition", "attachment;filename*=utf-8''"
                    + URLEncoder.encode("考勤汇总", StandardCharsets.UTF_8.name()) + ".xlsx");
            EasyExcel.write(response.getOutputStream()).head(head).sheet("考勤汇总").doWrite(downLoadExcels);
        } catch (IOException e) {
            // An IOException from encoding the name or from the stream is rethrown unchecked, so
            // callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
