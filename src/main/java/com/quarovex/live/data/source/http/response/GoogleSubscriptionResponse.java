/*
 * Empty Serializable type with no fields; only the class itself carries meaning.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class GoogleSubscriptionResponse implements Serializable {
}
