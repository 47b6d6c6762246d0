package com.zentenor.attendance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zentenor.attendance.common.utils.CommonResult;
import com.zentenor.attendance.entity.WorkerIdentity;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 员工身份证
 * </p>
 */
public interface WorkerIdentityService extends IService<WorkerIdentity> {

    /**
     * 导入员工身份证数据
     * @param file
     * @return
     * @throws Exception
     */
    CommonResult importWorkExcel(MultipartFile file) throws Exception;

    /**
     * 根据userId查询身份证号
     * @param userId
     * @return
     */
    String queryByuserId(String userId, String workNum, String workName);

    /**
     * 根据userId或者workNum查询用户信息
     * @param userId
     * @param workNum
     * @return
     */
    List<WorkerIdentity> queryByuserIds(List<String> userId, List<String> workNum);
}
