package com.prinodor.sdk.model2;

import com.prinodor.sdk.bin.BinTask;

import java.util.List;

public class BinResponse {
    private String msg;
    private List<BinTask> tasks;
    private int result = 0;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTasks(List<BinTask> tasks) {
        this.tasks = tasks;
    }

    public List<BinTask> getTasks() {
        return tasks;
    }

    @Override
    public String toString() {
        return "GetBinResp{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", tasks=" + tasks +
                '}';
    }
}
