package com.quarovex.live.data.source.http.service;

/**
 * Builds one service object for HttpDataSourceImpl.
 */
public interface ServiceFactory<S> {
    S create();
}
