package cn.draritro.commonsdk.impl;

/**
 * Adds nothing to ImplBase; all behaviour is inherited from it.
 */
public class YsdkImpl extends ImplBase{
}
