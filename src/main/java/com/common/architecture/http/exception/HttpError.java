package com.common.architecture.http.exception;

/**
 * A request that gave no usable answer: no connection, a canceled call, an HTTP error status or a
 * body that could not be read.
 */
public class HttpError extends Exception {

    public HttpError(String message) {
        super(message);
    }

    public HttpError(String message, Throwable cause) {
        super(message, cause);
    }
}
