package com.prinodor.sdk.model;

/**
 * The device configuration a task record carries; nothing in the library reads or fills its fields.
 */
public class DeviceConfig {
}
