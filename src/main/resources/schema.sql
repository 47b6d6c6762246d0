CREATE TABLE IF NOT EXISTS campus_time (
    id INT AUTO_INCREMENT PRIMARY KEY,
    campus VARCHAR(64),
    clock_name VARCHAR(64),
    start_time VARCHAR(16),
    end_time VARCHAR(16),
    count INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS late_clock (
    id INT AUTO_INCREMENT PRIMARY KEY,
    campus VARCHAR(64),
    late_of_work VARCHAR(16),
    leave_early_of_work VARCHAR(16)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS monthly_summary (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    work_name VARCHAR(64),
    group_of_check VARCHAR(255),
    department VARCHAR(255),
    work_num VARCHAR(64),
    user_id VARCHAR(64),
    attendance_day VARCHAR(32),
    rest_day VARCHAR(32),
    work_hours VARCHAR(32),
    number_of_late VARCHAR(32),
    number_of_late_time VARCHAR(32),
    number_of_serious_lateness VARCHAR(32),
    duration_of_severe_lateness VARCHAR(32),
    days_of_absenteeism_and_lateness VARCHAR(32),
    leave_early_number VARCHAR(32),
    leave_early_times VARCHAR(32),
    lack_of_work_card_times VARCHAR(32),
    lack_of_missing_work_card_times VARCHAR(32),
    absenteeism_day VARCHAR(32),
    evection_day VARCHAR(32),
    go_out_day VARCHAR(32),
    bereavement_leave VARCHAR(32),
    private_affair_leave_day VARCHAR(32),
    maternity_leave_day VARCHAR(32),
    sick_leave_day VARCHAR(32),
    marriage_leave_day VARCHAR(32),
    escort_false VARCHAR(32)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS day_details (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id VARCHAR(64),
    work_name VARCHAR(64),
    one_of_month VARCHAR(255),
    two_of_month VARCHAR(255),
    three_of_month VARCHAR(255),
    four_of_month VARCHAR(255),
    five_of_month VARCHAR(255),
    six_of_month VARCHAR(255),
    seven_of_month VARCHAR(255),
    eight_of_month VARCHAR(255),
    nine_of_month VARCHAR(255),
    ten_of_month VARCHAR(255),
    eleven_of_month VARCHAR(255),
    twelve_of_month VARCHAR(255),
    thirteen_of_month VARCHAR(255),
    fourteen_of_month VARCHAR(255),
    fifteen_of_month VARCHAR(255),
    sixteen_of_month VARCHAR(255),
    seventeen_of_month VARCHAR(255),
    eighteen_of_month VARCHAR(255),
    nineteen_of_month VARCHAR(255),
    twenty_of_month VARCHAR(255),
    twenty_one_of_month VARCHAR(255),
    twenty_two_of_month VARCHAR(255),
    twenty_three_of_month VARCHAR(255),
    twenty_four_of_month VARCHAR(255),
    twenty_five_of_month VARCHAR(255),
    twenty_six_of_month VARCHAR(255),
    twenty_seven_of_month VARCHAR(255),
    twenty_eight_of_month VARCHAR(255),
    twenty_nine_of_month VARCHAR(255),
    thirty_of_month VARCHAR(255),
    thirty_one_of_month VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS original_data (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    work_name VARCHAR(64),
    work_num VARCHAR(64),
    user_id VARCHAR(64),
    date_of_attendance VARCHAR(32),
    clock_time VARCHAR(32),
    clock_address VARCHAR(255),
    clock_equipment VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS worker_identity (
    id INT AUTO_INCREMENT PRIMARY KEY,
    work_num VARCHAR(64),
    work_name VARCHAR(64),
    id_card VARCHAR(64),
    user_id VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;
