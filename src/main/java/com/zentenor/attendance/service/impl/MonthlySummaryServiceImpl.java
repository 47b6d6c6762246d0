/*
 * Loads a monthly attendance workbook into stored summary rows and per-day detail rows, and turns
 * stored summaries plus raw punch records into one MonthlyDto per person. analyse needs stored
 * summaries, such as those importMonthDataExcel saves, the timetable rows and a late/early rule
 * for each campus, and the punch and identity rows of the listed people. For each person and date
 * it takes the day's campus from the first punch. It then either logs a cross-campus punch, or
 * counts full attendance, missing punches (through chackClockTime) and late or early punches
 * (through changeTime). The instance holds only injected services and two campus keys, so each
 * call rebuilds all of its lists.
 */
package com.zentenor.attendance.service.impl;

import com.alibaba.excel.util.DateUtils;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zentenor.attendance.common.exception.BizCodeEnume;
import com.zentenor.attendance.common.exception.RRException;
import com.zentenor.attendance.common.utils.CommonResult;
import com.zentenor.attendance.dao.MonthlySummaryDao;
import com.zentenor.attendance.dto.MonthlyDto;
import com.zentenor.attendance.entity.CampusTime;
import com.zentenor.attendance.entity.DayDetails;
import com.zentenor.attendance.entity.LateClock;
import com.zentenor.attendance.entity.MonthlySummary;
import com.zentenor.attendance.entity.OriginalData;
import com.zentenor.attendance.entity.WorkerIdentity;
import com.zentenor.attendance.service.CampusTimeService;
import com.zentenor.attendance.service.DayDetailsService;
import com.zentenor.attendance.service.LateClockService;
import com.zentenor.attendance.service.MonthlySummaryService;
import com.zentenor.attendance.service.OriginalDataService;
import com.zentenor.attendance.service.WorkerIdentityService;
import com.zentenor.attendance.utils.DateUtil;
import com.zentenor.attendance.utils.excel.ExcelImportXLSXUtil;
import com.zentenor.attendance.vo.ClockTimeVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 *
 * 月度汇总
 *
 */
@Service("monthlySummaryService")
public class MonthlySummaryServiceImpl extends ServiceImpl<MonthlySummaryDao, MonthlySummary> implements MonthlySummaryService {
    private static final Logger log = LoggerFactory.getLogger(MonthlySummaryServiceImpl.class);
    /**
     * Owns the per-day detail rows, which the import deletes and refills alongside the summaries.
     */
    @Autowired
    private DayDetailsService dayDetailsService;
    /**
     * Supplies each campus's timetable rows (start time, end time, clock name, expected punch
     * count), read by nearly every analysis helper below.
     */
    @Autowired
    private CampusTimeService campusTimeService;
    /**
     * Supplies the late and leave-early tolerances in minutes. analyse needs at least one row per
     * campus and takes any one if there are several.
     */
    @Autowired
    private LateClockService lateClockService;
    /**
     * Supplies raw punch rows with user id, work number, attendance date, address and a clock time
     * laid out as yyyy-MM-dd HH:mm, which is the form the parsing below expects once :00 is added.
     */
    @Autowired
    private OriginalDataService originalDataService;
    /**
     * Maps people to their id-card number, looked up first by user id and then by work number.
     */
    @Autowired
    private WorkerIdentityService workerIdentityService;
    /**
     * Campus keys. They are compared for equality with the campus column of timetable and
     * late-clock rows, and searched for as a substring of each punch's address, where any address
     * not containing MXH counts as HJH.
     */
    private static String HJH = "黄家湖";
    private static String MXH = "墨轩湖";

