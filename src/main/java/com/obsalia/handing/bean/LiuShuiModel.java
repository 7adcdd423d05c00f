/*
 * Serializable list-row model in which the int type field tells what kind of row an instance is,
 * and each constructor fills only the fields that kind uses. Detail rows get a record id, an
 * amount and timestamps, plus status, channel, direction or account info depending on the
 * constructor. Summary rows get a year_month_date, with totals as strings or with income and
 * expense as doubles. No constructor sets the two card numbers, the order number or the remark, so
 * those come only through setters. Equality and hashing look only at record_id, so rows can be
 * matched or deduplicated by id alone.
 */
package com.obsalia.handing.bean;

import java.io.Serializable;

public class LiuShuiModel implements Serializable {

    /**
     * 列表项类型
     */
    private int type;

    /**
     * 流水汇总，日期
     */
    private String year_month_date;

    /**
     * 汇总金额
     */
    private String total_amount;

    /**
     * 汇总条数
     */
    private String total_number;

    /**
     * 流水id
     */
    private int record_id;

    /**
     * 金额
     */
    private String amount;

    private String card_number_out;
    private String card_number_in;

    //创建时间
    private String create_datetime;
    //完成时间
    private String finish_datetime;


    //账单状态
    private String process_status;

    //类型
    private String salary_type;

    /**
     * Filled only by the nine-argument constructor or by setChannel_id; the other constructors
     * leave it 0.
     */
    private int channel_id;

    //流水类型
    private String record_type;
    private String order_no;
    //摘要
    private String remark;

    //账单方向
    private String direction;

    //收入、支出金额
    private double earning_amount;
    /**
     * Earning and expense totals are doubles, set only by the constructor that takes them or by
     * their setters; other rows keep 0.0.
     */
    private double expend_amount;

    /**
     * 账户信息
     */
    private AccountInfoBean account_info;
    /**
     * Set by the nine-argument constructor as a plain account number string, separate from
     * account_info, which holds its own account number.
     */
    private String account_number_in;

    /**
     * Detail row that also records direction and account info; finish_datetime, process_status and
     * salary_type stay null.
     */
    public LiuShuiModel(int record_id, String amount, String create_datetime, String record_type, String direction, AccountInfoBean account_info, int type) {
        this.record_id = record_id;
        this.amount = amount;
        this.create_datetime = create_datetime;
        this.record_type = record_type;
        this.type = type;
        this.direction = direction;
        this.account_info = account_info;
    }

    /**
     * Minimal detail row with id, amount and both timestamps; record_type and process_status stay
     * null.
     */
    public LiuShuiModel(int record_id, String amount, String create_datetime, String finish_datetime, int type) {
        this.record_id = record_id;
        this.amount = amount;
        this.create_datetime = create_datetime;
        this.finish_datetime = finish_datetime;
        this.type = type;
    }

    /**
     * Fullest detail row, adding salary type, status, channel id and the incoming account number;
     * record_type and direction stay null.
     */
    public LiuShuiModel(int record_id, String amount, String create_datetime, String finish_datetime, String salary_type, String process_status, int channel_id, String account_number_in, int type) {
        this.record_id = record_id;
        this.amount = amount;
        this.salary_type = salary_type;
        this.create_datetime = create_datetime;
        this.finish_datetime = finish_datetime;
        this.channel_id = channel_id;
        this.process_status = process_status;
        this.account_number_in = account_number_in;
        this.type = type;
    }

    /**
     * Detail row with record type and status but no channel, salary type or account data.
     */
    public LiuShuiModel(int record_id, String amount, String create_datetime, String finish_datetime, String record_type, String process_status, int type) {
        this.record_id = record_id;
        this.amount = amount;
        this.record_type = record_type;
        this.process_status = process_status;
        this.create_datetime = create_datetime;
        this.finish_datetime = finish_datetime;
        this.type = type;
    }

    /**
     * Header row holding only a type and a date string; record_id stays 0.
     */
    public LiuShuiModel(int type, String year_month_date) {
        this.type = type;
        this.year_month_date = year_month_date;
    }

