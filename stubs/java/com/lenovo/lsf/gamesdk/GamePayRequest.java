package com.lenovo.lsf.gamesdk;

import java.util.HashMap;

/** Stand-in for the Lenovo game SDK's pay request (com.lenovo.lsf.gamesdk): named parameters. */
public class GamePayRequest {
    private final HashMap<String, Object> params = new HashMap<String, Object>();

    public void addParam(String name, Object value) {
        params.put(name, value);
    }

    Object getParam(String name) {
        return params.get(name);
    }
}