    /**
     * Replaces all stored summaries and day details with the sheet's contents. Rows 1, 2 and 4 are
     * skipped. Row 3 becomes a DayDetails whose user id and name are title, holding the day
     * headings. Every row from 5 on gives one MonthlySummary from cells 0–25 and one DayDetails
     * from cells 4, 0 and 26–56, where cell 26 is day 1 and cell 56 is day 31. Every failure path
     * either throws or marks the transaction rollback-only, so the deletes are undone too.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult importMonthDataExcel(MultipartFile file) throws Exception {
        // Both lists are filled in sheet order and written only after the whole sheet has been
        // read, so nothing from the sheet is saved unless every row was read.
        List<MonthlySummary> monthlySummaryList = new ArrayList<>();
        List<DayDetails> dayDetailsList = new ArrayList<>();
        // All existing day details and summaries are deleted before the file is read, in one
        // transaction that a failed import rolls back. If either removal returns false, nothing
        // is read, and the two lists below stay empty.
        Boolean aBoolean = dayDetailsService.removeDayDetails();
        Boolean mBoolean = removeMonthlySummary();
        if (aBoolean && mBoolean) {
            List<String[]> list = null;
            try {
                list = ExcelImportXLSXUtil.readerExcel(file.getInputStream(),"月度汇总",59);
                // A missing result is returned to the caller as a failure instead of being thrown,
                // so the rollback has to be requested explicitly; otherwise the deletes above
                // would be committed.
                if (list == null) {
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    return CommonResult.fail("-1","缺少月度汇总页数据！");
                }
            } catch (Exception e) {
                // Any read error becomes FILE_IMPORT_ERROR, and because it is thrown, rollbackFor
                // undoes the deletes.
                e.printStackTrace();
                throw new RRException(BizCodeEnume.FILE_IMPORT_ERROR);
            }
            // The 1-based row counter decides which rows are headers.
            int count = 0;
            for (String[] strings : list) {
                count ++;
                DayDetails dayDetails = new DayDetails();
                // Rows 1–4 are headers, and only row 3 is kept, as the title row holding the day
                // headings. The others reach continue before anything is added.
                if (count < 5) {
                    if (count == 3) {
                        dayDetails.setUserId("title");
                        dayDetails.setWorkName("title");
                        dayDetails.setOneOfMonth(strings[26]);
                        dayDetails.setTwoOfMonth(strings[27]);
                        dayDetails.setThreeOfMonth(strings[28]);
                        dayDetails.setFourOfMonth(strings[29]);
                        dayDetails.setFiveOfMonth(strings[30]);
                        dayDetails.setSixOfMonth(strings[31]);
                        dayDetails.setSevenOfMonth(strings[32]);
                        dayDetails.setEightOfMonth(strings[33]);
                        dayDetails.setNineOfMonth(strings[34]);
                        dayDetails.setTenOfMonth(strings[35]);
                        dayDetails.setElevenOfMonth(strings[36]);
                        dayDetails.setTwelveOfMonth(strings[37]);
                        dayDetails.setThirteenOfMonth(strings[38]);
                        dayDetails.setFourteenOfMonth(strings[39]);
                        dayDetails.setFifteenOfMonth(strings[40]);
                        dayDetails.setSixteenOfMonth(strings[41]);
                        dayDetails.setSeventeenOfMonth(strings[42]);
                        dayDetails.setEighteenOfMonth(strings[43]);
                        dayDetails.setNineteenOfMonth(strings[44]);
                        dayDetails.setTwentyOfMonth(strings[45]);
                        dayDetails.setTwentyOneOfMonth(strings[46]);
                        dayDetails.setTwentyTwoOfMonth(strings[47]);
                        dayDetails.setTwentyThreeOfMonth(strings[48]);
                        dayDetails.setTwentyFourOfMonth(strings[49]);
                        dayDetails.setTwentyFiveOfMonth(strings[50]);
                        dayDetails.setTwentySixOfMonth(strings[51]);
                        dayDetails.setTwentySevenOfMonth(strings[52]);
                        dayDetails.setTwentyEightOfMonth(strings[53]);
                        dayDetails.setTwentyNineOfMonth(strings[54]);
                        dayDetails.setThirtyOfMonth(strings[55]);
                        dayDetails.setThirtyOneOfMonth(strings[56]);
                    } else {
                        continue;
                    }
                } else {
                    // Cells 0–25 map one-to-one onto summary fields. Every data row needs at least
                    // 57 cells, or the indexing throws and the whole import rolls back.
                    MonthlySummary monthlySummary = new MonthlySummary();
                    monthlySummary.setWorkName(strings[0]);
                    monthlySummary.setGroupOfCheck(strings[1]);
                    monthlySummary.setDepartment(strings[2]);
                    monthlySummary.setWorkNum(strings[3]);
                    monthlySummary.setUserId(strings[4]);
                    monthlySummary.setAttendanceDay(strings[5]);
                    monthlySummary.setRestDay(strings[6]);
                    monthlySummary.setWorkHours(strings[7]);
                    monthlySummary.setNumberOfLate(strings[8]);
                    monthlySummary.setNumberOfLateTime(strings[9]);
                    monthlySummary.setNumberOfSeriousLateness(strings[10]);
                    monthlySummary.setDurationOfSevereLateness(strings[11]);
                    monthlySummary.setDaysOfAbsenteeismAndLateness(strings[12]);
                    monthlySummary.setLeaveEarlyNumber(strings[13]);
                    monthlySummary.setLeaveEarlyTimes(strings[14]);
                    monthlySummary.setLackOfWorkCardTimes(strings[15]);
                    monthlySummary.setLackOfMissingWorkCardTimes(strings[16]);
                    monthlySummary.setAbsenteeismDay(strings[17]);
                    monthlySummary.setEvectionDay(strings[18]);
                    monthlySummary.setGoOutDay(strings[19]);
                    monthlySummary.setPrivateAffairLeaveDay(strings[20]);
                    monthlySummary.setMaternityLeaveDay(strings[21]);
                    monthlySummary.setMarriageLeaveDay(strings[22]);
                    monthlySummary.setEscortFalse(strings[23]);
                    monthlySummary.setSickLeaveDay(strings[24]);
                    monthlySummary.setBereavementLeave(strings[25]);

                    monthlySummaryList.add(monthlySummary);
                    // The day row carries the same user id (cell 4) and name (cell 0) as the
                    // summary just built.
                    dayDetails.setUserId(strings[4]);
                    dayDetails.setWorkName(strings[0]);
                    dayDetails.setOneOfMonth(strings[26]);
                    dayDetails.setTwoOfMonth(strings[27]);
                    dayDetails.setThreeOfMonth(strings[28]);
                    dayDetails.setFourOfMonth(strings[29]);
                    dayDetails.setFiveOfMonth(strings[30]);
                    dayDetails.setSixOfMonth(strings[31]);
                    dayDetails.setSevenOfMonth(strings[32]);
                    dayDetails.setEightOfMonth(strings[33]);
                    dayDetails.setNineOfMonth(strings[34]);
                    dayDetails.setTenOfMonth(strings[35]);
                    dayDetails.setElevenOfMonth(strings[36]);
                    dayDetails.setTwelveOfMonth(strings[37]);
                    dayDetails.setThirteenOfMonth(strings[38]);
                    dayDetails.setFourteenOfMonth(strings[39]);
                    dayDetails.setFifteenOfMonth(strings[40]);
                    dayDetails.setSixteenOfMonth(strings[41]);
                    dayDetails.setSeventeenOfMonth(strings[42]);
                    dayDetails.setEighteenOfMonth(strings[43]);
                    dayDetails.setNineteenOfMonth(strings[44]);
                    dayDetails.setTwentyOfMonth(strings[45]);
                    dayDetails.setTwentyOneOfMonth(strings[46]);
                    dayDetails.setTwentyTwoOfMonth(strings[47]);
                    dayDetails.setTwentyThreeOfMonth(strings[48]);
                    dayDetails.setTwentyFourOfMonth(strings[49]);
                    dayDetails.setTwentyFiveOfMonth(strings[50]);
                    dayDetails.setTwentySixOfMonth(strings[51]);
                    dayDetails.setTwentySevenOfMonth(strings[52]);
                    dayDetails.setTwentyEightOfMonth(strings[53]);
                    dayDetails.setTwentyNineOfMonth(strings[54]);
                    dayDetails.setThirtyOfMonth(strings[55]);
                    dayDetails.setThirtyOneOfMonth(strings[56]);
                }
                // Reached for the title row and every data row; the skipped header rows never get
                // here.
                dayDetailsList.add(dayDetails);
            }
        }
        // Both batches run before the check, and the result is ok only when both report success.
        boolean d = dayDetailsService.saveBatch(dayDetailsList);
        boolean m = this.saveBatch(monthlySummaryList);
        if (m & d) {
            return CommonResult.ok();
        } else {
            // Either save reporting false lands here, and the rollback-only flag undoes the
            // deletes and any rows already written.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return CommonResult.fail("-1","缺少月度汇总页数据！");
        }
    }

    /**
     * Returns every stored summary, or throws DATA_IS_NOT_EXIST when the table is empty, so
     * analyse never works on an empty list.
     */
    @Override
    public List<MonthlySummary> queryAll() {
        List<MonthlySummary> list = this.list();
        if (list.size() == 0) throw new RRException(BizCodeEnume.DATA_IS_NOT_EXIST,"月度汇总数据不存在");
        return list;
    }

