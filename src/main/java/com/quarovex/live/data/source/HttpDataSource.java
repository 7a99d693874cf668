package com.quarovex.live.data.source;

import com.quarovex.live.data.source.http.service.ServerApiService;

/**
 * 网络数据源
 */
public interface HttpDataSource extends ServerApiService {

}
