/*
 * Stand-in for the Yodo1 MAS ad SDK's error (com.yodo1.mas.error): a code and a message.
 */
package com.yodo1.mas.error;

public class Yodo1MasError {

    public static final int CODE_NO_NETWORK = -1;
    public static final int CODE_NO_AD = -2;

    private final int code;
    private final String message;

    public Yodo1MasError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Yodo1MasError{code=" + code + ", message='" + message + "'}";
    }
}
