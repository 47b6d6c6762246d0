/*
 * Replaces the stored employee identity rows with rows from an uploaded workbook, and resolves
 * identity-card data from a user id, work number or card number. The import deletes all existing
 * rows and reads the sheet. It maps the first four columns of each data row and batch-saves them
 * in the same transaction. Lookups use getOne, which throws when a key matches more than one row.
 * queryByIdCard turns that case into a duplicate-data RRException; queryByuserId lets it
 * propagate.
 */
package com.zentenor.attendance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zentenor.attendance.common.exception.BizCodeEnume;
import com.zentenor.attendance.common.exception.RRException;
import com.zentenor.attendance.common.utils.CommonResult;
import com.zentenor.attendance.dao.WorkerIdentityDao;
import com.zentenor.attendance.entity.WorkerIdentity;
import com.zentenor.attendance.service.WorkerIdentityService;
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
 * 员工身份证
 * </p>
 */
@Service("workerIdentityService")
public class WorkerIdentityServiceImpl extends ServiceImpl<WorkerIdentityDao, WorkerIdentity> implements WorkerIdentityService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult importWorkExcel(MultipartFile file) throws Exception {
        // All identity rows are deleted before the sheet is read, in one transaction that a
        // missing sheet or a failed read or save rolls back, so the rows stay.
        deleteIdCard();
        List<WorkerIdentity> workerIdList = new ArrayList<>();
        // A null result is taken as a missing sheet; rollback-only keeps the rows deleted above,
        // and a failure result is returned.
        List<String[]> list = ExcelImportXLSXUtil.readerExcel(file.getInputStream(), "员工身份", 4);
        if (list == null) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return CommonResult.fail("-1", "缺少员工身份页数据！");
        }
        // ++i runs before the test, so only the first row (i = 1) is skipped and the second row (i
        // = 2) is the first stored.
        Integer i = 0;
        for (String[] strings : list) {
            // 跳过表头行
            if (++i < 2){
                continue;
            }
            WorkerIdentity workerIdentity = new WorkerIdentity();
            // Each row needs at least four cells, mapped in order to work number, name, card
            // number and user id; rows are not filtered for blanks.
            workerIdentity.setWorkNum(strings[0]);
            workerIdentity.setWorkName(strings[1]);
            workerIdentity.setIdCard(strings[2]);
            workerIdentity.setUserId(strings[3]);
            workerIdList.add(workerIdentity);
        }
        // A header-only sheet leaves the list empty; the method then returns ok and the deletion
        // commits, leaving the table empty.
        if (workerIdList.size() > 0) {
            // The batch size equals the row count, so all rows are written in one batch.
            boolean b = this.saveBatch(workerIdList, workerIdList.size());
            return b ? CommonResult.ok() : CommonResult.fail("-1", "缺少员工身份页数据！");
        }

        return CommonResult.ok();
    }

    /**
     * Collects the id of every stored row and deletes them all; the import calls it first, so a
     * successful import leaves only the new rows.
     */
    public void deleteIdCard(){
        List<WorkerIdentity> list = this.list();
        List<Integer> idList = new ArrayList<>();
        list.forEach(workerIdentity -> {
            idList.add(workerIdentity.getId());
        });
        this.removeByIds(idList);
    }
    @Override
    public String queryByuserId(String userId,String workNum,String workName) {
        // 根据userId查询身份证信息
        QueryWrapper<WorkerIdentity> wrapper = new QueryWrapper<>();
        wrapper.eq("user_id",userId) ;
        // Looks up by user id first; getOne throws if several rows share that id.
        WorkerIdentity one = this.getOne(wrapper);
        // Falls back to the work number only when the user id matched nothing and the work number
        // has text.
        if (one == null && StringUtils.hasText(workNum)){
            wrapper = new QueryWrapper<>();
            wrapper.eq("work_num",workNum) ;
            one = this.getOne(wrapper);
        }
        if (one == null){
            // workName is used only to build this message.
            throw new RRException(BizCodeEnume.DATA_IS_NOT_EXIST,"用户 " + workName + " userId不存在") ;
        }
        return one.getIdCard();
    }

    @Override
    public List<WorkerIdentity> queryByuserIds(List<String> userIds, List<String> workNums) {
        QueryWrapper<WorkerIdentity> wrapper = new QueryWrapper<>();
        // Matches rows whose user_id is in userIds or whose work_num is in workNums.
        wrapper.in("user_id",userIds).or().in("work_num",workNums);
        return this.list(wrapper);
    }

    public WorkerIdentity queryByIdCard(String idCard, String workName){
        QueryWrapper<WorkerIdentity> wrapper = new QueryWrapper<>();
        wrapper.eq("id_card",idCard);
        // getOne throws when several rows share the card number, and that is reported as a
        // duplicate for the named employee; no match returns null.
        try {
            return this.getOne(wrapper);
        }catch (Exception e){
            throw new RRException(BizCodeEnume.DATA_IS_EXIST,"员工 " + workName + " 身份证信息重复");
        }
    }

}
