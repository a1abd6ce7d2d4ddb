/*
 * Holds one request's state, starting at LOADING, with its result data or the error thrown.
 */
package com.fenmelia.drmind.data.retrofit;

public class ApiResponse<T> {

    public static enum State {
        LOADING, SUCCESS, FAILURE, ERROR, ERROR_SERVER, UNAUTHORIZED
    }

    public State currentState = State.LOADING;
    public T data = null;
    public Throwable throwable = null;
}
