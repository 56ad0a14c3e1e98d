package com.immomo.gamesdk.util;

/** Stand-in for the Momo SDK's float corners (com.immomo.gamesdk). */
public enum MDKLogoPlaceType {
    MDKLogoPlaceLeftLower
}
