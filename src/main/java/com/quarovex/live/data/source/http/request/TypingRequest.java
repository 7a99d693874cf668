/*
 * Wraps a single target user id in a serializable request; the only ways in and out are the
 * constructor and toString.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class TypingRequest implements Serializable
{
    private long target;

    public TypingRequest(long target)
    {
        this.target = target;
    }

    @Override
    public String toString()
    {
        return "TypingRequest{" + "target=" + target + '}';
    }
}
