package com.prinodor.sdk.bin;

/**
 * One task of a bin response; nothing in the library reads or fills its fields.
 */
public class BinTask {
}
