/*
 * Carries the logged-in user's id, names, creation time, remark, data source code and telephone.
 * It extends BaseModel so it can also hold the response fields that BaseModel's four-argument
 * constructor takes. LoginObserver builds it from the response data string with fastjson's
 * JSON.parseObject and passes it to the view.
 */
package com.melvetro.cloud.electwaybill.bean;

import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * 个人信息表
 */
public class LoginBean extends BaseModel {
    private int userId;
    private String name;
    private String nickName;
    private long createTime;
    private String remark;
    private int dataSources;
    private String telephone;

    /**
     * The no-arg constructor and the setters let JSON.parseObject in LoginObserver populate an
     * instance from the data string.
     */
    public LoginBean() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDataSources() {
        return dataSources;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Shows only the fields declared here; the fields inherited from BaseModel are left out.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "userId=" + userId +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", createTime=" + createTime +
                ", remark='" + remark + '\'' +
                ", dataSources=" + dataSources +
                ", telephone='" + telephone + '\'' +
                '}';
    }

    /**
     * Implicitly calls BaseModel's no-arg constructor, so the inherited response fields keep their
     * defaults.
     */
    public LoginBean(int userId, String name, String nickName, long createTime, String remark, int dataSources, String telephone) {
        this.userId = userId;
        this.name = name;
        this.nickName = nickName;
        this.createTime = createTime;
        this.remark = remark;
        this.dataSources = dataSources;
        this.telephone = telephone;
    }

    /**
     * Forwards httpCode, message, result and data to BaseModel before setting the user fields.
     */
    public LoginBean(int httpCode, String message, int result, Object data, int userId, String name, String nickName, long createTime, String remark, int dataSources, String telephone) {
        super(httpCode, message, result, data);
        this.userId = userId;
        this.name = name;
        this.nickName = nickName;
        this.createTime = createTime;
        this.remark = remark;
        this.dataSources = dataSources;
        this.telephone = telephone;
    }
}
