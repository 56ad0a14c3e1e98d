package cn.draritro.commonsdk.impl;

/**
 * Adds nothing to YsdkImplBase; all behaviour is inherited from it.
 */
public class YsdkImpl extends YsdkImplBase{
}