    /**
     * Summary row whose total amount and count are stored as strings without parsing.
     */
    public LiuShuiModel(int type, String year_month_date, String total_amount, String total_number) {
        this.type = type;
        this.year_month_date = year_month_date;
        this.total_amount = total_amount;
        this.total_number = total_number;
    }

    /**
     * Summary row with income and expense as doubles. Its record_id stays 0, so under equals it
     * matches every other row built without an id.
     */
    public LiuShuiModel(int type, String year_month_date, double earning_amount, double expend_amount) {
        this.type = type;
        this.year_month_date = year_month_date;
        this.earning_amount = earning_amount;
        this.expend_amount = expend_amount;
    }

    // 两条流水按 record_id 判等
    @Override
    public boolean equals(Object obj) {
        // Only another LiuShuiModel is compared by id; two rows with the same record_id are equal
        // even if every other field differs.
        if (obj instanceof LiuShuiModel) {
            LiuShuiModel liuShuiModel = (LiuShuiModel) obj;
            return this.getRecord_id() == liuShuiModel.record_id;
        }
        // For null or any other type this falls to Object.equals, which compares identity and so
        // returns false here.
        return super.equals(obj);
    }

    // 与 equals 一致，按 record_id 取哈希
    @Override
    public int hashCode() {
        // Returns record_id directly, so equal rows share a hash. Changing record_id through
        // setRecord_id or setId while the row sits in a hash-based set or map leaves it filed
        // under its old hash.
        return record_id;
    }

    public String getAccount_number_in() {
        return account_number_in;
    }

    public void setAccount_number_in(String account_number_in) {
        this.account_number_in = account_number_in;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getSalary_type() {
        return salary_type;
    }

    public void setSalary_type(String salary_type) {
        this.salary_type = salary_type;
    }

    public AccountInfoBean getAccount_info() {
        return account_info;
    }

    public void setAccount_info(AccountInfoBean account_info) {
        this.account_info = account_info;
    }

    public double getEarning_amount() {
        return earning_amount;
    }

    public void setEarning_amount(double earning_amount) {
        this.earning_amount = earning_amount;
    }

    public double getExpend_amount() {
        return expend_amount;
    }

    public void setExpend_amount(double expend_amount) {
        this.expend_amount = expend_amount;
    }

    public String getProcess_status() {
        return process_status;
    }

    public void setProcess_status(String process_status) {
        this.process_status = process_status;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_number() {
        return total_number;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public String getCard_number_out() {
        return card_number_out;
    }

    public void setCard_number_out(String card_number_out) {
        this.card_number_out = card_number_out;
    }

    public String getCard_number_in() {
        return card_number_in;
    }

    public void setCard_number_in(String card_number_in) {
        this.card_number_in = card_number_in;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getYear_month_date() {
        return year_month_date;
    }

    public void setYear_month_date(String year_month_date) {
        this.year_month_date = year_month_date;
    }

    /**
     * Despite the is prefix, this returns the int row type, not a boolean.
     */
    public int isType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRecord_id() {
        return record_id;
    }

    /**
     * Writes record_id exactly as setRecord_id does.
     */
    public void setId(int record_id) {
        this.record_id = record_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreate_datetime() {
        return create_datetime;
    }

    public void setCreate_datetime(String create_datetime) {
        this.create_datetime = create_datetime;
    }

    public String getFinish_datetime() {
        return finish_datetime;
    }

    public void setFinish_datetime(String finish_datetime) {
        this.finish_datetime = finish_datetime;
    }

    public String getRecord_type() {
        return record_type;
    }

    public void setRecord_type(String record_type) {
        this.record_type = record_type;
    }

    /**
     * Account data attached to detail rows by the first constructor: account number, channel id
     * and channel name, all plain fields.
     */
    public static class AccountInfoBean implements Serializable {

        private String account_number;
        private int channel_id;
        private String channel_name;

        public String getAccount_number() {
            return account_number;
        }

        public void setAccount_number(String account_number) {
            this.account_number = account_number;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }
    }
}
