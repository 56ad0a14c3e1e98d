package com.immomo.gamesdk.exception;

/** Stand-in for the Momo SDK's checked error (com.immomo.gamesdk). */
public class MDKException extends Exception {

    public MDKException(String message) {
        super(message);
    }
}
