/*
 * A record that adds a message text and a boxed Integer status, which stays null until set, to
 * BaseRecord's fields through plain getters and setters.
 */
package com.prinodor.sdk.model2;

public class ResultInfo extends BaseRecord{
    private String message;
    private Integer status;
    public String getMessage() {
        return message;
    }
    public void setStatus(Integer status) {
        this.status = status;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public Integer getStatus() {
        return status;
    }
}