    /**
     * Expands a campus timetable into one clock name per expected punch, in timetable order. A
     * name holding 、 is split, and its first two parts become two entries, while any further parts
     * are ignored. For example rows A, B、C and D give [A, B, C, D]. analyse indexes this list by
     * punch position and treats its size as the number of punches a full day needs.
     */
    public List<String> getClockNameList(String campus) {
        List<String> clockNameList = new ArrayList<>();
        List<CampusTime> campusTimeList = campusTimeService.queryCampusTime(campus);
        for (CampusTime campusTime : campusTimeList) {
            if (campusTime.getClockName().contains("、")) {
                clockNameList.add(campusTime.getClockName().split("、")[0]);
                clockNameList.add(campusTime.getClockName().split("、")[1]);
            } else {
                clockNameList.add(campusTime.getClockName());
            }
        }
        return clockNameList;
    }

    /**
     * Sums the expected punch counts of the campus's timetable rows; for example counts 1, 2 and 1
     * give 4. analyse counts a day as fully attended only when its punch total equals this sum,
     * and trims surplus punches to it. A row with a null count fails on unboxing.
     */
    public Integer getClockCampus(String campus) {
        Integer count = 0;
        List<CampusTime> campusTimeList = campusTimeService.queryCampusTime(campus);
        for (CampusTime campusTime : campusTimeList) {
            count += campusTime.getCount();
        }
        return count;
    }
    /**
     * Builds one MonthlyDto per stored summary, in summary order. Punch and identity rows for
     * everyone are fetched once and then filtered in memory for each person and date. The method
     * throws when there are no summaries, when a campus has no late-clock row, or when a person
     * who has punches matches no identity by user id or work number.
     */
    @Override
    public List<MonthlyDto> analyse() {
        Integer countHJH = getClockCampus(HJH);
        Integer countMXH = getClockCampus(MXH);
        List<CampusTime> allCampusList = campusTimeService.queryAllCampusTime();
        List<LateClock> allLateClockList = lateClockService.queryAllLateClock();
        List<CampusTime> campusTimeHJHList = allCampusList.stream().filter(x -> x.getCampus().equals(HJH)).collect(Collectors.toList());
        List<String> clockNameHJHList = getClockNameList(HJH);
        List<CampusTime> campusTimeMXHList = allCampusList.stream().filter(x -> x.getCampus().equals(MXH)).collect(Collectors.toList());
        List<String> clockNameMXHList = getClockNameList(MXH);
        // These lookups throw NoSuchElementException when a campus has no late-clock row, before
        // any summary is processed.
        LateClock lateClockHJH = allLateClockList.stream().filter(x -> x.getCampus().equals(HJH)).findAny().get();
        LateClock lateClockMXH = allLateClockList.stream().filter(x -> x.getCampus().equals(MXH)).findAny().get();
        List<MonthlySummary> monthlySummaryList = queryAll();
        ArrayList<MonthlyDto> monthlyDtoList = new ArrayList<>();
        // User ids and work numbers, both in summary order, are passed together to the two bulk
        // lookups below.
        List<String> userIds = monthlySummaryList.stream().map(MonthlySummary::getUserId).collect(Collectors.toList());
        List<String> workNums = monthlySummaryList.stream().map(MonthlySummary::getWorkNum).collect(Collectors.toList());
        List<OriginalData> allOriginalDataList = originalDataService.queryByUserId(userIds,workNums);
        List<WorkerIdentity> allWorkIdentityList = workerIdentityService.queryByuserIds(userIds,workNums);
        for (MonthlySummary monthlySummary : monthlySummaryList) {
            MonthlyDto monthlyDto = new MonthlyDto();
            List<String> clockDateList = new ArrayList<>();
            // A person's punches must match on user id, and also on work number when the summary
            // has one. Their dates, deduplicated in first-seen order, drive the per-day loop.
            List<OriginalData> originalDataList = allOriginalDataList.stream().filter(x -> x.getUserId().equals(monthlySummary.getUserId()) && (monthlySummary.getWorkNum() == null || x.getWorkNum().equals(monthlySummary.getWorkNum()))).collect(Collectors.toList());
            for (OriginalData originalData : originalDataList) {
                clockDateList.add(originalData.getDateOfAttendance());
            }
            List<String> dateList = clockDateList.stream().distinct().collect(Collectors.toList());
            for (int mm = 0; mm < dateList.size(); mm++) {
                String date = dateList.get(mm);
                // The day's punches are taken from the whole fetched set by date and user id,
                // falling back to work number when nothing matches.
                List<OriginalData> originalDataByDateList = allOriginalDataList.stream().filter(x -> x.getDateOfAttendance().equals(date) && x.getUserId().equals(monthlySummary.getUserId())).collect(Collectors.toList());
                if (originalDataByDateList.size() == 0) {
                    originalDataByDateList = allOriginalDataList.stream().filter(x -> x.getDateOfAttendance().equals(date) && x.getWorkNum().equals(monthlySummary.getWorkNum())).collect(Collectors.toList());
                }
                // The identity lookup runs again for each date. A person with no punch dates
                // therefore gets no id card and is never checked, while one with punches but no
                // identity stops the whole analysis.
                Optional<WorkerIdentity> data = allWorkIdentityList.stream().filter(x -> x.getUserId().equals(monthlySummary.getUserId())).findFirst();
                if (!data.isPresent()) {
                    data = allWorkIdentityList.stream().filter(x -> x.getWorkNum().equals(monthlySummary.getWorkNum())).findFirst();
                    if (!data.isPresent()) {
                        throw new RRException(BizCodeEnume.DATA_IS_NOT_EXIST,"用户 " + monthlySummary.getWorkName() + " userId不存在");
                    }
                }

                String idCard = data.get().getIdCard();
                // This flag is true until the first punch of the day has been assessed, so the
                // full-attendance check below runs once per day.
                Boolean attendanceStatu = originalDataByDateList.size() > 0;
                // The day's campus is the first punch's. When the day has more punches than that
                // campus has clock names, only the first countHJH or countMXH rows are kept.
                if (!originalDataByDateList.get(0).getClockAddress().contains(MXH)) {
                    if (originalDataByDateList.size() > clockNameHJHList.size()) {
                        originalDataByDateList = originalDataByDateList.subList(0,countHJH);
                    }
                } else {
                    if (originalDataByDateList.size() > clockNameMXHList.size()) {
                        originalDataByDateList = originalDataByDateList.subList(0,countMXH);
                    }
                }
                //记录当天打卡校区和打卡时间
                String campusStr = "";
                // campusStr gets one campus name and a comma per punch (for example HJH,HJH,MXH,),
                // and clockTimeList gets each punch time with seconds added. Both are in punch
                // order, and chackClockTime reads the times.
                List<String> clockTimeList = new ArrayList<>();
                for (OriginalData originalData1 : originalDataByDateList) {
                    if (!originalData1.getClockAddress().contains(MXH)) {
                        campusStr += HJH + ",";
                        clockTimeList.add(originalData1.getClockTime() + ":00");
                    } else {
                        campusStr += MXH + ",";
                        clockTimeList.add(originalData1.getClockTime() + ":00");
                    }
                }

                // Position m selects both the clock name and the timetable slot. Even positions
                // are treated as start-of-work punches and odd ones as end-of-work punches.
                for (int m = 0; m < originalDataByDateList.size(); m++) {
                    OriginalData originalData = originalDataByDateList.get(m);
                    String campus = "";
                    //校区
                    if (!originalDataByDateList.get(0).getClockAddress().contains(MXH)) {
                        campus = HJH;
                    } else {
                        campus = MXH;
                    }
                    String campusNow = "";
                    //当前打卡校区
                    if (!originalDataByDateList.get(m).getClockAddress().contains(MXH)) {
                        campusNow = HJH;
                    } else {
                        campusNow = MXH;
                    }
                    //打卡点
                    String clockName = "";
                    // Names always come from the day's campus list, even for a punch made at the
                    // other campus, so m has to lie within that list.
                    if (campus.equals(HJH)) {
                        clockName = clockNameHJHList.get(m);
                    } else {
                        clockName = clockNameMXHList.get(m);
                    }
                    //判断是否有异地打卡
                    if (campusStr.contains(HJH) && campusStr.contains(MXH)) {
                        if (!campus.contains(campusNow)) {
                            monthlyDto.setAbnormalClockNumber(monthlyDto.getAbnormalClockNumber() + 1);
                            monthlyDto.setAbnormalClockRecond(monthlyDto.getAbnormalClockRecond() + date.substring(3)  + " " + clockName + " " + campusNow + "\r\n");
                            break;
                        }
                    } else {
                        // From here on, the day has punches at one campus only.
                        String shortageStrHJH = "";
                        //初始化缺卡次数
                        if (!StringUtils.hasText(monthlyDto.getDaysOfcardShortageInHuangjiahu())) {
                            for (int t = 0; t < clockNameHJHList.size()-1; t++) {
                                int countSHJH = t + 1;
                                shortageStrHJH = shortageStrHJH + "缺卡" + countSHJH +"次" + 0+"天\r\n";
                            }
                            monthlyDto.setDaysOfcardShortageInHuangjiahu(shortageStrHJH);
                        }
                        String shortageStrMXH = "";
                        //初始化缺卡次数
                        if (!StringUtils.hasText(monthlyDto.getDaysOfcardShortageInMoxuanhu())) {
                            for (int t = 0; t < clockNameMXHList.size()-1; t++) {
                                int countSMXH = t + 1;
                                shortageStrMXH = shortageStrMXH + "缺卡" + countSMXH +"次" + 0+"天\r\n";
                            }
                            monthlyDto.setDaysOfcardShortageInMoxuanhu(shortageStrMXH);
                        }
                        // split drops the trailing empty part, so campusSplit.length equals the
                        // punch count. A day counts as attended at a campus only with exactly that
                        // campus's expected total, for example 4 punches against countHJH 4.
                        String[] campusSplit = campusStr.split(",");
                        //是否出勤
                        if (attendanceStatu) {
                            if (campusStr.contains(HJH) && campusSplit.length == countHJH) {
                                monthlyDto.setDaysOfAttendanceInHuangjiahu(monthlyDto.getDaysOfAttendanceInHuangjiahu() + 1);
                            } else if (campusStr.contains(MXH) && campusSplit.length == countMXH){
                                monthlyDto.setDaysOfAttendanceInMoxuanhu(monthlyDto.getDaysOfAttendanceInMoxuanhu() + 1);
                            }
                        }
                        // The flag is cleared so that later punches on the same day cannot count
                        // attendance again.
                        attendanceStatu = false;
                        if (campus.equals(HJH)) {
                            // The punch count does not change within the day, so a short day is
                            // caught at m = 0. For example, 4 clock names and 3 punches give a
                            // shortage of 1.
                            int dateSize = originalDataByDateList.size();
                            if (dateSize < clockNameHJHList.size()) {
                                int shortageCountHJH = clockNameHJHList.size() - dateSize;
                                String recondOfHJHStr = monthlyDto.getRecondOfcardShortageInHuangjiahu();
                                // chackClockTime returns entries of the form row、missing; or
                                // true、; when it finds no gap, and the trailing ; is cut before
                                // splitting. On true nothing is recorded, but the tally below
                                // still takes the shortage.
                                String clockTimeStr = chackClockTime(clockTimeList, campus);
                                clockTimeStr = clockTimeStr.substring(0,clockTimeStr.length() - 1);
                                String[] splitClockTime = clockTimeStr.split(";");
                                for (int qw = 0; qw < splitClockTime.length; qw++) {
                                    //判断日期数据中是否存在以上所有顺序的数量
                                    if (!clockTimeStr.contains("true")) {
                                            // Each entry holds a timetable row index and how many
                                            // punches that row lacks, and one record line is added
                                            // per missing punch.
                                            Integer clockIndex = Integer.parseInt(splitClockTime[qw].split("、")[0]);
                                            Integer clockCount = Integer.parseInt(splitClockTime[qw].split("、")[1]);
                                            for (int w = 0; w < clockCount; w++) {
                                                // Entries after the first are shifted one more slot,
                                                // clamped to the last name. For example, "0、1;2、1"
                                                // records name 0 and then name 3.
                                                if (qw > 0) {
                                                    recondOfHJHStr += date.substring(3)  + " " + clockNameHJHList.get(Math.min(w + clockIndex + 1, clockNameHJHList.size() - 1)) + "缺卡" + "\r\n";
                                                } else {
                                                    // The first entry records names from its own index
                                                    // on, for example 1、2 gives names 1 and 2.
                                                    recondOfHJHStr += date.substring(3)  + " " + clockNameHJHList.get(w + clockIndex) + "缺卡" + "\r\n";
                                                }
                                                monthlyDto.setRecondOfcardShortageInHuangjiahu(recondOfHJHStr);
                                            }
                                    }
                                }
                                //缺卡总次数
                                monthlyDto.setDaysOfcardShortageInHuangjiahu(DateUtil.getCount(monthlyDto.getDaysOfcardShortageInHuangjiahu(),shortageCountHJH));
                                // Ending the day here means a day with missing punches never gets
                                // a late or early check. The tally has already been replaced by
                                // what DateUtil.getCount returns for this day's shortage.
                                break;
                            }
                        } else {
                            // These are the same steps as the HJH branch, using MXH's clock names,
                            // tally and records.
                            int dateSize = originalDataByDateList.size();
                            if (dateSize < clockNameMXHList.size()) {
                                int shortageCountMXH = clockNameMXHList.size() - dateSize;
                                String recondOfMXHStr = monthlyDto.getRecondOfcardShortageInMoxuanhu();
                                String clockTimeStr = chackClockTime(clockTimeList, campus);
                                clockTimeStr = clockTimeStr.substring(0,clockTimeStr.length() - 1);
                                String[] splitClockTime = clockTimeStr.split(";");
                                for (int qw = 0; qw < splitClockTime.length; qw++) {
                                    //判断日期数据中是否存在以上所有顺序的数量
                                    if (!clockTimeStr.contains("true")) {
                                            Integer clockIndex = Integer.parseInt(splitClockTime[qw].split("、")[0]);
                                            Integer clockCount = Integer.parseInt(splitClockTime[qw].split("、")[1]);
                                            for (int w = 0; w < clockCount; w++) {
                                                if (qw > 0) {
                                                    int countMXHs = w + clockIndex + 1;
                                                    // Shifted indexes are capped at the last name. For
                                                    // example, with 3 names, entries 0、1;2、1 record name
                                                    // 0 and then name 2, because 3 is capped.
                                                    if (countMXHs >= clockNameMXHList.size() - 1) {
                                                        countMXHs = clockNameMXHList.size() - 1;
                                                    }
                                                    recondOfMXHStr += date.substring(3)  + " " + clockNameMXHList.get(countMXHs) + "缺卡" + "\r\n";
                                                } else {
                                                    recondOfMXHStr += date.substring(3)  + " " + clockNameMXHList.get(w + clockIndex) + "缺卡" + "\r\n";
                                                }
                                                monthlyDto.setRecondOfcardShortageInMoxuanhu(recondOfMXHStr);
                                            }
                                    }
                                }
                                //缺卡总次数
                                monthlyDto.setDaysOfcardShortageInMoxuanhu(DateUtil.getCount(monthlyDto.getDaysOfcardShortageInMoxuanhu(),shortageCountMXH));
                                // Ends the day, as in the HJH branch.
                                break;
                            }
                        }

                        //迟到早退时间
                        String timeStatu = "";
                        // changeTime returns inside、minutes, and only punches outside their window
                        // (false) are bucketed. Example: a slot ending 08:30 with a 10-minute
                        // tolerance closes at 08:40, so a punch at 08:55 returns false、15 and
                        // counts in the 20-minute bucket.
                        if (m % 2 == 0) {
                            //上班、迟到
                            //获取校区打卡点
                            String campusValue = campus;
                            List<CampusTime> campusList = allCampusList.stream().filter(x -> x.getCampus().equals(campusValue)).collect(Collectors.toList());
                            // The tolerance row is looked up again by the day's campus; a missing
                            // one throws.
                            LateClock lateClock = allLateClockList.stream().filter(x -> x.getCampus().equals(campusValue)).findAny().get();
                            timeStatu = changeTime(campusList,originalData.getClockTime(),lateClock.getLateOfWork(),"start",campusValue,m);
                            // The status is the text before 、 and the minutes are the text after
                            // it; the minutes can be negative.
                            String status = timeStatu.split("、")[0];
                            long ltime = Long.parseLong(timeStatu.split("、")[1]);
                            if (status.equals("false")) {
                                // Buckets are (0,20], (20,30] and above 30 minutes past the
                                // window. A punch before the window opens is negative and never
                                // counted, and neither is a difference of exactly 0.
                                if (ltime >0 && ltime <= 20) {
                                    monthlyDto.setLeTwentyLateNumber(monthlyDto.getLeTwentyLateNumber() + 1);
                                    // A record holds the shortened date, the punch's campus run
                                    // together with the clock name, and the punch's HH:mm, taken
                                    // from the last five characters of the clock time.
                                    String record = date.substring(3) + " " + campusNow +  clockName + " " + originalDataByDateList.get(m).getClockTime().substring(originalDataByDateList.get(m).getClockTime().length()-5) + "\r\n";
                                    monthlyDto.setLateOfRecond(monthlyDto.getLateOfRecond() + record);
                                } else if (ltime > 20 && ltime <= 30) {
                                    monthlyDto.setLequalThirtyLateNumber(monthlyDto.getLequalThirtyLateNumber() + 1);
                                    String record = date.substring(3) + " " + campusNow +  clockName + " " + originalDataByDateList.get(m).getClockTime().substring(originalDataByDateList.get(m).getClockTime().length()-5) + "\r\n";
                                    monthlyDto.setLateOfRecond(monthlyDto.getLateOfRecond() + record);
                                } else if (ltime > 30) {
                                    monthlyDto.setGeThirtyLateNumber(monthlyDto.getGeThirtyLateNumber() + 1);
                                    String record = date.substring(3) + " " + campusNow +  clockName + " " + originalDataByDateList.get(m).getClockTime().substring(originalDataByDateList.get(m).getClockTime().length()-5) + "\r\n";
                                    monthlyDto.setLateOfRecond(monthlyDto.getLateOfRecond() + record);
                                }
                            }
                        } else {
                            //下班、早退
                            //获取打卡点
                            String campusValue = campus;
                            List<CampusTime> campusList = allCampusList.stream().filter(x -> x.getCampus().equals(campusValue)).collect(Collectors.toList());
                            LateClock lateClock = allLateClockList.stream().filter(x -> x.getCampus().equals(campusValue)).findAny().get();
                            // Here the leave-early tolerance moves the window's opening earlier.
                            // For the last slot the window runs to 23:59:59, so only an early
                            // punch can fall outside it.
                            timeStatu = changeTime(campusList,originalData.getClockTime(),lateClock.getLeaveEarlyOfWork(),"end",campus,m);
                            String status = timeStatu.split("、")[0];
                            long ltime = Long.parseLong(timeStatu.split("、")[1]);
                            // Minutes before the window opens; a punch after it closes is negative
                            // and never counted.
                            ltime = -ltime;
                            // Example: a slot starting 17:30 with a 10-minute tolerance opens at
                            // 17:20. A punch at 17:05 returns false、-15, which becomes 15 and
                            // falls in the 20-minute bucket.
                            if (status.equals("false")) {
                                if (ltime > 0 && ltime <= 20) {
                                    monthlyDto.setLeTwentyLeaveNumber(monthlyDto.getLeTwentyLeaveNumber() + 1);
                                    String record = date.substring(3) + " " + campusNow +  clockName + " " + originalDataByDateList.get(m).getClockTime().substring(originalDataByDateList.get(m).getClockTime().length()-5) + "\r\n";
                                    monthlyDto.setLeaveOfRecond(monthlyDto.getLeaveOfRecond() + record);
                                } else if (ltime > 20 && ltime <= 30) {
                                    monthlyDto.setLequalThirtyLeaveNumber(monthlyDto.getLequalThirtyLeaveNumber() + 1);
                                    String record = date.substring(3) + " " + campusNow +  clockName + " " + originalDataByDateList.get(m).getClockTime().substring(originalDataByDateList.get(m).getClockTime().length()-5) + "\r\n";
                                    monthlyDto.setLeaveOfRecond(monthlyDto.getLeaveOfRecond() + record);
                                } else if (ltime > 30) {
                                    monthlyDto.setGeThirtyLeaveNumber(monthlyDto.getGeThirtyLeaveNumber() + 1);
                                    String record = date.substring(3) + " " + campusNow +  clockName + " " + originalDataByDateList.get(m).getClockTime().substring(originalDataByDateList.get(m).getClockTime().length()-5) + "\r\n";
                                    monthlyDto.setLeaveOfRecond(monthlyDto.getLeaveOfRecond() + record);
                                }
                            }
                        }
                    }
                }
                //出勤天数加缺卡天数
                Integer countOfHJH = monthlyDto.getDaysOfAttendanceInHuangjiahu() + getShortage(monthlyDto.getDaysOfcardShortageInHuangjiahu()) ;
                Integer countOfMXH = monthlyDto.getDaysOfAttendanceInMoxuanhu() + getShortage(monthlyDto.getDaysOfcardShortageInMoxuanhu());
                monthlyDto.setSumAttendanceInHuangjiahu(countOfHJH);
                monthlyDto.setSumAttendanceInMoxuanhu(countOfMXH);
                //考勤天数
                Integer sumCount = countOfHJH + countOfMXH + monthlyDto.getAbnormalClockNumber();
                monthlyDto.setAttendanceDays(sumCount);
                //证件号
                monthlyDto.setIdCard(idCard);
            }
            // The DTO is added even when the person had no punch dates; its counters then keep
            // their initial values.
            monthlyDtoList.add(monthlyDto);
        }
        return monthlyDtoList;
    }

