package com.talratia.device;

/**
 * Base class holding a state code and a name.
 */
public class StatusBase {
    public static final int DEFAULT_STATE = 0;
    public static final int INVALID_STATE = -100;

    protected int state = DEFAULT_STATE;
    protected String name = "";

    private int getState() {
        return state;
    }
    
    /**
     * Any state other than DEFAULT_STATE counts as active, including INVALID_STATE.
     */
    private boolean isActive() {
    	return state != DEFAULT_STATE;
    }

    private String getName() {
        return name;
    }
}
