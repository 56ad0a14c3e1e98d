package com.prinodor.sdk.model2;

import com.prinodor.sdk.model.DeviceConfig;

public class TaskRecord extends BaseRecord {
    private String title;
    private DeviceConfig config;

    public String getTitle() {
        return title;
    }

    public void setConfig(DeviceConfig config) {
        this.config = config;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DeviceConfig getConfig() {
        return config;
    }
}
