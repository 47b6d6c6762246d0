package com.zentenor.attendance.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so a renamed
 * field also renames its accessors and changes equality.
 */
@Data
public class DownLoadExcel implements Serializable{


	/**
	 * Keep this value fixed while fields change compatibly; a different value makes earlier
	 * serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1806225442801155417L;
	
	// 员工姓名
	private String workName;
	
	//员工组别
	private String groupOfCheck;
	
	// 员工部门
	private String department;
	
	// 员工工号
	private String workNum;
	
	// 员工身份证号
	private String idCard;
	
	// 荒家壶工资天数
	private Integer daysOfAttendanceInHuangjiahu = 0;
	
	// 荒家壶欠卡天数
	private String daysOfcardShortageInHuangjiahu = "";
	
	// 荒家壶欠卡日期记录
	private String recondOfcardShortageInHuangjiahu = "";
	
	// 荒家壶总工资天数
	private Integer sumAttendanceInHuangjiahu = 0;
	
	// 茉莞壶工资天数
	private Integer daysOfAttendanceInMoxuanhu = 0;
	
	// 茉莞壶欠卡天数
	private String daysOfcardShortageInMoxuanhu = "";
	
	// 茉莞壶欠卡日期记录
	private String recondOfcardShortageInMoxuanhu;
	
	// 茉莞壶总工资天数
	private Integer sumAttendanceInMoxuanhu = 0;
	
	// 异常次数
	private Integer abnormalClockNumber = 0;
	
	// 异常打卡日期记录
	private String abnormalClockRecond = "";
	
	// 小于20分钟迟到天数
	private Integer leTwentyLateNumber = 0;
	
	// 20到30分钟迟到天数
	private Integer lequalThirtyLateNumber = 0;
	
	// 大于30分钟迟到天数
	private Integer geThirtyLateNumber = 0;
	
	// 迟到日期记录
	private String lateOfRecond = "";
	
	// 小于20早退次数
	private Integer leTwentyLeaveNumber = 0;
	
	// 20-30分钟早退次数
	private Integer lequalThirtyLeaveNumber = 0;
	
	// 大于30分钟早退次数
	private Integer geThirtyLeaveNumber = 0;
	
	// 早退日期记录
	private String leaveOfRecond = "";
	
	// 总工资天数
	private Integer attendanceDays = 0;
	
	/**
	 * From here down no field has a default, so each stays null until set. The counters and
	 * records above start at 0 or "" instead.
	 */
	private String userId;
	
	/**
	 * 出勤日
	 */
	private String attendanceDay;
			
	/**
	 * 休息日
	 */
	private String restDay;
	
	/**
	 * 出勤时数
	 */
	private String workHours;
	
	/**
	 * 迟到次数
	 */
	private String numberOfLate;
	
	/**
	 * 迟到时间
	 */
	private String numberOfLateTime;
	
	/**
	 * 严重迟到次数
	 */
	private String numberOfSeriousLateness;
	
	/**
	 * 严重迟到时长
	 */
	private String durationOfSevereLateness;
	
	/**
	 * 旷缺（天）
	 */
	private String daysOfAbsenteeismAndLateness;
	
	/**
	 * 早退次数
	 */
	private String leaveEarlyNumber;
	
	/**
	 * 早退时间
	 */
	private String leaveEarlyTimes;
	
	/**
	 * 缺下班卡次数
	 */
	private String lackOfWorkCardTimes;
	
	/**
	 * 缺勤卡次数
	 */
	private String lackOfMissingWorkCardTimes;
	
	/**
	 * 旷工天数
	 */
	private String absenteeismDay;
	
	/**
	 * 出差天数
	 */
	private String evectionDay;
	
	/**
	 * 外出天数
	 */
	private String goOutDay;
	
	/**
	 * 丧假
	 */
	private String bereavementLeave;

	/**
	 * 事假天数
	 */
	private String privateAffairLeaveDay;
	
	/**
	 * 产假天数
	 */
	private String maternityLeaveDay;
	
	/**
	 * 病假天数
	 */
	private String sickLeaveDay;
	
	/**
	 * 护送假
	 */
	private String escortFalse;
	
	/**
	 * 婚假天数
	 */
	private String marriageLeaveDay;
	
	/**
	 * One field per calendar day, 1 to 31. In shorter months the fields past the last day stay
	 * null unless something sets them, so code reading them must expect null.
	 */
	private String oneOfMonth;					//1号
	
	private String twoOfMonth;					//2号
	
	private String threeOfMonth;					//3号
	
	private String fourOfMonth;					//4号
	
	private String fiveOfMonth;					//5号
	
	private String sixOfMonth;					//6号
	
	private String sevenOfMonth;					//7号
	
	private String eightOfMonth;					//8号
	
	private String nineOfMonth;					//9号
	
	private String tenOfMonth;					//10号
	
	private String elevenOfMonth;					//11号
	
	private String twelveOfMonth;					//12号
	
	private String thirteenOfMonth;					//13号
	
	private String fourteenOfMonth;					//14号
	
	private String fifteenOfMonth;					//15号
	
	private String sixteenOfMonth;					//16号
	
	private String seventeenOfMonth;					//17号
	
	private String eighteenOfMonth;					//18号
	
	private String nineteenOfMonth;					//19号
	
	private String twentyOfMonth;					//20号
	
	private String twentyOneOfMonth;					//21号
	
	private String twentyTwoOfMonth;					//22号
	
	private String twentyThreeOfMonth;					//23号
	
	private String twentyFourOfMonth;					//24号
	
	private String twentyFiveOfMonth;					//25号
	
	private String twentySixOfMonth;					//26号
	
	private String twentySevenOfMonth;					//27号
	
	private String twentyEightOfMonth;					//28号
	
	private String twentyNineOfMonth;					//29号
	
	private String thirtyOfMonth;					//30号
	
	private String thirtyOneOfMonth;					//31号
}
