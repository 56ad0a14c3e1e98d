package com.prinodor.sdk.model2;

public abstract class BaseRecord {
    private Long version = 0L;
}
