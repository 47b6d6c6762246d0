package com.zentenor.attendance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zentenor.attendance.entity.DayDetails;

/**
 * <p>
 * 每日明细
 * </p>
 */
public interface DayDetailsService extends IService<DayDetails> {

    /**
     * 删除所有每日明细
     * @return
     */
    Boolean removeDayDetails();

    /**
     * 获取每月的所有天数
     * @return
     */
    String[] getTitleStr();
}
