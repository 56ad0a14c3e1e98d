package com.gionee.gsp;

/** Stand-in for the Gionee float box corners (com.gionee.gsp). */
public enum GnEFloatingBoxPositionModel {
    LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
}
