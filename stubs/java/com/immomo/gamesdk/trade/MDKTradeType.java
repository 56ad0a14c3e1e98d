package com.immomo.gamesdk.trade;

/** Stand-in for the Momo SDK's trade kinds (com.immomo.gamesdk). */
public enum MDKTradeType {
    COMMTRADE
}
