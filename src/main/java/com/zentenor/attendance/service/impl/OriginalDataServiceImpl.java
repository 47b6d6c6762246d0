/*
 * Replaces the stored raw clock-in records with rows read from an uploaded workbook, and looks
 * records up by user id or work number. The import is one transaction. It deletes all existing
 * rows, reads the sheet and maps selected columns into OriginalData. It then batch-saves them,
 * marking the transaction rollback-only when the sheet is absent or nothing is saved, so the
 * deletion is undone. Queries match on user_id, and on work_num either alongside it or as a
 * fallback.
 */
package com.zentenor.attendance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zentenor.attendance.common.utils.CommonResult;
import com.zentenor.attendance.dao.OriginalDataDao;
import com.zentenor.attendance.entity.OriginalData;
import com.zentenor.attendance.service.OriginalDataService;
import com.zentenor.attendance.utils.excel.ExcelImportXLSXUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 原始考勤记录
 * </p>
 */
@Service("originalDataService")
public class OriginalDataServiceImpl extends ServiceImpl<OriginalDataDao, OriginalData> implements OriginalDataService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult importOriginalDataExcel(MultipartFile file) throws Exception {
        // Existing records are cleared before the sheet is read, in one transaction that a
        // failed import rolls back, so they stay.
        Boolean aBoolean = removeOriginalDataIds();
        List<OriginalData> originalDataList = new ArrayList<>();
        if (aBoolean) {
            // A null result is taken as the sheet being absent and handled without throwing.
            List<String[]> list = ExcelImportXLSXUtil.readerExcel(file.getInputStream(), "原始记录", 20);
            if (list == null) {
                // Needed because a normal return would otherwise commit the deletion done above.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return CommonResult.fail("-1", "缺少原始记录页数据！");
            }
            // i is incremented before the test, so rows 1 to 3 give i < 4 and are skipped; the
            // fourth row is the first one mapped.
            int i = 0 ;
            for (String[] strings : list) {
                // 跳过前三行表头
                if (++i < 4){
                    continue;
                }
                OriginalData originalData = new OriginalData();
                // Column 9 serves only as a filter and is not stored. Each kept row needs at least
                // 16 cells because index 15 is read; a shorter row throws and the whole import,
                // deletion included, rolls back.
                if (!StringUtils.hasText(strings[9]) || strings[9].contains("打卡无效")){
                    continue;
                }
                originalData.setWorkName(strings[0]);
                originalData.setWorkNum(strings[3]);
                originalData.setUserId(strings[5]);
                originalData.setDateOfAttendance(strings[6]);
                originalData.setClockTime(strings[8]);
                originalData.setClockAddress(strings[10]);
                originalData.setClockEquipment(strings[15]);
                originalDataList.add(originalData);
            }
        }
        // An empty list saves nothing and returns false.
        boolean b = this.saveBatch(originalDataList);
        if (!b) {
            // Also undoes the deletion, so a sheet with no valid rows leaves the previous records
            // in place.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }
        return b ? CommonResult.ok() : CommonResult.fail("-1", "缺少原始记录页数据！") ;
    }

    @Override
    public List<OriginalData> queryByUserId(List<String> userIds , List<String> workNums) {
        QueryWrapper<OriginalData> wrapper = new QueryWrapper<>();
        // Matches rows whose user_id is in userIds or whose work_num is in workNums.
        wrapper.in("user_id",userIds).or().in("work_num",workNums);
        return this.list(wrapper);
    }

    @Override
    public List<OriginalData> queryByTimeAndUserId(String time, String userId, String workNum) {
        QueryWrapper<OriginalData> wrapper = new QueryWrapper<>();
        // Both conditions must hold: the given attendance date and the given user id.
        wrapper.eq("date_of_attendance",time).eq("user_id",userId);
        List<OriginalData> list = this.list(wrapper) ;

        if (list.size() == 0){
            // 按userId查不到时改用工号查询
             wrapper = new QueryWrapper<>();
            wrapper.eq("date_of_attendance",time).eq("work_num",workNum);
            // The date condition is kept and only the id column changes.
            list = this.list(wrapper);
        }

        return list;
    }

    /**
     * Deletes every stored record by id; an empty table counts as success. A false result makes
     * the import skip reading, so the empty save fails and everything rolls back.
     */
    public Boolean removeOriginalDataIds() {
        List<OriginalData> list = this.list();
        if (list.size() == 0){
            return true;
        }
        List<Long> originalDataIds = new ArrayList<>();
        list.forEach(originalData -> {
            originalDataIds.add(originalData.getId());
        });
        return this.removeByIds(originalDataIds);
    }

}
