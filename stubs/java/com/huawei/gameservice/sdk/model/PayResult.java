package com.huawei.gameservice.sdk.model;

import java.util.Map;

/** Stand-in for the Huawei game service SDK's pay result (outside code, not available here). */
public class PayResult extends Result {
    private final Map<String, String> resultMap;

    public PayResult(Map<String, String> resultMap) {
        this.resultMap = resultMap;
    }

    public Map<String, String> getResultMap() {
        return resultMap;
    }
}
