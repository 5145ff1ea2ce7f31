package com.galdelia.mypc.zhuawawa.http;

/**
 * RestApiResponse
 * All response data after API request goes there:
 */
public class RestApiResponse {

    /**
     * These are the expected head.status codes. body stays an unparsed string.
     */
    public static final int STATUS_SUCCESS = 200;

    public static final int STATUS_FAILURE = 500;

    public static class Head {
        public int status;
    }

    public Head head;
    public String body;
}