    /**
     * Finds which timetable rows got fewer punches than they expect on one day. Each row gets a
     * window on the punch's date. The first row's window opens at its start, later rows' windows
     * open 40 minutes before their start, and each window closes 40 minutes before the next row's
     * start, with the last one closing at 23:59:59. Punches strictly inside a window are counted
     * per window, and each row is compared with the entry sharing its start hour. When no punch
     * falls inside any window, or no row is short, the result is true、;.
     */
    public String chackClockTime(List<String> clockTimeList, String campus) {
        List<ClockTimeVo> clockTimeVoList = new ArrayList<>();
        List<CampusTime> campusTimeList = campusTimeService.queryCampusTime(campus);
        List<String> timeList = new ArrayList<>();
        // Each timeList entry is start、next row's start、count. The last row has no next row, so
        // its own start is repeated.
        for (int c = 0; c < campusTimeList.size(); c++) {
            CampusTime campusTime = campusTimeList.get(c);
            if (c == campusTimeList.size() - 1) {
                timeList.add(campusTime.getStartTime() + "、" + campusTime.getStartTime() + "、" + campusTime.getCount());
            } else {
                timeList.add(campusTime.getStartTime() + "、" + campusTimeList.get(c+1).getStartTime() + "、" + campusTime.getCount());
            }
        }
        List<ClockTimeVo> clockTimeVO2List = new ArrayList<>();
        for (int x = 0; x < clockTimeList.size(); x++) {
            String clockTime = clockTimeList.get(x);
            for (int i = 0; i < timeList.size(); i++) {
                ClockTimeVo clockTimeVo2 = new ClockTimeVo();
                ClockTimeVo clockTimeVo = new ClockTimeVo();
                String timeStr = timeList.get(i);
                String[] startAndEndTime = timeStr.split("、");
                Calendar calendar = Calendar.getInstance();
                String leaveTimeNowStr = "";
                String lateTimeNowStr = "";
                // Year, month and day come from the punch, so the windows are rebuilt for each
                // punch's date; hours and minutes come from the timetable's HH:mm times.
                String[] YMS = clockTime.split(" ")[0].split("-");
                String[] HMS = startAndEndTime[0].split(":");
                String[] HMS1 = startAndEndTime[1].split(":");
                // With starts 08:00, 12:00, 14:00 and 18:00, the windows are 08:00–11:20,
                // 11:20–13:20, 13:20–17:20 and 17:20–23:59:59. Calendar is lenient, so minute
                // minus 40 rolls back into the previous hour.
                if (i == 0) {
                    calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]), Integer.parseInt(HMS[0]), Integer.parseInt(HMS[1]), 0);
                    lateTimeNowStr = DateUtils.format(calendar.getTime());
                    calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]), Integer.parseInt(HMS1[0]), Integer.parseInt(HMS1[1]) - 40, 0);
                    leaveTimeNowStr = DateUtils.format(calendar.getTime());
                } else if (i == timeList.size() - 1) {
                    calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]), Integer.parseInt(HMS[0]), Integer.parseInt(HMS[1]) - 40, 0);
                    lateTimeNowStr = DateUtils.format(calendar.getTime());
                    leaveTimeNowStr = clockTime.split(" ")[0] + " 23:59:59";
                } else {
                    calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]), Integer.parseInt(HMS[0]), Integer.parseInt(HMS[1]) - 40, 0);
                    lateTimeNowStr = DateUtils.format(calendar.getTime());
                    calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]), Integer.parseInt(HMS1[0]), Integer.parseInt(HMS1[1]) - 40, 0);
                    leaveTimeNowStr = DateUtils.format(calendar.getTime());
                }
                clockTimeVo2.setClockTimeEnd(leaveTimeNowStr);
                clockTimeVo2.setClockTimeStart(lateTimeNowStr);
                clockTimeVo2.setStartTime(HMS[0]);
                // Every window is recorded again for every punch, keyed by its start hour for the
                // final match. The repeats are removed later by opening time.
                clockTimeVO2List.add(clockTimeVo2);
                //开放段
                int compareTo = clockTime.compareTo(lateTimeNowStr);
                if (compareTo > 0) {
                    compareTo = leaveTimeNowStr.compareTo(clockTime);
                    if (compareTo > 0) {
                        //开放段
                        if (clockTimeVoList.size() == 0) {
                            clockTimeVo.setClockTimeStart(lateTimeNowStr);
                            clockTimeVo.setClockTimeEnd(leaveTimeNowStr);
                            clockTimeVo.setCount(clockTimeVo.getCount() + 1);
                            clockTimeVo.setStartTime(HMS[0]);
                        } else {
                            for (int r = 0; r < clockTimeVoList.size(); r++) {
                                ClockTimeVo clockTimeVo1 = clockTimeVoList.get(r);
                                if (clockTimeVo1.getClockTimeStart().equals(lateTimeNowStr)) {
                                    clockTimeVo.setCount(clockTimeVo1.getCount() + 1);
                                    clockTimeVo.setClockTimeStart(clockTimeVo1.getClockTimeStart());
                                    clockTimeVo.setClockTimeEnd(clockTimeVo1.getClockTimeEnd());
                                    clockTimeVo.setStartTime(HMS[0]);
                                    clockTimeVoList.remove(r);
                                    break;
                                } else {
                                    clockTimeVo.setClockTimeStart(lateTimeNowStr);
                                    clockTimeVo.setClockTimeEnd(leaveTimeNowStr);
                                    clockTimeVo.setCount(1);
                                    clockTimeVo.setStartTime(HMS[0]);
                                }
                            }
                        }
                        clockTimeVoList.add(clockTimeVo);
                    }
                }
            }


        }
        // Both lists are reduced to one entry per opening time, ordered by that time string. For
        // each opening the TreeSet keeps the first entry it meets.
        List<ClockTimeVo> clockTimeVO2ListUnique = clockTimeVO2List.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ClockTimeVo::getClockTimeStart))), ArrayList::new));
        List<ClockTimeVo> clockTimeVoListUnique = clockTimeVoList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ClockTimeVo::getClockTimeStart))), ArrayList::new));

        List<ClockTimeVo> clockTimeVoListNew = new ArrayList<>();
       // Every window is paired with every counted entry: the counted entry is added when the
       // openings match and the bare window otherwise. When nothing was counted, the list stays
       // empty.
       for (int as = 0; as < clockTimeVO2ListUnique.size(); as++) {
           ClockTimeVo clockTimeVO2 = clockTimeVO2ListUnique.get(as);
            for (int asa = 0; asa < clockTimeVoListUnique.size(); asa++) {
                ClockTimeVo clockTimeVo1 = clockTimeVoListUnique.get(asa);
                if (clockTimeVO2.getClockTimeStart().equals(clockTimeVo1.getClockTimeStart())) {
                    clockTimeVoListNew.add(clockTimeVo1);
                } else {
                    clockTimeVoListNew.add(clockTimeVO2);
                }
            }
        }
        // Sorting by count, highest first, before deduplicating by opening makes the entry with
        // the largest count win for each opening.
        List<ClockTimeVo> newList = clockTimeVoListNew.stream()
                .sorted(Comparator.comparing(ClockTimeVo::getCount).reversed()).collect(Collectors.toList());
        List<ClockTimeVo> clockTimeVoListUniqueNew = newList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ClockTimeVo::getClockTimeStart))), ArrayList::new));
        String shortage = "";
        // Rows are matched to entries by start hour only, the text before the first colon, and
        // each short row records its index and how many punches it lacks. Example: row 2 expecting
        // 2 punches with 1 counted adds 2、1;.
        for (int y = 0; y < campusTimeList.size(); y++) {
            CampusTime campusTime = campusTimeList.get(y);
            Integer countCA = campusTime.getCount();
            for (int h = 0; h < clockTimeVoListUniqueNew.size(); h++) {
                ClockTimeVo clockTimeVo = clockTimeVoListUniqueNew.get(h);
                Integer countCL = clockTimeVo.getCount();
                int count = countCA - countCL;
                if (campusTime.getStartTime().split(":")[0].equals(clockTimeVo.getStartTime()) && count > 0) {
                    shortage += y + "、" + count + ";";
                }
            }
        }
        if (StringUtils.hasText(shortage)) {
            return shortage;
        } else {
            return "true、" + ";";
        }
    }

    /**
     * Says whether a punch lies strictly inside window index, returning true、index or false、index.
     * Windows come from consecutive timetable rows: there is one per row after the first, or two
     * when the later row's name holds 、. Each opens at the earlier row's start and closes 40
     * minutes before the later row's end, except the last, which closes at 23:59:59. Any error,
     * including an index past the end, gives false.
     */
    public String chackClock(String clockTime, String campus, Integer index,Integer size) {
        Boolean statu = false;
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            List<CampusTime> campusTimeList = campusTimeService.queryCampusTime(campus);
            lateClockService.queryLateClock(campus);
            //打卡指定点时间集合
            List<String> timeList = new ArrayList<>();
            for (int c = 1; c < campusTimeList.size(); c++) {
                CampusTime campusTimeB = campusTimeList.get(c-1);
                CampusTime campusTime = campusTimeList.get(c);
                if (campusTime.getClockName().contains("、")) {
                    timeList.add(campusTimeB.getStartTime() + "、" + campusTime.getEndTime());
                    timeList.add(campusTimeB.getStartTime() + "、" + campusTime.getEndTime());
                } else {
                    timeList.add(campusTimeB.getStartTime() + "、" + campusTime.getEndTime());
                }
            }
            String timeStr = timeList.get(index);
            String[] startAndEndTime = timeStr.split("、");
            Calendar calendar = Calendar.getInstance();
            String leaveTimeNowStr = "";
            String lateTimeNowStr = "";
            if (index == size - 1) {
                String[] YMS = clockTime.split(" ")[0].split("-");
                String[] HMS = startAndEndTime[0].split(":");
                String[] HMS1 = startAndEndTime[1].split(":");
                calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]), Integer.parseInt(HMS[0]), Integer.parseInt(HMS[1]), 0);
                lateTimeNowStr = DateUtils.format(calendar.getTime());
                calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]), Integer.parseInt(HMS1[0]), Integer.parseInt(HMS1[1]) - 40, 0);
                leaveTimeNowStr = DateUtils.format(calendar.getTime());
            } else {
                String[] YMS = clockTime.split(" ")[0].split("-");
                String[] HMS = startAndEndTime[0].split(":");
                String[] HMS1 = startAndEndTime[1].split(":");
                calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]), Integer.parseInt(HMS[0]), Integer.parseInt(HMS[1]), 0);
                lateTimeNowStr = DateUtils.format(calendar.getTime());
                calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]), Integer.parseInt(HMS1[0]), Integer.parseInt(HMS1[1]) - 40, 0);
                leaveTimeNowStr = DateUtils.format(calendar.getTime());
            }
            if (index == timeList.size() - 1) {
                leaveTimeNowStr = clockTime.split(" ")[0] + " 23:59:59";
            }
            // Punch times carry no seconds, so :00 is added before they are parsed with the full
            // pattern.
            clockTime = clockTime + ":00";
            String clockTimeNow = DateUtils.format(sdf.parse(clockTime));
            //上班打卡时间戳
            long clockTimeLong = sdf.parse(clockTime).getTime();
            //开始时间戳
            long startTimeLong = sdf.parse(lateTimeNowStr).getTime();
            // This is the same exclusive string comparison as in chackClockTime. The result is
            // false when the punch is at or before the opening, and otherwise true only while the
            // punch is before the closing.
            Integer compareTo = clockTimeNow.compareTo(lateTimeNowStr);
            if (compareTo > 0) {
                //结束时间戳
                long endTimeLong = sdf.parse(leaveTimeNowStr).getTime();
                compareTo = leaveTimeNowStr.compareTo(clockTimeNow);
            }
            statu = compareTo > 0;
        } catch (Exception e){
            e.printStackTrace();
        }
        return statu + "、" + index;
    }

    /**
     * Places a punch against slot window index and returns inside、minutes. Slot 0 opens at its
     * start on the previous day and closes lateTime minutes after its end. Middle slots open
     * lateTime before their start and close lateTime after their end. The last slot opens lateTime
     * before its start and closes at 23:59:59. lateTime must be whole minutes as text.
     */
    public String changeTime(List<CampusTime> campusTimeList,String clockTime,String lateTime,String type, String campus,Integer index) {
        // If anything throws before the minutes are worked out, such as a non-numeric tolerance or
        // an index past the last slot, the result stays false、0, which analyse never buckets.
        int compareTo = 0;
        long csTime = 0;
        try{
            //打卡指定点时间集合
            List<String> timeList = new ArrayList<>();
            // A clock name holding 、 adds its times twice, matching the two names it yields in
            // getClockNameList, so index lines up with a punch's position in analyse.
            for (CampusTime campusTime : campusTimeList) {
                if (campusTime.getClockName().contains("、")) {
                    timeList.add(campusTime.getStartTime() + "、" + campusTime.getEndTime());
                    timeList.add(campusTime.getStartTime() + "、" + campusTime.getEndTime());
                } else {
                    timeList.add(campusTime.getStartTime() + "、" + campusTime.getEndTime());
                }
            }
            String campusTimeStr = timeList.get(index);
            String[] startAndEndTime = campusTimeStr.split("、");
            Calendar calendar = Calendar.getInstance();
            String leaveTimeNowStr = "";
            String lateTimeNowStr = "";
            if (index == 0) {
                String[] YMS = clockTime.split(" ")[0].split("-");
                String[] HMS = startAndEndTime[0].split(":");
                String[] HMS1 = startAndEndTime[1].split(":");
                // Opening a day early means a punch on the same date is never before slot 0's
                // window, so slot 0 can only fail by being late.
                calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]) - 1, Integer.parseInt(HMS[0]), Integer.parseInt(HMS[1]), 0);
                lateTimeNowStr = DateUtils.format(calendar.getTime());
                calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]), Integer.parseInt(HMS1[0]), Integer.parseInt(HMS1[1]) + Integer.parseInt(lateTime), 0);
                leaveTimeNowStr = DateUtils.format(calendar.getTime());
            } else if (index == timeList.size() - 1) {
                String[] YMS = clockTime.split(" ")[0].split("-");
                String[] HMS = startAndEndTime[0].split(":");
                String[] HMS1 = startAndEndTime[1].split(":");
                calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]) , Integer.parseInt(HMS[0]), Integer.parseInt(HMS[1]) - Integer.parseInt(lateTime), 0);
                lateTimeNowStr = DateUtils.format(calendar.getTime());
                calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]), Integer.parseInt(HMS1[0]), Integer.parseInt(HMS1[1]), 0);
                leaveTimeNowStr = DateUtils.format(calendar.getTime());
            } else {
                String[] YMS = clockTime.split(" ")[0].split("-");
                String[] HMS = startAndEndTime[0].split(":");
                String[] HMS1 = startAndEndTime[1].split(":");
                calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]), Integer.parseInt(HMS[0]), Integer.parseInt(HMS[1]) - Integer.parseInt(lateTime), 0);
                lateTimeNowStr = DateUtils.format(calendar.getTime());
                calendar.set(Integer.parseInt(YMS[0]), Integer.parseInt(YMS[1]) - 1, Integer.parseInt(YMS[2]), Integer.parseInt(HMS1[0]), Integer.parseInt(HMS1[1]) + Integer.parseInt(lateTime), 0);
                leaveTimeNowStr = DateUtils.format(calendar.getTime());
            }
            if (index == timeList.size() - 1) {
                leaveTimeNowStr = clockTime.split(" ")[0] + " 23:59:59";
            }
            clockTime = clockTime + ":00";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String clockTimeNow = DateUtils.format(sdf.parse(clockTime));
            //上班打卡时间戳
            long clockTimeLong = sdf.parse(clockTime).getTime();
            //开始时间戳
            long startTimeLong = sdf.parse(lateTimeNowStr).getTime();
            // If the punch is at or before the window opening, the result is minutes from the
            // opening, which is zero or negative. If it is after, the block below replaces it with
            // minutes from the closing, which is positive past the end. For example, closing 17:10
            // and punch 17:25 gives 15.
            csTime = (clockTimeLong - startTimeLong) / 1000 / 60;
            compareTo = clockTimeNow.compareTo(lateTimeNowStr);
            if (compareTo > 0) {
                //结束时间戳
                long endTimeLong = sdf.parse(leaveTimeNowStr).getTime();
                csTime = (clockTimeLong - endTimeLong) / 1000 / 60;
                compareTo = leaveTimeNowStr.compareTo(clockTimeNow);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // compareTo is still 0 when an exception came early, which also reads as false.
        Boolean statu = compareTo > 0;
        return statu + "、" + csTime;
    }

    /**
     * Sums the numbers between the first 次 and the first 天 of each line that has both; for example
     * lines carrying 2 and 1 give 3. An empty string yields 0, and a non-numeric value between the
     * markers throws NumberFormatException.
     */
    public Integer getShortage(String shortageStr) {
        Integer shortageCount = 0;
        String[] split = shortageStr.split("\r\n");
        for (int u = 0; u < split.length; u++) {
            if (split[u].contains("次") && split[u].contains("天")) {
                int indexT = split[u].indexOf("天");
                int indexC = split[u].indexOf("次");
                String count = split[u].substring(indexC + 1,indexT);
                shortageCount += Integer.parseInt(count);
            }
        }
        return shortageCount;
    }

    @Override
    public List<MonthlySummary> queryByWorkName(String workName) {
        QueryWrapper<MonthlySummary> wrapper = new QueryWrapper<>();
        wrapper.eq("work_name",workName);
        List<MonthlySummary> list = this.list(wrapper);
        if (list.size() == 0) throw new RRException(BizCodeEnume.DATA_IS_NOT_EXIST,workName + "不存在");
        return list;
    }

    /**
     * Deletes every summary by id and returns the delete's result. An empty table counts as
     * success, so an import can run against an empty table.
     */
    public Boolean removeMonthlySummary() {
        List<Long> idList = new ArrayList<>();
        List<MonthlySummary> list = this.list();
        if (list.size() == 0) return true;
        list.forEach(monthlySummary -> {
            idList.add(monthlySummary.getId());
        });
        return this.removeByIds(idList);
    }

}
