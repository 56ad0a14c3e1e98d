package com.immomo.gamesdk.api;

/** Stand-in for the Momo SDK's game server provider (com.immomo.gamesdk). */
public interface GameServer {

    String gameServer();
}
