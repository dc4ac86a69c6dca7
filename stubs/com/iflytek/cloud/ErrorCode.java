// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves: its error codes.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int MSP_ERROR_NO_DATA = 10118;
}
